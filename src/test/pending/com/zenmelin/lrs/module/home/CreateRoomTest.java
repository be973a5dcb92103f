package com.zenmelin.lrs.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.http.result.RoomListResult;
import com.zenmelin.lrs.module.game.create.CreateRoomActivity;
import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.wolf.WFKillMainActivity;
import com.zenmelin.lrs.module.home.rank.RankListActivity;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.api.Accounts;
import standin.api.ApiStandIn;
import standin.api.HomeEndpoints;
import standin.game.GameStandIn;

/**
 * A room created from the room list's create page, through the game's guide, is joined and its game
 * opens. It passes alone; run after another test that entered a game in the same JVM, the lobby
 * takes no room (some state of the first game stays), so it waits here until that is found.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomTest {

    private final StartDriver driver = new StartDriver(null);

    private ApiStandIn api;

    private Activity home;

    private void start(final String user) throws Exception {
        api = StandIns.api();
        StandIns.pointApp();
        // A room opens only with the microphone, storage and phone permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.CAMERA");
        // Each test's user comes from no room (an earlier test of the run may have left one open).
        AgoraManager.getInstance().leaveChannel(true);
        GameState.getInstance().markStopped();
        driver.launch();
        home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, dialog -> {
            if (dialog instanceof AlertDialog && StartDriver.find(dialog.getWindow().getDecorView(), EditText.class) != null) {
                StartDriver.type(dialog, user);
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else if (StartDriver.button(dialog, "btn_sure") != null) {
                StartDriver.button(dialog, "btn_sure").performClick();
            }
        });
        driver.idle(1000);
    }

    private static View view(Activity page, String id) {
        return page.getWindow().getDecorView().findViewById(ResourceHelper.getIdId(id));
    }

    @Test
    public void aRoomCreatedFromTheListIsJoined() throws Exception {
        start("lobby3");
        view(home, "btn_room").performClick();
        Activity list = driver.runUntil(RoomListActivity.class.getName(), 10000, null);
        view(list, "btn_create").performClick();
        Activity create = driver.runUntil(CreateRoomActivity.class.getName(), 5000, null);
        driver.idle(1000);
        view(create, "btn_start").performClick();

        // The lobby shows the chosen game's guide, whose button sends the request.
        assertNotNull(driver.runUntil(WFKillMainActivity.class.getName(), 20000, dialog -> {
            if (StartDriver.button(dialog, "btn_submit") != null) {
                StartDriver.button(dialog, "btn_submit").performClick();
            }
        }));
        assertNotNull(StandIns.game().roomOf(me()));
    }

    private static String me() {
        return UserSession.getInstance().getUserId();
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
