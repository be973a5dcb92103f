/*
 * Robolectric flows over the lobby, each signing in its own account through start and then
 * checking the app's pages against the test's API and game server. They cover the filtered room
 * list and its password prompt, the quick match's modes dialog, the same-city list sorted by
 * distance, the message tab's dot after a restart, and the coin balance after a mail reward is
 * claimed or a code redeemed. Most checks poll the UI and idle the driver between reads, because
 * the data arrive from the servers asynchronously.
 */
package com.zenmelin.lrs.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.base.TabPagerAdapter;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.result.RoomListResult;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.db.pojo.AppEmail;
import com.zenmelin.lrs.module.game.live.LiveFlows;
import com.zenmelin.lrs.module.game.wolf.WFKillMainActivity;
import com.zenmelin.lrs.module.home.model.MenuEntry;
import com.zenmelin.lrs.module.home.v3.HomeGameItem;
import com.zenmelin.lrs.module.main.SettingsActivity;
import com.zenmelin.lrs.module.store.ShopFlows;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.lrs.widget.dialog.SearchRoomDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Defined;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.api.Accounts;
import standin.api.ApiStandIn;
import standin.api.HomeEndpoints;
import standin.api.SharedEndpoints;
import standin.game.GameStandIn;

/**
 * The lobby's game entries: the quick match's modes, those of the game server; the room list with
 * the game server's rooms, filtered by the kind of game, where a locked room tapped is joined with
 * its password only, over the socket, and its game opens (one found by its number is
 * RoomSearchTest's); the discover page's nearby users; new mail the game server's login tells of,
 * as the message tab's dot; the lobby's balance after a mail's coins are claimed or a code redeemed.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {

    private final StartDriver driver = new StartDriver(null);

    private ApiStandIn api;

    private Activity home;

    /**
     * Gets a fresh API, points the app at the test servers, grants room permissions, then launches
     * and signs in until HomeActivity is up (60 s at most) before idling 1 s.
     */
    private void start(final String user) throws Exception {
        api = StandIns.api();
        StandIns.pointApp();
        StartDriver.grantRoomPermissions();
        driver.launch();
        home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn(user, null));
        driver.idle(1000);
    }

    private static View view(Activity page, String id) {
        return page.getWindow().getDecorView().findViewById(ResourceHelper.getIdId(id));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRoomOfTheFilteredListIsJoinedWithItsPasswordOnly() throws Exception {
        start("lobby1");
        // There are two rooms: a nine-seat SINGLE room with a password, and a DRAW room the filter
        // must hide. Each is joined by another account.
        GameStandIn.Room room = StandIns.game().createRoom(Defined.GameType.SINGLE, Defined.NumType.NINE);
        room.join(api.accounts.login("ali:lobby2"));
        room.pwd = "2468";
        GameStandIn.Room draw = StandIns.game().createRoom(Defined.GameType.DRAW, Defined.NumType.FOUR);
        draw.join(api.accounts.login("ali:lobby3"));

        view(home, "btn_room").performClick();
        Activity list = driver.runUntil(RoomListActivity.class.getName(), 10000, null);
        // 标准场: the standard werewolf rooms, not the draw room
        view(list, "niceSpanner").performClick();
        ((ListView) shadowOf(list.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        BaseQuickAdapter<Object, ?> rooms = null;
        List<String> shown = new ArrayList<>();
        // Re-reads the list up to 50 times, 100 ms apart, stopping once the password room is shown
        // and the draw room is not. The shown list is cleared each pass, so rows from an earlier
        // load don't linger.
        for (int i = 0; i < 50 && !(shown.contains(room.roomNo) && !shown.contains(draw.roomNo)); i++) {
            driver.idle(100);
            RecyclerView rows = StartDriver.find(list.getWindow().getDecorView(), RecyclerView.class);
            // The list or its adapter may not exist yet on early passes, so rooms can stay null.
            rooms = rows == null ? null : (BaseQuickAdapter<Object, ?>) rows.getAdapter();
            shown.clear();
            for (Object row : rooms == null ? new ArrayList<>() : rooms.getData()) {
                shown.add(((RoomListResult.RoomInfo) row).roomNo);
            }
        }
        assertTrue(shown.contains(room.roomNo));
        assertFalse(shown.contains(draw.roomNo));

        // Taps the row through the adapter's own listener at the room's index, with no row view.
        rooms.getOnItemClickListener().onItemClick(rooms, null, shown.indexOf(room.roomNo));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SearchRoomDialog);
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue("the room asks for its password", asked instanceof SearchRoomDialog);
        EditText password = StartDriver.find(StartDriver.button(asked, "passwordInputPanel"), EditText.class);

        // A wrong password must raise the error toast and leave the prompt open.
        password.setText("1357");
        StartDriver.button(asked, "btn_sure").performClick();
        assertEquals("房间密码错误，请重试", LiveFlows.toast());
        assertTrue(asked.isShowing());

        password.setText("2468");
        StartDriver.button(asked, "btn_sure").performClick();
        assertNotNull(driver.await(WFKillMainActivity.class.getName(), null));
        // The identity check proves the user was placed in that very room, not merely in some
        // room.
        assertTrue(room == StandIns.game().roomOf(me()));
    }

    /** The standard games' entry opens the quick match's modes: the game server's standard ones. */
    @Test
    @SuppressWarnings("unchecked")
    public void theQuickMatchOffersTheGameServersModes() throws Exception {
        start("lobby4");
        // Clicks every category-1 entry in any BaseQuickAdapter list on the home page, skipping
        // all other lists and entries.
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
        // Polls up to about 5 s for the modes to arrive from the server.
        for (int i = 0; i < 50 && shown.isEmpty(); i++) {
            driver.idle(100);
            shown = ((BaseQuickAdapter<Object, ?>) modes.getAdapter()).getData();
        }
        List<String> sizes = new ArrayList<>();
        for (Object mode : shown) {
            sizes.add(((MenuEntry) mode).gameType + ":" + ((MenuEntry) mode).playerCount);
        }
        // Each mode is written as gameType:playerCount, so the expected list is exactly three
        // type-1 modes for 6, 9 and 12 players, in that order.
        assertEquals(Arrays.asList("1:6", "1:9", "1:12"), sizes);
    }

    @Test
    public void theSameCityTabListsTheUsersWhoSentPositionsNearestFirst() throws Exception {
        start("lobby6");
        // the device's position, from its GPS, with the location permission granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // two users whose apps sent their positions, the farther first
        HomeEndpoints lobby = api.part(HomeEndpoints.class);
        Accounts.Account far = api.accounts.login("ali:lobby7");
        Accounts.Account near = api.accounts.login("ali:lobby8");
        // The far user is 0.07° north and 0.03° east of the device, and the near user 0.01° in
        // each direction. Near must therefore come first, though it was stored second.
        lobby.locations.put(far.id, "{\"latitude\":\"31.30\",\"longitude\":\"121.50\",\"city\":\" \"}");
        lobby.locations.put(near.id, "{\"latitude\":\"31.24\",\"longitude\":\"121.48\",\"city\":\" \"}");

        view(home, "discover_more").performClick();
        Activity discover = driver.runUntil(DiscoverActivity.class.getName(), 10000, null);
        view(discover, "btn_fans").performClick();
        ViewPager pages = (ViewPager) view(discover, "viewPager");
        // Page 1 of the pager is the same-city list, whose fragment is read straight from the
        // adapter.
        DiscoverListFragment sameCity = (DiscoverListFragment) ((TabPagerAdapter) pages.getAdapter()).getItem(1);
        List<String> shown = new ArrayList<>();
        // Polls up to about 10 s until two users are listed.
        for (int i = 0; i < 100 && shown.size() < 2; i++) {
            driver.idle(100);
            shown.clear();
            for (Object user : sameCity.getAdapter().getData()) {
                shown.add(((FollowHelper.FollowUser) user).uid);
            }
        }
        assertEquals(1, pages.getCurrentItem());
        assertEquals(Arrays.asList(near.id, far.id), shown);
        // The app must also have sent the device's own position, keyed by the user's id.
        assertTrue(lobby.locations.get(me()).contains("31.23"));
    }

    @Test
    public void newMailShowsInTheLobbyAfterSignIn() throws Exception {
        start("lobby14");
        // The mail is sent before the restart, so it can only reach the lobby through the next
        // sign-in.
        api.part(SharedEndpoints.class).sendMail(me(), "周末礼包", "系统", null);
        // the app started again: the game server's login tells of the mail, the message tab shows a dot
        home = new LiveFlows().start("lobby14");
        WolfImageView messages = null;
        // Picks the icon whose tab is child 2 of tabLayout. If none matches, messages stays null
        // and dotShown fails.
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

    /** A mail's coins claimed from the message tab's mail list show in the lobby's own balance. */
    @Test
    @SuppressWarnings("unchecked")
    public void aMailsClaimedCoinsShowInTheLobbysBalance() throws Exception {
        start("lobby15");
        // Waits for the socket to authenticate before the mail is sent and the tab opened.
        waitFor(NettyManager::isAuthenticated);
        // The balance is later expected to read 30 after this mail's reward is claimed.
        api.part(SharedEndpoints.class).sendMail(me(), "奖励", "签到奖励", "10002:30");
        ((ViewGroup) view(home, "tabLayout")).getChildAt(2).performClick();
        waitFor(() -> view(home, "wolf_rl") != null);
        view(home, "wolf_rl").performClick();
        EmailListActivity list = (EmailListActivity) driver.await(EmailListActivity.class.getName(), null);
        RecyclerView rows = StartDriver.find(list.getWindow().getDecorView(), RecyclerView.class);
        BaseQuickAdapter<AppEmail, ?> mails = (BaseQuickAdapter<AppEmail, ?>) rows.getAdapter();
        // pulled down: the mail comes from the server
        list.onRefresh();
        waitFor(() -> mails.getData().size() == 1);
        // Opens mail row 0, then confirms the dialog that follows to claim it.
        mails.getOnItemClickListener().onItemClick(mails, rows.getChildAt(0), 0);
        StartDriver.button(ShadowDialog.getLatestDialog(), "btn_sure").performClick();
        waitFor(() -> "30".equals(coins()));
        assertEquals("30", coins());
    }

    /** A code redeemed from the settings' 兑换码 shows its coins in the lobby's own balance. */
    @Test
    public void aRedeemedCodesCoinsShowInTheLobbysBalance() throws Exception {
        start("lobby16");
        waitFor(NettyManager::isAuthenticated);
        // The code is worth 200, the balance the test then waits for.
        api.part(HomeEndpoints.class).addCode("LOBBY16", 200);
        view(home, "btn_settings").performClick();
        Activity settings = driver.await(SettingsActivity.class.getName(), null);
        // The settings entry is found by its visible text, not by an id.
        ShopFlows.withText(settings.getWindow().getDecorView(), "兑换码").performClick();
        Activity redeem = driver.await(RedeemActivity.class.getName(), null);
        ((EditText) view(redeem, "inputView")).setText("LOBBY16");
        view(redeem, "btn_submit").performClick();
        waitFor(() -> "200".equals(coins()));
        assertEquals("200", coins());
    }

    /** The coins the lobby's header shows. */
    private String coins() {
        return ShopFlows.text(home.getWindow().getDecorView(), "coin_num_tv");
    }

    /**
     * Reads WolfImageView's private showDot flag by reflection; renaming that field makes this
     * throw.
     */
    private static boolean dotShown(WolfImageView tab) throws Exception {
        java.lang.reflect.Field dot = WolfImageView.class.getDeclaredField("showDot");
        dot.setAccessible(true);
        return dot.getBoolean(tab);
    }

    /** Lets the servers answer and the main thread take the results, until the check holds or 15 s (real time) are over. */
    private void waitFor(java.util.concurrent.Callable<Boolean> check) throws Exception {
        // Delegates to the driver with a fixed 15 s limit.
        driver.waitUntil(check, 15000);
    }

    private static String me() {
        return UserSession.getInstance().getUserId();
    }
}
