/*
 * Drives each helper with synchronous just and error sources and records every callback in a list,
 * so each test ends in one comparison whose expected list fixes both which hooks fired and their
 * order. The lists are read right after subscribing, so the checks depend on the helpers
 * delivering on the calling thread.
 */
package com.dalsaria.yoga.support.rx;

import com.dalsaria.douyin.bll.base.BaseService;
import com.dalsaria.xfunc.func.FuncUtils;
import com.dalsaria.yoga.support.func.data.wrapper.Notification;
import com.dalsaria.yoga.support.rx.error.ObserverException;
import com.dalsaria.yoga.support.rx.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The Rx and func helpers the services and presenters rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {

    @Test
    public void baseServiceRunnersTurnWhatTheBodyThrowsIntoAnError() {
        BaseService service = new BaseService();
        IllegalStateException failure = new IllegalStateException("broken");
        // A body returning 7 must give exactly one 7 and complete, and a body that throws must
        // reach the subscriber as that same exception instead of escaping the call.
        service.runSafely(() -> 7).test().assertResult(7);
        service.runSafely(() -> {
            throw failure;
        }).test().assertError(failure);
        // The list's elements arrive one by one, 1 then 2, not as a single list item.
        service.runListSafely(() -> Arrays.asList(1, 2)).test().assertResult(1, 2);
        service.runListSafely(() -> {
            throw failure;
        }).test().assertError(failure);
        List<String> ran = new ArrayList<>();
        // assertResult() alone would also pass if the body were skipped, so the ran list checks
        // that it ran exactly once.
        service.runVoidSafely(() -> ran.add("body")).test().assertResult();
        assertEquals(Arrays.asList("body"), ran);
        service.runVoidSafely(() -> {
            throw failure;
        }).test().assertError(failure);
    }

    @Test
    public void transformersCallBackOnTheirEventsAndFilter() {
        List<String> calls = new ArrayList<>();
        Observable.just(1, 2).compose(RxTransformers.runOnTerminate(() -> calls.add("terminate"))).test();
        Observable.error(new IOException()).compose(RxTransformers.runOnTerminate(() -> calls.add("terminate"))).test();
        Observable.just(1, 2).compose(RxTransformers.runOnError(() -> calls.add("value"))).test();
        Observable.error(new IOException()).compose(RxTransformers.runOnError(() -> calls.add("error"))).test();
        Single.just(1).compose(RxTransformers.runOnSingleError(() -> calls.add("success"))).test();
        Single.error(new IOException()).compose(RxTransformers.runOnSingleError(() -> calls.add("error"))).test();
        // Worked trace: the two runOnTerminate streams add two "terminate" entries. runOnError on
        // just(1, 2) adds "value" twice, once per item, and adds one "error" for the failing
        // stream. runOnSingleError adds "success" for a succeeding Single and "error" for a
        // failing one, so these hooks also run on values and successes.
        assertEquals(Arrays.asList("terminate", "terminate", "value", "value", "error", "success", "error"), calls);

        Object alive = new Object();
        Observable.just(1).compose(RxTransformers.filterAlive(new WeakReference<>(alive))).test().assertResult(1);
        // A reference to null and a null reference both drop every item but still complete, which
        // assertResult() with no values checks.
        Observable.just(1).compose(RxTransformers.filterAlive(new WeakReference<>(null))).test().assertResult();
        Observable.just(1).compose(RxTransformers.filterAlive(null)).test().assertResult();
        // Notifications holding null are dropped and the rest are unwrapped in order, giving "a"
        // then "b".
        Flowable.just(new Notification<>("a"), new Notification<String>(null), new Notification<>("b"))
                .compose(RxTransformers.unwrapValues()).test().assertResult("a", "b");
    }

    @Test
    public void observersKeepGoingAfterAFailingHookAndTurnErrorsIntoApiExceptions() {
        List<Object> seen = new ArrayList<>();
        ValueObserver<Integer> values = new ValueObserver<Integer>() {
            @Override public void onSubscribe(Disposable d) {
            }

            @Override public void onValue(Integer value) {
                seen.add(value);
                if (value == 1) {
                    throw new IllegalStateException("hook");
                }
            }

            @Override public void onFinished() {
                seen.add("finished");
            }

            @Override public void onError(ApiException e) {
                seen.add(e);
            }
        };
        // The hook throws on 1, yet 2 and onFinished still arrive and nothing reaches onError, so
        // ValueObserver must contain exceptions thrown by onValue.
        Observable.just(1, 2).subscribe(values);
        IOException network = new IOException("down");
        // An error that is not an ApiException arrives as an ObserverException with code -1, the
        // same message and the original as its cause.
        Observable.<Integer>error(network).subscribe(values);
        ApiException business = new ApiException(1, "unknown uid: 9");
        // An ApiException reaches onError as the very same instance.
        Observable.<Integer>error(business).subscribe(values);
        assertEquals(Arrays.asList(1, 2, "finished"), seen.subList(0, 3));
        ObserverException wrapped = (ObserverException) seen.get(3);
        assertEquals(-1, wrapped.getCode());
        assertEquals("down", wrapped.getMessage());
        assertSame(network, wrapped.getCause());
        assertSame(business, seen.get(4));

        Observable.just(1, 2).subscribe(new CompleteObserver<Integer>() {
            @Override public void onSubscribe(Disposable d) {
            }

            @Override public void handleComplete() {
                seen.add("complete");
            }
        });
        // handleSuccess throws after recording 3, so the test only passes if that throw does not
        // escape subscribe.
        Single.just(3).subscribe(new SuccessObserver<Integer>() {
            @Override public void onSubscribe(Disposable d) {
            }

            @Override public void handleSuccess(Integer value) {
                seen.add(value);
                throw new IllegalStateException("hook");
            }
        });
        // A single "complete" at index 5 shows that handleComplete runs once on completion, not
        // once per value.
        assertEquals(Arrays.asList("complete", 3), seen.subList(5, 7));
    }

    @Test
    public void funcUtilsRunConsumersOnlyWhenAsked() {
        List<Object> seen = new ArrayList<>();
        FuncUtils.acceptIfNonNull(null, seen::add);
        FuncUtils.acceptIfNonNull("a", seen::add);
        FuncUtils.acceptIf("b", value -> false, seen::add);
        FuncUtils.acceptIf("c", value -> true, seen::add);
        assertEquals("d", FuncUtils.peek("d", seen::add));
        assertEquals(5, (int) FuncUtils.map("abcde", String::length));
        FuncUtils.runQuietly(() -> {
            throw new IllegalStateException("quiet");
        });
        // acceptIfNonNull skips null and the false predicate skips "b". peek passes "d" on and
        // returns it, and runQuietly must swallow its throw or the test fails before this line.
        assertEquals(Arrays.asList("a", "c", "d"), seen);
    }
}
