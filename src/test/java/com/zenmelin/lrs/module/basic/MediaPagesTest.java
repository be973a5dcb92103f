package com.zenmelin.lrs.module.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenmelin.lrs.module.main.SettingsActivity;
import com.zenmelin.lrs.module.main.help.GameHelpActivity;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.util.ClickableLinkSpan;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The agreement page as the privacy notice of the first start opens it (the web host's page in the
 * app's web view, under its title), and the picture viewer, which a tap on the picture closes; the
 * help opened from Settings, whose teaching video row plays the video the API serves.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPagesTest {

    @Test
    public void agreementFromThePrivacyNoticeAndPictureViewer() throws Exception {
        StandIns.api();
        StandIns.pointApp();
        StartDriver driver = new StartDriver(null);
        driver.launch();
        // The notice's agreement link, tapped.
        Activity web = driver.runUntil(WebViewActivity.class.getName(), 30000, dialog -> {
            for (TextView text : StartDriver.all(dialog.getWindow().getDecorView(), TextView.class)) {
                if (text.getText() instanceof Spanned) {
                    Spanned notice = (Spanned) text.getText();
                    for (ClickableLinkSpan link : notice.getSpans(0, notice.length(), ClickableLinkSpan.class)) {
                        if ("《用户协议》".contentEquals(notice.subSequence(notice.getSpanStart(link), notice.getSpanEnd(link)))) {
                            link.onClick(text);
                            return;
                        }
                    }
                }
            }
        });
        assertNotNull("the notice's link opens the agreement", web);
        driver.idle(300);
        WebView page = StartDriver.find(web.getWindow().getDecorView(), WebView.class);
        assertEquals("http://www.web.example/app-api/user_protocol.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(shows(web, "用户协议"));

        PhotoViewActivity.start(web, new ArrayList<>(Arrays.asList("http://localhost/a.jpg", "http://localhost/b.jpg")));
        Activity viewer = driver.runUntil(PhotoViewActivity.class.getName(), 5000, null);
        ViewPager pictures = viewer.findViewById(ResourceHelper.getIdId("bannerViewPager"));
        // the two pictures, and the carousel's copies of the last before the first and of the first after the last
        assertEquals(4, pictures.getAdapter().getCount());
        PhotoView picture = StartDriver.find(pictures, PhotoView.class);
        long now = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        assertFalse(viewer.isFinishing());
        // a single tap, once no second tap follows
        driver.idle(500);
        assertTrue(viewer.isFinishing());
    }

    private static boolean shows(Activity activity, String text) {
        for (TextView view : StartDriver.all(activity.getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(view.getText()) && view.isShown()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theHelpsTeachingVideo() throws Exception {
        StandIns.api();
        StandIns.pointApp();
        StartDriver driver = new StartDriver(null);
        driver.launch();
        Activity home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn("learner", null));
        home.findViewById(ResourceHelper.getIdId("btn_settings")).performClick();
        Activity settings = driver.runUntil(SettingsActivity.class.getName(), 5000, null);
        tap(settings, "游戏帮助");
        Activity help = driver.runUntil(GameHelpActivity.class.getName(), 5000, null);
        for (int i = 0; i < 50 && !shows(help, "狼人杀新手教学"); i++) {
            driver.idle(100);
        }
        tap(help, "狼人杀新手教学");
        VideoActivity video = (VideoActivity) driver.runUntil(VideoActivity.class.getName(), 5000, null);
        JZVideoPlayerStandard player = StartDriver.find(video.getWindow().getDecorView(), JZVideoPlayerStandard.class);
        // the player reaches playing only for a source the API serves
        for (int i = 0; i < 50 && player.currentState != JZVideoPlayerStandard.CURRENT_STATE_PLAYING; i++) {
            driver.idle(100);
        }
        assertEquals(JZVideoPlayerStandard.CURRENT_STATE_PLAYING, player.currentState);
        assertEquals("狼人杀新手教学", player.titleTextView.getText().toString());
    }

    /** Taps the view showing the text, as the row or button it sits in takes the tap. */
    private static void tap(Activity activity, String text) {
        for (TextView view : StartDriver.all(activity.getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(view.getText()) && view.isShown()) {
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }
}
