package com.zenmelin.lrs.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.zenmelin.lrs.module.game.draw.GameDrawContract;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A game's error report: the submit button hands the chosen type and the typed text to the game's
 * presenter, which sends them as feedback, and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorReportDialogTest {

    @Test
    public void submitHandsTheTypeAndTextToTheGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> sent = new ArrayList<>();
        GameDrawContract.GameDrawView game = (GameDrawContract.GameDrawView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{GameDrawContract.GameDrawView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("submitFeedback")) {
                        sent.add(args[0] + " " + args[1]);
                    }
                    return method.getName().equals("hashCode") ? 0 : null;
                });
        ErrorReportDialog dialog = new ErrorReportDialog(activity, game);
        dialog.show();

        ((EditText) dialog.findViewById(ResourceHelper.getIdId("inputView"))).setText("画板不动了");
        dialog.findViewById(ResourceHelper.getIdId("btn_submit")).performClick();

        assertEquals("[10 画板不动了]", sent.toString());
        assertFalse(dialog.isShowing());
    }
}
