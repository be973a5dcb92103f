package com.zenmelin.lrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.widget.dialog.OptionUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The start with a published version the installed one (1.0.0) is below the force-update version
 * of: the app asks for the update, with no way past it, and opens no lobby. A class of its own, as
 * the published version stays on the stand-in for every later start in the process.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateTest {

    @Test
    public void aClientBelowTheForceVersionMustUpdate() throws Exception {
        String url = StandIns.api().url() + "admin/version";
        HttpURLConnection admin = (HttpURLConnection) new URL(url).openConnection();
        admin.setRequestMethod("POST");
        admin.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        admin.setDoOutput(true);
        try (OutputStream out = admin.getOutputStream()) {
            out.write(("{\"currVer\":\"2.0.0\",\"forceVer\":\"1.5.0\",\"description\":\"新版本\","
                    + "\"url\":\"https://download.example/app.apk\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, admin.getResponseCode());

        StandIns.pointApp();
        StartDriver start = new StartDriver(null);
        start.launch();
        final List<String> updates = new ArrayList<>();
        Activity home = start.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 30000, dialog -> {
            if (dialog instanceof OptionUpdateDialog) {
                TextView title = (TextView) StartDriver.button(dialog, "titleView");
                updates.add(title.getText() + "|" + StartDriver.button(dialog, "btn_cancel").getVisibility());
            } else {
                StartDriver.signIn("updater", null).onDialog(dialog);
            }
        });

        assertNull(home);
        assertEquals(1, updates.size());
        assertEquals("请升级至最新版本|" + View.GONE, updates.get(0));
    }
}
