package com.zenmelin.lrs.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.base.TabPagerAdapter;
import com.zenmelin.lrs.http.result.FollowHelper;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.api.Accounts;
import standin.api.ApiStandIn;
import standin.api.HomeEndpoints;
import standin.game.GameStandIn;

/**
 * The lobby's header buttons: the room list's search, where a room found by its number is joined
 * over the socket and its game opens; the rank lists; the discover page's nearby users. (A room
 * tapped in the list is WolfFlows.enter's.)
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
    public void theRoomListsSearchFindsARoomByNumber() throws Exception {
        start("lobby3");
        GameStandIn.Room room = StandIns.game().createRoom(Defined.GameType.SINGLE, Defined.NumType.NINE);
        room.join(api.accounts.login("ali:lobby9"));

        view(home, "btn_room").performClick();
        Activity list = driver.runUntil(RoomListActivity.class.getName(), 10000, null);
        view(list, "btn_search").performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        StartDriver.type(search, room.roomNo);
        StartDriver.button(search, "btn_sure").performClick();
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
        lobby.locations.put(far.id, "{\"latitude\":\"31.30\",\"longitude\":\"121.50\",\"city\":\" \"}");
        lobby.locations.put(near.id, "{\"latitude\":\"31.24\",\"longitude\":\"121.48\",\"city\":\" \"}");

        view(home, "discover_more").performClick();
        Activity discover = driver.runUntil(DiscoverActivity.class.getName(), 10000, null);
        view(discover, "btn_fans").performClick();
        ViewPager pages = (ViewPager) view(discover, "viewPager");
        DiscoverListFragment sameCity = (DiscoverListFragment) ((TabPagerAdapter) pages.getAdapter()).getItem(1);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && shown.size() < 2; i++) {
            driver.idle(100);
            shown.clear();
            for (Object user : sameCity.getAdapter().getData()) {
                shown.add(((FollowHelper.FollowUser) user).uid);
            }
        }
        assertEquals(1, pages.getCurrentItem());
        assertEquals(Arrays.asList(near.id, far.id), shown);
        assertTrue(lobby.locations.get(me()).contains("31.23"));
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
