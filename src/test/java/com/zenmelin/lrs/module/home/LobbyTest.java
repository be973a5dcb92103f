package com.zenmelin.lrs.module.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.module.home.rank.RankListActivity;
import com.zenmelin.wolf.common.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.Accounts;
import standin.api.ApiStandIn;
import standin.api.HomeEndpoints;

/**
 * The lobby's rank button: the rank lists with the server's board. (Its room button, the room list
 * and a room joined from it are WolfFlows.enter's.)
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {

    private final StartDriver driver = new StartDriver(null);

    private ApiStandIn api;

    private Activity home;

    private void start(final String user) throws Exception {
        api = StandIns.api();
        StandIns.pointApp();
        driver.launch();
        home = driver.runUntil("com.zenmelin.lrs.module.index.HomeActivity", 60000, StartDriver.signIn(user, null));
        driver.idle(1000);
    }

    private static View view(Activity page, String id) {
        return page.getWindow().getDecorView().findViewById(ResourceHelper.getIdId(id));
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
