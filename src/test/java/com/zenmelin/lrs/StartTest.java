package com.zenmelin.lrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.ServerAddressManager;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.store.StoreData;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.api.Accounts;
import standin.game.GameStandIn;

/**
 * The start: from the launcher, the privacy notice agreed and the channel's sign-in as a new
 * player, the app signs in to the API, opens the lobby with its four tabs and signs in to the game
 * server's lobby.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherSignsInAndOpensTheLobby() throws Exception {
        StandIns.pointApp();
        StartDriver start = new StartDriver(null);
        start.launch();
        Activity home = start.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn("starter", null));
        assertNotNull(home);

        Accounts.Account account = StandIns.api().accounts.byToken(ProfileStorageUtil.getUserToken());
        assertNotNull(account);
        assertEquals(account.id, UserSession.getInstance().getUserId());
        ViewPager tabs = home.findViewById(ResourceHelper.getIdId("viewPager"));
        assertEquals(4, tabs.getAdapter().getCount());

        // The lobby tab signs in to the game server's lobby with the session of the API's login.
        start.idle(3000);
        boolean lobby = false;
        for (GameStandIn.Session session : StandIns.game().sessions()) {
            lobby |= session.lobby && session.account != null && account.id.equals(session.account.id);
        }
        assertTrue(lobby);
        // The start releases the game sounds and reads the home towns the profile's picker offers.
        assertTrue(new File(home.getFilesDir(), "game_music/button.m4a").exists());
        assertFalse(StoreData.getInstance().getCityNames().isEmpty());
    }

    /**
     * With the API unreachable, the launcher asks to sign in again every 6 s; once the launcher is
     * closed, it asks no more.
     */
    @Test
    public void aClosedLauncherStopsRetryingTheSignIn() throws Exception {
        StandIns.pointApp();
        int down;
        try (ServerSocket free = new ServerSocket(0)) {
            down = free.getLocalPort();
        }
        ReflectionHelpers.setField(ServerAddressManager.getInstance(), "url", "http://localhost:" + down + "/");
        ReflectionHelpers.setStaticField(ApiClient.class, "instance", null);
        try {
            StartDriver start = new StartDriver(null);
            start.launch();
            List<Dialog> signIns = new ArrayList<>();
            Callable<Integer> answer = () -> {
                Dialog dialog = start.newDialog();
                if (dialog != null && StartDriver.find(dialog.getWindow().getDecorView(), EditText.class) != null) {
                    signIns.add(dialog);
                }
                if (dialog != null) {
                    StartDriver.signIn("retrier", null).onDialog(dialog);
                }
                return signIns.size();
            };
            start.waitUntil(() -> answer.call() >= 2, 30000);
            assertEquals(2, signIns.size());

            start.top().finish();
            start.waitUntil(() -> answer.call() >= 3, 12000);
            assertEquals(2, signIns.size());
        } finally {
            ReflectionHelpers.setStaticField(ApiClient.class, "instance", null);
            StandIns.pointApp();
        }
    }
}
