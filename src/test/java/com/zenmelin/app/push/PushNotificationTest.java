package com.zenmelin.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.api.StartEndpoints;

/**
 * A push: the vendor stand-in registered the app at its start and shows a pushed message; its tap
 * starts the app at the launcher, which signs in, binds the push channel, reports the tap with the
 * message's pushType and opens the lobby.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void tappedNotificationIsReportedAndOpensTheLobby() throws Exception {
        StandIns.pointApp();
        Context app = RuntimeEnvironment.getApplication();
        assertNotNull(MiPushClient.getRegId(app));
        MiPushMessage message = new MiPushMessage();
        message.setTitle("活动");
        message.setExtra(Collections.singletonMap("pushType", "3"));
        MiPushClient.deliverNotification(app, message);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();

        Activity home = new StartDriver(null).runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn("pushed", null));
        assertNotNull(home);
        StartEndpoints api = StandIns.api().part(StartEndpoints.class);
        String user = UserSession.getInstance().getUserId();
        for (int t = 0; t < 200 && (api.pushClicks.get(user) == null || api.pushChannels.get(user) == null); t++) {
            Thread.sleep(50);
        }
        assertEquals("xiaomi", api.pushChannels.get(user));
        assertEquals("3", api.pushClicks.get(user));
    }
}
