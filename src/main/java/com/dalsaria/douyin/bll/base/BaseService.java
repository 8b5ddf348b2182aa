/*
 * Gives service classes shared helpers: two RxJava transformers that turn a response failing
 * isBizSucceed(false) into an error built by toCompatException, accessors for the app and user
 * repositories held by the AppComponents singleton, and three wrappers that run a body lazily on
 * subscription and report any Throwable as an error event instead of throwing it. Subclasses call
 * a repository's inject(this) in their constructors and chain these helpers onto HttpClient
 * observables.
 */
package com.dalsaria.douyin.bll.base;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import com.dalsaria.douyin.bll.application.AppComponents;
import com.dalsaria.douyin.bll.inject.app.AppRepository;
import com.dalsaria.douyin.bll.inject.user.UserRepository;
import com.dalsaria.douyin.dal.http.response.BaseHttpResponse;
import com.dalsaria.yoga.support.func.Action0;
import com.dalsaria.yoga.support.func.Func0;
import com.dalsaria.yoga.support.func.Func1;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BaseService {

    /**
     * Passes each response through unchanged; throwing inside map makes RxJava emit the exception
     * as onError, so subscribers see business failures on the same error path as other failures.
     */
    public static <T extends BaseHttpResponse> ObservableTransformer<T, T> bizSucceedTransformer() {
        return source -> source
                .map(response -> {
                    if (!response.isBizSucceed(false)) {
                        throw response.toCompatException();
                    } else {
                        return response;
                    }
                });
    }

    /**
     * Same check as bizSucceedTransformer, but mapper runs only on responses that passed, so it
     * never sees a failed one.
     */
    public static <T extends BaseHttpResponse, R> ObservableTransformer<T, R> bizSucceedMapper(Func1<T, R> mapper) {
        return source -> source
                .map(response -> {
                    if (!response.isBizSucceed(false)) {
                        throw response.toCompatException();
                    } else {
                        return mapper.call(response);
                    }
                });
    }

    public AppRepository getAppRepository() {
        return AppComponents.getInstance().appRepository;
    }

    public UserRepository getUserRepository() {
        return AppComponents.getInstance().userRepository;
    }

    /**
     * 延迟执行 body，异常转为 error 事件，30 秒超时
     *
     * @param <T> 业务数据
     * @return 业务执行的数据
     */
    public <T> Observable<T> runSafely(Func0<T> body) {
        // defer runs body anew for each subscriber, not when runSafely is called; if no item
        // arrives within 30 seconds, timeout ends the stream with a TimeoutException.
        return Observable.defer(() -> {
            try {
                // If body returns null, just throws a NullPointerException, which the catch turns
                // into an error event.
                return Observable.just(body.call());
            } catch (Throwable e) {
                return Observable.error(e);
            }
        }).timeout(30, TimeUnit.SECONDS);
    }

    /**
     * 延迟执行 body，逐个发射返回列表的元素，异常转为 error 事件
     *
     * @param <T> 业务数据
     * @return 业务执行的数据
     */
    public <T> Observable<T> runListSafely(Func0<List<T>> body) {
        return Observable.<T>defer(() -> {
            try {
                // fromIterable emits each element and then completes, so an empty list completes
                // at once with no items; unlike runSafely, no timeout applies.
                return Observable.fromIterable(body.call());
            } catch (Throwable e) {
                return Observable.error(e);
            }
        });
    }

    public Observable<Void> runVoidSafely(Action0 body) {
        return Observable.defer(() -> {
            try {
                body.call();
                // Emits no item, only completion, which matches the Void element type.
                return Observable.empty();
            } catch (Throwable e) {
                return Observable.error(e);
            }
        });
    }

}
