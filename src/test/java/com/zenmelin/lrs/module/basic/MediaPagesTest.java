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
import android.webkit.WebView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.util.ClickableLinkSpan;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The agreement page as the privacy notice of the first start opens it (the web host's page in the
 * app's web view, under its title), and the picture viewer, which a tap on the picture closes.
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
}
