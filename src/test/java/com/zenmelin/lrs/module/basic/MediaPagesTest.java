package com.zenmelin.lrs.module.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.zenmelin.lrs.http.result.NewsResult;
import com.zenmelin.lrs.module.main.help.GameHelpActivity;
import com.zenmelin.lrs.module.main.help.HelpVideoListAdapter;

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
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/**
 * The agreement page as the app opens it (a web page of the web host, from the app's assets) and
 * the picture viewer, which a tap closes; the help's teaching videos, each served by the API.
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

    @Test
    public void theHelpsTeachingVideo() throws Exception {
        StandIns.api();
        StandIns.pointApp();
        StartDriver driver = new StartDriver(null);
        driver.launch();
        Activity home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn("learner", null));
        GameHelpActivity.start(home);
        Activity help = driver.runUntil(GameHelpActivity.class.getName(), 5000, null);
        List<NewsResult.NewsItem> videos = Collections.emptyList();
        for (int i = 0; i < 50 && videos.isEmpty(); i++) {
            driver.idle(100);
            for (RecyclerView list : StartDriver.all(help.getWindow().getDecorView(), RecyclerView.class)) {
                if (list.getAdapter() instanceof HelpVideoListAdapter) {
                    videos = ((HelpVideoListAdapter) list.getAdapter()).getData();
                }
            }
        }
        assertEquals("狼人杀新手教学", videos.get(0).title);
        byte[] start = new byte[8];
        try (InputStream in = new URL(videos.get(0).url).openStream()) {
            new java.io.DataInputStream(in).readFully(start);
        }
        // an MP4 file: its first box is the file type
        assertEquals("ftyp", new String(start, 4, 4, StandardCharsets.US_ASCII));
    }
}
