package com.zenmelin.lrs.module.family;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.wolf.common.ResourceHelper;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import io.rong.imlib.RongIMClient;
import standin.api.Accounts;
import standin.api.ApiStandIn;
import standin.api.FamilyEndpoints;

/**
 * The app from its launcher to HomeActivity against the stand-ins, signed in as the given channel
 * user; the lookups the family and friend tests share; and requests to the API as another player
 * sends them from his own client.
 */
public final class FamilyFlows {

    public final StartDriver driver = new StartDriver(null);

    public ApiStandIn api;

    public FamilyEndpoints families;

    public Activity home;

    public Activity start(final String user) throws Exception {
        api = StandIns.api();
        families = api.part(FamilyEndpoints.class);
        StandIns.pointApp();
        // A fresh device: no IM connection left from the user of a test before.
        RongIMClient.getInstance().logout();
        driver.launch();
        home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn(user, null));
        driver.idle(1000);
        return home;
    }

    /** The signed-in player's account on the API stand-in. */
    public Accounts.Account me() {
        return api.accounts.byId(UserSession.getInstance().getSessionKey());
    }

    /** Runs until the app opens the activity, which is then returned. */
    public Activity next(Class<? extends Activity> type) throws Exception {
        return driver.await(type.getName(), null);
    }

    /** Lets the requests answer and the main thread take the results, until the condition holds. */
    public boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (condition.call()) {
                return true;
            }
            driver.idle(100);
            // The requests answer on their own threads, in real time.
            Thread.sleep(20);
        }
        return condition.call();
    }

    public static View view(Activity page, String id) {
        return page.findViewById(ResourceHelper.getIdId(id));
    }

    public static String text(Activity page, String id) {
        return ((TextView) view(page, id)).getText().toString();
    }

    /** The text of the toast shown last (the app's toasts carry it in their own layout). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(ResourceHelper.getIdId("message"))).getText().toString();
    }

    /** The dialog shown last. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static View view(Dialog dialog, String id) {
        return dialog.findViewById(ResourceHelper.getIdId(id));
    }

    /**
     * A request to the API stand-in as the account's own client signs it (token, timestamp and
     * md5 of token, timestamp, secret and body); the answer's text.
     */
    public String call(Accounts.Account account, String method, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(api.url() + path).openConnection();
        connection.setRequestMethod(method);
        String body = json == null ? "" : json;
        String timestamp = String.valueOf(System.currentTimeMillis());
        connection.setRequestProperty("access_token", account.token);
        connection.setRequestProperty("timestamp", timestamp);
        connection.setRequestProperty("sign", Accounts.md5(account.token + timestamp + account.secret + body));
        if (json != null) {
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
        }
        return new String(answer.toByteArray(), StandardCharsets.UTF_8);
    }
}
