/*
 * Checks the app's HTTP client against a local API server. Before each test, an account is logged
 * in and its token and secret are stored in the profile storage, which the client reads to sign
 * each request. One test shows that the server accepts the stored secret and rejects a changed one
 * with code 401. The other shows that a failed connection reaches the result observer's error path
 * as a RequestException carrying the no-network text.
 */
package com.zenmelin.lrs.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.http.support.RequestException;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.ProfileStorageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;
import standin.api.Accounts;
import standin.api.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private ApiStandIn api;

    private Accounts.Account account;

    @Before
    public void setUp() throws Exception {
        api = StandIns.api();
        StandIns.pointApp();
        ProfileStorageUtil.init(AppController.getContext());
        account = api.accounts.login("ali:apiclient");
        ProfileStorageUtil.setUserToken(account.token);
        ProfileStorageUtil.setUserSecretKey(account.secret);
    }

    /** AuthInterceptor signs token, time, secret and body; the server takes only a matching sign. */
    @Test
    public void requestsCarryTheSignedHeaders() {
        ApiResult<UserResponse.DetailResponse> detail = ApiClient.getApi().userDetail(account.id).blockingFirst();
        assertEquals(0, detail.code);
        assertEquals(account.nickname, detail.data.user.nickname);

        // Only the stored secret changes and the token stays valid, so the 401 comes from the
        // signature mismatch alone.
        ProfileStorageUtil.setUserSecretKey("not-the-secret");
        assertEquals(401, ApiClient.getApi().userDetail(account.id).blockingFirst().code);
    }

    /** A server that cannot be reached reaches ResultObserver as the no-network text. */
    @Test
    public void unreachableServerGivesTheNoNetworkText() throws Exception {
        final AtomicReference<Throwable> error = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        // Port 1 on localhost normally has no listener, so the connection is refused at once
        // rather than timing out.
        ApiClient.getApi().whiteList("http://localhost:1/white_list").subscribe(new ResultObserver<ResponseBody>() {
            @Override
            public void handleData(ResponseBody body) {
                done.countDown();
            }

            @Override
            public void handleError(Throwable e) {
                error.set(e);
                done.countDown();
            }
        });
        // The latch lets the test wait for whichever callback comes first, for at most 10 s; if
        // neither comes, await returns false and the assert fails.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(error.get() instanceof RequestException);
        assertEquals(AppConfig.getNoNetworkText(), error.get().getMessage());
    }
}
