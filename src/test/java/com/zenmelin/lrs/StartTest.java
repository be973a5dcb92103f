package com.zenmelin.lrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.store.StoreData;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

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
}
