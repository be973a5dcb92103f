package com.zenmelin.lrs.module.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.ServerAddressManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

/**
 * The agreement page as the app opens it (a web page of the web host, from the app's assets) and
 * the picture viewer, which a tap closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPagesTest {

    @Test
    public void agreementPageAndPictureViewer() throws Exception {
        StandIns.api();
        String url = ServerAddressManager.getInstance().buildApiUrl("user_protocol.html");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("title", "用户协议");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        new StartDriver(null).idle(300);
        WebView view = StartDriver.find(web.getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<h1>用户协议</h1>"));
        }

        Intent photos = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putStringArrayListExtra("url", new ArrayList<>(Arrays.asList("http://localhost/a.jpg", "http://localhost/b.jpg")));
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, photos).setup().get();
        assertTrue(!viewer.isFinishing());
    }
}
