/*
 * Static helpers that pass a value to ValueConsumer or ValueMapper callbacks: conditional
 * consumption, pass-through with a side effect, plain mapping, and running a Task with every
 * Throwable printed and swallowed. acceptIfNonNull is acceptIf with a mapper that tests for null.
 */
package com.dalsaria.xfunc.func;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalsaria.xfunc.callback.Task;
import com.dalsaria.xfunc.callback.ValueConsumer;
import com.dalsaria.xfunc.callback.ValueMapper;

/**
 * func 工具类，可用于空判断、条件回调、安全执行
 *
 */

public class FuncUtils {

    public static <T> void acceptIfNonNull(@Nullable T value, @NonNull ValueConsumer<T> consumer) {
        acceptIf(
                value,
                new ValueMapper<T, Boolean>() {
                    @Override
                    public Boolean map(T rawValue) {
                        return isNotNull(rawValue);
                    }

                    public Boolean isNotNull(T rawValue) {
                        return rawValue != null;
                    }
                },
                consumer
        );
    }

    /**
     * The mapper's Boolean is unboxed in the if, so a mapper returning null throws
     * NullPointerException and the consumer is not called.
     */
    public static <T> void acceptIf(T rawValue, @NonNull ValueMapper<T, Boolean> mapper, @NonNull ValueConsumer<T> consumer) {

        // Map the value to a boolean indicating whether or not to do something
        Boolean shouldDoSomething = mapper.map(rawValue);

        // If there is something to do then do it.
        if (shouldDoSomething) {
            consumer.accept(rawValue);
        }
    }

    /**
     * Returns the same reference after the consumer runs, so it can sit inside an expression
     * chain.
     */
    public static <T> T peek(T value, @NonNull ValueConsumer<T> consumer) {
        consumer.accept(value);
        return value;
    }
    public static <T> void accept( T value,  @NonNull ValueConsumer<T> consumer) {
        consumer.accept(value);
    }

    public static <T, R> R map(T value, @NonNull ValueMapper<T, R> mapper) {
        return mapper.map(value);
    }

    public static void runQuietly(Task block) {
        try {
            // Throwable is caught, so Errors are printed and swallowed too and nothing reaches the
            // caller.
            block.run();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


}
