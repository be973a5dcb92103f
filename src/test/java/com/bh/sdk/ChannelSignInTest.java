/*
 * Each test starts from initSdk: a listener turns init and login callbacks into strings in
 * results, an activity is built, and the SDK is initialised on it. The tests then open the sign-in
 * dialog, act on it through StartDriver, and compare only the last recorded string, so earlier
 * entries such as the init one do not affect them.
 */
package com.bh.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bh.sdk.Interface.LTUnionSDK;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The channel sign-in of the UC/Aligames build through the union SDK (LTUnionSDK) and the channel
 * code (PlatformSDK), against the UC SDK stand-in and the union server stand-in: a cancelled
 * sign-in, and one whose check cannot reach the union server, are reported as failed. (A sign-in that passes is StartTest's, from the app's start.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSignInTest {

    private final List<String> results = new ArrayList<>();

    private final StartDriver device = new StartDriver(null);

    private Activity activity;

    @Before
    public void initSdk() throws Exception {
        StandIns.api();
        // The listener is registered before LTUnionSDKInit so the init callback is recorded too;
        // pay, logout and exit callbacks are ignored.
        LTUnionSDK.getInstance().LTUnionSDKListener(new UnionSDKListener() {
            public void LTUnionSDKInitCallBack(int code, String msg) {
                results.add("init " + code);
            }

            public void LTUnionSDKLoginCallBack(int code, String msg, LTEntity e) {
                results.add("login " + code + " " + msg);
            }

            public void LTUnionSDKPayCallBack(int code, String msg) {
            }

            public void LTUnionSDKLogoutCallBack(int code, String msg) {
            }

            public void LTUnionSDKExitgameCallBack(int code, String msg) {
            }
        });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LTUnionSDK.getInstance().LTUnionSDKInit(activity);
        device.idle(3000);
    }

    @Test
    public void cancelledSignInIsReportedAsFailed() {
        LTUnionSDK.getInstance().LTUnionSDKShowLoginView(activity);
        device.idle(300);
        ((AlertDialog) device.newDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        device.idle(3000);
        // A cancel comes back through the login callback with code 5, the same code the failed
        // check gets in the other test.
        assertEquals("login 5 第三方登陆异常", results.get(results.size() - 1));
    }

    @Test
    public void signInWhoseCheckCannotReachTheUnionServerIsReportedAsFailed() throws Exception {
        final ProxySelector network = ProxySelector.getDefault();
        // the union server out of reach: its connections are refused
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                // Only the union server's host is sent to an HTTP proxy at localhost port 1; every
                // other URI still goes through the previous default selector.
                return "sdkv2.union.example".equals(uri.getHost())
                        ? Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", 1)))
                        : network.select(uri);
            }

            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            LTUnionSDK.getInstance().LTUnionSDKShowLoginView(activity);
            device.idle(300);
            AlertDialog signIn = (AlertDialog) device.newDialog();
            StartDriver.type(signIn, "ali");
            signIn.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits up to 10000 ms because the check's result arrives only after its connection
            // attempt fails.
            device.waitUntil(() -> results.get(results.size() - 1).startsWith("login"), 10000);
        } finally {
            // Restoring in finally keeps the redirect out of later tests even when the wait times
            // out.
            ProxySelector.setDefault(network);
        }
        assertEquals("login 5 登陆认证失败", results.get(results.size() - 1));
    }
}
