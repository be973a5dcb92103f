/*
 * Helpers that make share apps look installed in Robolectric's package manager and replay a WeChat
 * share answer into the app. installWechat copies the signature that the WeChat SDK compares
 * against. wechatReplies sends a response through the SDK's own message call, then builds the
 * WXEntryActivity from the intent that call started.
 */
package com.zenmelin.share;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zenmelin.lrs.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The share apps on the device (WeChat, QQ, Weibo) and their answers. */
public final class ShareApps {

    public static void install(String packageName) {
        // The package gets only its name, with no signatures set.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat, signed with the certificate the WeChat SDK checks for. */
    public static void installWechat() throws Exception {
        // The expected signature is read by reflection from the SDK's own class, so the fake
        // package carries whatever value the linked SDK holds.
        Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sign.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] { new Signature((String) sign.get(null)) };
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** WeChat answers a share the way it does: it starts the app's wxapi.WXEntryActivity. */
    public static void wechatReplies(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent intent;
        // Skips any other started activities until the WXEntryActivity intent. The loop relies on
        // such an intent having been started; once no started activities remain, intent is null
        // and the loop ends with an exception.
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (!WXEntryActivity.class.getName().equals(intent.getComponent().getClassName()));
        // The activity is built from that exact intent, so it receives the bundle the SDK put into
        // it.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }
}
