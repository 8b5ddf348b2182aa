/*
 * Calls the service implementations directly against the shared stub API server, the way
 * presenters would. The tests check page sizes, the play-duration report, boot-info caching, and
 * how business and HTTP failures reach an observer. value blocks for the first emission, while
 * error subscribes a ValueObserver and waits for its onError hook, so the error tests see exactly
 * what a presenter's observer would receive. Request counters and the server's report log are read
 * before and after a call and compared.
 */
package com.dalsaria.douyin.bll.impl;

import com.dalsaria.douyin.bll.base.BaseService;
import com.dalsaria.douyin.dal.http.api.ApiUrls;
import com.dalsaria.douyin.dal.http.pojo.BootInfo;
import com.dalsaria.douyin.dal.http.response.CommentListResponse;
import com.dalsaria.douyin.dal.http.response.UserListResponse;
import com.dalsaria.douyin.dal.http.response.UserResponse;
import com.dalsaria.douyin.start.AppDriver;
import com.dalsaria.yoga.support.rx.ValueObserver;
import com.dalsaria.yoga.support.rx.error.ObserverException;
import com.dalsaria.yoga.support.rx.exception.ApiException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The services against the stub API server, as the presenters call them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
    }

    private static <T> T value(Observable<T> call) {
        // blockingFirst waits for the first item and rethrows a stream error, so this helper is
        // only for calls that are expected to succeed.
        return call.blockingFirst();
    }

    /** What the error hook of a ValueObserver receives for the call. */
    private static ApiException error(Observable<?> call) throws InterruptedException {
        // The latch is released only from onError, so a call that succeeds never counts down and
        // the 10-second await fails the test instead of returning null.
        AtomicReference<ApiException> error = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        call.subscribe(new ValueObserver<Object>() {
            @Override public void onSubscribe(Disposable d) {
            }

            @Override public void onValue(Object value) {
            }

            @Override public void onError(ApiException e) {
                error.set(e);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return error.get();
    }

    @Test
    public void userListGivesTwentyUsersAPageEachWithItsFirstWork() {
        UserListResponse page = value(new UserApiImpl().getUserList(1));
        assertEquals(20, page.getData().size());
        assertEquals("1001", page.getData().get(0).getUid());
        assertEquals("1001-1", page.getData().get(0).getItems().get(0).getVid());
        // The server holds 26 users: page 1 brings 20 and page 2 the remaining 6.
        assertEquals(6, value(new UserApiImpl().getUserList(2)).getData().size());
    }

    @Test
    public void userDetailGivesProfileAndAPageOfWorks() {
        UserResponse first = value(new UserApiImpl().getUserDetail(1, "1001"));
        assertEquals("小鹿", first.getInfo().getNickname());
        assertEquals(12345, first.getInfo().getFans());
        // The profile counts 25 works, which are split as 20 items on page 1 and 5 on page 2.
        assertEquals(25, first.getInfo().getWorks());
        assertEquals(20, first.getItems().size());
        // Video URLs are built on the server's base URL, so playback requests go back to the stub
        // server.
        assertTrue(first.getItems().get(0).getVurl().startsWith(server.baseUrl()));
        assertEquals(5, value(new UserApiImpl().getUserDetail(2, "1001")).getItems().size());
    }

    @Test
    public void commentsComeAPageAtATime() {
        CommentListResponse second = value(new UserApiImpl().getUserComments(2, "1001", "1001-1"));
        assertEquals(5, second.getData().size());
        assertNotNull(second.getData().get(0).getContent());
    }

    @Test
    public void playDurationReportReachesTheServerAndCompletesWithoutValue() {
        // count() reduces the stream to its number of items, and zero shows that the report
        // completes without emitting a value.
        long count = new VideoReportServiceImpl().reportPlayDuration("1002-1", "1002", 15).count().blockingGet();
        assertEquals(0, count);
        assertTrue(server.reports().contains("uid=1002 vid=1002-1 duration=15"));
    }

    @Test
    public void bootInfoIsFetchedOnceThenServedFromTheCache() {
        // The count is taken first so the assertion only concerns the two fetches below, which
        // together may add exactly one request.
        int requests = server.requestCount("/v8/boot");
        BootInfo first = value(new BootServiceImpl().fetchBootInfo());
        BootInfo second = value(new BootServiceImpl().fetchBootInfo());
        assertNotNull(first);
        // assertSame, not assertEquals: the second fetch must hand back the very same object
        // rather than one parsed again.
        assertSame(first, second);
        assertEquals(requests + 1, server.requestCount("/v8/boot"));
    }

    @Test
    public void businessFailureArrivesAsTheServersMessage() throws Exception {
        ApiException failure = error(new UserApiImpl().getUserDetail(1, "9"));
        // A failing business code from the server is passed on as the ApiException's code and
        // message.
        assertEquals(1, failure.getCode());
        assertEquals("unknown uid: 9", failure.getMessage());

        AtomicReference<Object> mapped = new AtomicReference<>();
        // The comment request is built by hand so that bizSucceedMapper can be checked on its own,
        // with a vid that does not belong to the uid.
        ApiException viaMapper = error(new UserApiImpl().httpClient.request(ApiUrls.getUrl("/v8/ucmtlist"))
                .addParameter("uid", "1001").addParameter("page", 1).addParameter("vid", "1002-1")
                .toObservable(CommentListResponse.class)
                .compose(BaseService.bizSucceedMapper(response -> {
                    mapped.set(response);
                    return response;
                })));
        assertEquals("vid 1002-1 is not a work of uid 1001", viaMapper.getMessage());
        // mapped is still null, so the failing response never reached the mapping function.
        assertEquals(null, mapped.get());
    }

    @Test
    public void httpFailureArrivesAsAnObserverException() throws Exception {
        // Pointing the base URL at a path the server does not serve makes the list request answer
        // 404.
        System.setProperty(ApiUrls.BASE_URL_PROPERTY, server.baseUrl() + "/missing");
        ApiException failure = error(new UserApiImpl().getUserList(1));
        assertTrue(failure instanceof ObserverException);
        // HTTP failures arrive as ObserverException with code -1 and the status in the message,
        // unlike business failures, which carry the server's own code.
        assertEquals(-1, failure.getCode());
        assertTrue(failure.getMessage().contains("404"));
    }
}
