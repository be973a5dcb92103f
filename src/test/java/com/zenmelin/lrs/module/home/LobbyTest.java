package com.zenmelin.lrs.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.http.result.RoomListResult;
import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.live.LiveFlows;
import com.zenmelin.lrs.module.game.wolf.WFKillMainActivity;
import com.zenmelin.lrs.module.home.rank.RankListActivity;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.lrs.widget.dialog.SearchRoomDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.api.Accounts;
import standin.api.ApiStandIn;
import standin.api.HomeEndpoints;
import standin.api.SharedEndpoints;
import standin.game.GameStandIn;

/**
 * The lobby's header buttons: the room list with the server's rooms, where a room tapped is joined
 * over the socket and its game opens (a locked one with its password only); the rank lists; new
 * mail the game server's login tells of, as the message tab's dot.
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
    public void aRoomOfTheListIsJoinedAndItsGameOpens() throws Exception {
        start("lobby1");
        GameStandIn.Room room = StandIns.game().createRoom(Defined.GameType.SINGLE, Defined.NumType.NINE);
        room.join(api.accounts.login("ali:lobby2"));
        api.part(HomeEndpoints.class).addRoom(room.roomNo, Defined.GameType.SINGLE.getNumber(), 9, 1, "九人标准局");

        view(home, "btn_room").performClick();
        Activity list = driver.runUntil(RoomListActivity.class.getName(), 10000, null);
        BaseQuickAdapter<Object, ?> rooms = null;
        for (int i = 0; i < 50 && rooms == null; i++) {
            driver.idle(100);
            RecyclerView rows = StartDriver.find(list.getWindow().getDecorView(), RecyclerView.class);
            if (rows != null && !((BaseQuickAdapter<Object, ?>) rows.getAdapter()).getData().isEmpty()) {
                rooms = (BaseQuickAdapter<Object, ?>) rows.getAdapter();
            }
        }
        RoomListResult.RoomInfo shown = (RoomListResult.RoomInfo) rooms.getData().get(0);
        assertEquals(room.roomNo, shown.roomNo);

        rooms.getOnItemClickListener().onItemClick(rooms, null, 0);
        assertNotNull(driver.runUntil(WFKillMainActivity.class.getName(), 20000, null));
        assertTrue(room == StandIns.game().roomOf(me()));
    }

    @Test
    public void theRankListShowsTheServersBoard() throws Exception {
        start("lobby4");
        Accounts.Account star = api.accounts.login("ali:lobby5");
        api.part(HomeEndpoints.class).setScore("fascin", star.id, 900);

        view(home, "btn_rank").performClick();
        Activity ranks = driver.runUntil(RankListActivity.class.getName(), 10000, null);
        view(ranks, "pageStartView").performClick();
        boolean shown = false;
        for (int i = 0; i < 50 && !shown; i++) {
            driver.idle(100);
            shown = hasText(ranks.getWindow().getDecorView(), star.nickname);
        }
        assertTrue(shown);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPasswordRoomIsJoinedWithItsPasswordOnly() throws Exception {
        start("lobby6");
        GameStandIn.Room room = StandIns.game().createRoom(Defined.GameType.SINGLE, Defined.NumType.NINE);
        room.join(api.accounts.login("ali:lobby7"));
        room.pwd = "2468";
        api.part(HomeEndpoints.class).addRoom(room.roomNo, Defined.GameType.SINGLE.getNumber(), 9, 1, "九人标准局");

        view(home, "btn_room").performClick();
        Activity list = driver.runUntil(RoomListActivity.class.getName(), 10000, null);
        RecyclerView rows = StartDriver.find(list.getWindow().getDecorView(), RecyclerView.class);
        BaseQuickAdapter<Object, ?> rooms = (BaseQuickAdapter<Object, ?>) rows.getAdapter();
        waitFor(() -> indexOf(rooms, room.roomNo) >= 0);
        rooms.getOnItemClickListener().onItemClick(rooms, null, indexOf(rooms, room.roomNo));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SearchRoomDialog);
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue("the room asks for its password", asked instanceof SearchRoomDialog);
        EditText password = StartDriver.find(StartDriver.button(asked, "passwordInputPanel"), EditText.class);

        password.setText("1357");
        StartDriver.button(asked, "btn_sure").performClick();
        assertEquals("房间密码错误，请重试", toast());
        assertTrue(asked.isShowing());

        password.setText("2468");
        StartDriver.button(asked, "btn_sure").performClick();
        assertNotNull(driver.runUntil(WFKillMainActivity.class.getName(), 20000, null));
        assertTrue(room == StandIns.game().roomOf(me()));
    }

    @Test
    public void newMailShowsInTheLobbyAfterSignIn() throws Exception {
        start("lobby8");
        api.part(SharedEndpoints.class).sendMail(me(), "周末礼包", "系统", null);
        // the app started again: the game server's login tells of the mail, the message tab shows a dot
        home = new LiveFlows().start("lobby8");
        WolfImageView messages = null;
        for (WolfImageView icon : StartDriver.all(home.getWindow().getDecorView(), WolfImageView.class)) {
            View tab = (View) icon.getParent();
            ViewGroup tabs = (ViewGroup) tab.getParent();
            if (tabs.getId() == ResourceHelper.getIdId("tabLayout") && tabs.indexOfChild(tab) == 2) {
                messages = icon;
            }
        }
        WolfImageView tab = messages;
        waitFor(() -> dotShown(tab));
        assertTrue(dotShown(tab));
    }

    private static boolean dotShown(WolfImageView tab) throws Exception {
        java.lang.reflect.Field dot = WolfImageView.class.getDeclaredField("showDot");
        dot.setAccessible(true);
        return dot.getBoolean(tab);
    }

    /** Lets the servers answer and the main thread take the results, until the check holds or 15 s (real time) are over. */
    private void waitFor(java.util.concurrent.Callable<Boolean> check) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; !check.call() && System.currentTimeMillis() < end; ) {
            driver.idle(100);
        }
    }

    private static int indexOf(BaseQuickAdapter<Object, ?> rooms, String roomNo) {
        for (int i = 0; i < rooms.getData().size(); i++) {
            if (roomNo.equals(((RoomListResult.RoomInfo) rooms.getData().get(i)).roomNo)) {
                return i;
            }
        }
        return -1;
    }

    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : StartDriver.find(toast.getView(), TextView.class);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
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
