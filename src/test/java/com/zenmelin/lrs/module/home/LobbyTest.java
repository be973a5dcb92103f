package com.zenmelin.lrs.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.http.result.RoomListResult;
import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.wolf.WFKillMainActivity;
import com.zenmelin.lrs.module.home.model.MenuEntry;
import com.zenmelin.lrs.module.home.v3.HomeGameItem;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.api.ApiStandIn;
import standin.game.GameStandIn;

/**
 * The lobby's game entries: the quick match's modes, those of the game server; the room list with
 * the game server's rooms, filtered by the kind of game, where a room tapped is joined over the
 * socket and its game opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {

    private final StartDriver driver = new StartDriver(null);

    private ApiStandIn api;

    private Activity home;

    private void start(final String user) throws Exception {
        api = StandIns.api();
        StandIns.pointApp();
        StartDriver.grantRoomPermissions();
        // Each test's user comes from no room (an earlier test of the run may have left one open).
        AgoraManager.getInstance().leaveChannel(true);
        GameState.getInstance().markStopped();
        driver.launch();
        home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn(user, null));
        driver.idle(1000);
    }

    private static View view(Activity page, String id) {
        return page.getWindow().getDecorView().findViewById(ResourceHelper.getIdId(id));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRoomOfTheFilteredListIsJoinedAndItsGameOpens() throws Exception {
        start("lobby1");
        GameStandIn.Room room = StandIns.game().createRoom(Defined.GameType.SINGLE, Defined.NumType.NINE);
        room.join(api.accounts.login("ali:lobby2"));
        StandIns.game().createRoom(Defined.GameType.DRAW, Defined.NumType.FOUR).join(api.accounts.login("ali:lobby3"));

        view(home, "btn_room").performClick();
        Activity list = driver.runUntil(RoomListActivity.class.getName(), 10000, null);
        // 标准场: the standard werewolf rooms, not the draw room
        view(list, "niceSpanner").performClick();
        ((ListView) shadowOf(list.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        BaseQuickAdapter<Object, ?> rooms = null;
        for (int i = 0; i < 50 && rooms == null; i++) {
            driver.idle(100);
            RecyclerView rows = StartDriver.find(list.getWindow().getDecorView(), RecyclerView.class);
            List<Object> data = rows == null ? null : ((BaseQuickAdapter<Object, ?>) rows.getAdapter()).getData();
            if (data != null && data.size() == 1) {
                rooms = (BaseQuickAdapter<Object, ?>) rows.getAdapter();
            }
        }
        RoomListResult.RoomInfo shown = (RoomListResult.RoomInfo) rooms.getData().get(0);
        assertEquals(room.roomNo, shown.roomNo);

        rooms.getOnItemClickListener().onItemClick(rooms, null, 0);
        assertNotNull(driver.runUntil(WFKillMainActivity.class.getName(), 20000, null));
        assertTrue(room == StandIns.game().roomOf(me()));
    }

    /** The standard games' entry opens the quick match's modes: the game server's standard ones. */
    @Test
    @SuppressWarnings("unchecked")
    public void theQuickMatchOffersTheGameServersModes() throws Exception {
        start("lobby4");
        for (RecyclerView games : StartDriver.all(home.getWindow().getDecorView(), RecyclerView.class)) {
            if (!(games.getAdapter() instanceof BaseQuickAdapter)) {
                continue;
            }
            BaseQuickAdapter<Object, ?> entries = (BaseQuickAdapter<Object, ?>) games.getAdapter();
            for (int i = 0; i < entries.getData().size(); i++) {
                if (entries.getData().get(i) instanceof HomeGameItem && ((HomeGameItem) entries.getData().get(i)).getCategory() == 1) {
                    entries.getOnItemClickListener().onItemClick(entries, games, i);
                }
            }
        }
        driver.idle(500);
        RecyclerView modes = StartDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        List<Object> shown = ((BaseQuickAdapter<Object, ?>) modes.getAdapter()).getData();
        for (int i = 0; i < 50 && shown.isEmpty(); i++) {
            driver.idle(100);
            shown = ((BaseQuickAdapter<Object, ?>) modes.getAdapter()).getData();
        }
        List<String> sizes = new ArrayList<>();
        for (Object mode : shown) {
            sizes.add(((MenuEntry) mode).width + ":" + ((MenuEntry) mode).height);
        }
        assertEquals(Arrays.asList("1:6", "1:9", "1:12"), sizes);
    }

    private static String me() {
        return UserSession.getInstance().getUserId();
    }
}
