package com.zenmelin.lrs.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The weekly sign-in, opened from the lobby's tasks: its claim button takes today's coins (day 1
 * of a new account: 10) into the balance and shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyCheckInTest {

    private Dialog tasks;

    private Dialog checkIn;

    private Dialog reward;

    @Test
    public void todaysCoinsAreClaimedFromTheLobby() throws Exception {
        StandIns.api();
        StandIns.pointApp();
        StartDriver driver = new StartDriver(null);
        driver.launch();
        Activity home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, this::onDialog);
        assertNotNull(home);
        // The lobby's tasks button, then the sign-in row of the tasks dialog.
        home.findViewById(ResourceHelper.getIdId("btn_task")).performClick();
        for (int i = 0; i < 300 && tasks == null; i++) {
            driver.runUntil("", 100, this::onDialog);
        }
        assertNotNull("the lobby opens its tasks", tasks);
        // The lobby may have shown the day's sign-in by itself at the start: the one opened here
        // takes its place.
        checkIn = null;
        tasks.findViewById(ResourceHelper.getIdId("login_reward_content")).performClick();
        for (int i = 0; i < 300 && checkIn == null; i++) {
            driver.runUntil("", 100, this::onDialog);
        }
        assertNotNull("the lobby opens the weekly sign-in", checkIn);
        int coins = UserSession.getInstance().getStorage().getSecondaryCount();

        View submit = checkIn.findViewById(ResourceHelper.getIdId("btn_submit"));
        submit.performClick();
        for (int i = 0; i < 300 && reward == null; i++) {
            driver.runUntil("", 100, this::onDialog);
        }

        assertNotNull("the claimed coins are shown", reward);
        assertEquals("X10", ((TextView) reward.findViewById(ResourceHelper.getIdId("text"))).getText().toString());
        assertEquals(coins + 10, UserSession.getInstance().getStorage().getSecondaryCount());
    }

    private void onDialog(Dialog dialog) {
        if (dialog instanceof AlertDialog && StartDriver.find(dialog.getWindow().getDecorView(), EditText.class) != null) {
            StartDriver.type(dialog, "checkin1");
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else if (dialog.findViewById(ResourceHelper.getIdId("login_reward_content")) != null) {
            tasks = dialog;
        } else if (dialog.findViewById(ResourceHelper.getIdId("btn_reward")) != null) {
            checkIn = dialog;
        } else if (dialog instanceof RewardShowingDialog) {
            reward = dialog;
        } else if (tasks == null && StartDriver.button(dialog, "btn_sure") != null) {
            // The privacy notice at the first start: agreed.
            StartDriver.button(dialog, "btn_sure").performClick();
        }
    }
}
