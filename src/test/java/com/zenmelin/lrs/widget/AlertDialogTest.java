/*
 * Exercises AlertDialog from create onward. The sure button calls its listener but leaves the
 * dialog open. The cancel button closes the dialog even though it has no listener. A show listener
 * set before the first show runs once the main looper idles. Building and showing a dialog with a
 * null sure text and an empty cancel text is refused.
 */
package com.zenmelin.lrs.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import com.zenmelin.lrs.widget.dialog.AlertDialog;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void sureCallsItsListenerAndCancelWithoutOneCloses() {
        final List<String> clicks = new ArrayList<>();
        AlertDialog dialog = AlertDialog.create(activity, "提示", "确定退出吗？", "确定", "取消", 0);
        dialog.setSureListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                clicks.add("sure");
            }
        });
        dialog.show();

        dialog.findViewById(ResourceHelper.getIdId("btn_sure")).performClick();
        assertEquals("[sure]", clicks.toString());
        // Clicking sure does not dismiss the dialog, so closing is left to the listener.
        assertTrue(dialog.isShowing());

        // No cancel listener was set, and the click still closes the dialog.
        dialog.findViewById(ResourceHelper.getIdId("btn_cancel")).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aShowListenerSetBeforeTheFirstShowIsCalled() {
        final List<String> shown = new ArrayList<>();
        AlertDialog dialog = AlertDialog.create(activity, "提示", "确定退出吗？", "确定", "取消", 0);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                shown.add("shown");
            }
        });
        dialog.show();
        // The show listener runs only after the main looper is idled, so the idle must come before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[shown]", shown.toString());
    }

    /**
     * A null sure text together with an empty cancel text must end in IllegalArgumentException
     * from create or show.
     */
    @Test(expected = IllegalArgumentException.class)
    public void aDialogWithNoButtonTextIsRefused() {
        AlertDialog.create(activity, "提示", "无按钮", null, "", 0).show();
    }
}
