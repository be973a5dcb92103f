package com.bh.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.bh.sdk.Interface.LTUnionSDK;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.api.UnionEndpoints;

/**
 * The channel sign-in of the UC/Aligames build through the union SDK (LTUnionSDK) and the channel
 * code (PlatformSDK), against the UC SDK stand-in and the union server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSignInTest {

    private final List<String> results = new ArrayList<>();

    private LTEntity entity;

    private final StartDriver device = new StartDriver(null);

    private Activity activity;

    @Before
    public void initSdk() throws Exception {
        StandIns.api();
        LTUnionSDK.getInstance().LTUnionSDKListener(new UnionSDKListener() {
            public void LTUnionSDKInitCallBack(int code, String msg) {
                results.add("init " + code);
            }

            public void LTUnionSDKLoginCallBack(int code, String msg, LTEntity e) {
                results.add("login " + code + " " + msg);
                entity = e;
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

    private void signIn(String account, int button) {
        LTUnionSDK.getInstance().LTUnionSDKShowLoginView(activity);
        device.idle(300);
        Dialog dialog = device.newDialog();
        StartDriver.type(dialog, account);
        ((AlertDialog) dialog).getButton(button).performClick();
        device.idle(3000);
    }

    @Test
    public void signInGivesTheUnionAccountTheServerCanCheck() throws Exception {
        signIn("player1", DialogInterface.BUTTON_POSITIVE);
        assertEquals("[init 1, login 4 登陆认证成功]", results.toString());
        assertTrue(StandIns.api().part(UnionEndpoints.class).verify(entity.getUid(), entity.getToken()));
    }

    @Test
    public void cancelledSignInIsReportedAsFailed() {
        signIn("", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("login 5 第三方登陆异常", results.get(results.size() - 1));
    }
}
