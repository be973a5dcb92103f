/*
 * Shows the share board through ShareHelper.showShareBoard with a web page as content and with
 * both the third-party and the app menus. The tests tap items by their visible labels and check
 * the ShareResult values the returned stream emits. setUp builds a fresh activity and registers
 * the platforms with ShareHelper before each test. tap clicks the item and idles the main looper,
 * so results are delivered before the asserts.
 */
package com.zenmelin.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmelin.share.board.MenuClickListener;
import com.zenmelin.share.board.ShareChannel;
import com.zenmelin.share.board.ShareConfig2;
import com.zenmelin.share.board.ShareContent;
import com.zenmelin.share.board.ShareEvent;
import com.zenmelin.share.board.ShareItem;
import com.zenmelin.share.board.ShareMenus;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareBoardTest {
    private AppCompatActivity activity;
    /**
     * Collects every result the board's stream emits, in order; the tests read the first one.
     */
    private final List<ShareHelper.ShareResult> results = new ArrayList<>();
    private final ShareContent room = new ShareContent.WebContent("开心狼人房间", "http://www.web.example/room/1",
            ResourceHelper.getDrawableId("umeng_socialize_qq"), "快来一起玩");

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Platforms are registered against the activity before any board is shown.
        ShareHelper.INSTANCE.initPlatforms(activity);
    }

    @Test
    public void qzoneNeedsQQInstalled() {
        // With no listener, the tap goes to the real QZone share path.
        showBoard(null);
        tap("QQ空间");
        // QQ is not installed, so nothing is launched and a Failure with the message QQ未安装 is
        // reported for QZone.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertSame(ShareChannel.QZone, results.get(0).getPlatform());
        assertEquals("QQ未安装", ((ShareEvent.Failure) results.get(0).getStatus()).getCause().getMessage());
    }

    @Test
    public void appMenuAndTakenOverTapsShareNothing() {
        List<ShareItem> taps = new ArrayList<>();
        // Records each tapped menu. With this listener the WeChat tap starts nothing and ends as
        // Cancel.
        MenuClickListener takeOver = menu -> taps.add(menu);
        showBoard(takeOver);
        tap("复制链接");
        // The copy-link app menu has no share platform, so the result's platform is null and its
        // status is Success.
        assertNull(results.get(0).getPlatform());
        assertSame(ShareEvent.Success.INSTANCE, results.get(0).getStatus());

        // Cleared so that the next board's first result is read at index 0.
        results.clear();
        showBoard(takeOver);
        tap("微信");
        assertSame(ShareChannel.WX, results.get(0).getPlatform());
        assertSame(ShareEvent.Cancel.INSTANCE, results.get(0).getStatus());
        // Both taps, one per board, reached the listener.
        assertEquals(2, taps.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void showBoard(MenuClickListener listener) {
        ShareHelper.showShareBoard(activity, room, new ShareConfig2(), ShareMenus.getThirdMenus(),
                ShareMenus.getAppMenus(), listener).subscribe(results::add);
        // Idled so that the board dialog is shown before tap looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the board's menu with this label. */
    private void tap(String label) {
        Dialog board = ShadowDialog.getLatestDialog();
        View text = find(board.getWindow().getDecorView(), label);
        ((View) text.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree for the first TextView with the id item_text_view and
     * exactly this text. Returns null if none matches.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && view.getId() == ResourceHelper.getIdId("item_text_view")
                && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
