/*
 * Puts data on the API before the profile opens: a gift from a second account, a credit change of
 * -5, that account as guardian, and one finished game won by the user. It then opens the user's
 * own profile and walks from it to the combat, gift, credit and rules pages and to the guardians'
 * list. Each page loads asynchronously, so every check follows a loop that idles the driver 100 ms
 * at a time, up to 50 or 100 times. None of these waits fails on timeout, which is why an assert
 * follows each one. The profile activity stays alive under the child pages, and its views are used
 * again at the end.
 */
package com.zenmelin.lrs.module.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2;
import com.zenmelin.lrs.module.wedding.ui.WatcherRankListActivity;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.Accounts;
import standin.api.ProfileEndpoints;
import standin.api.WeddingEndpoints;
import standin.game.GameStandIn;

/**
 * From one's own profile: the credit score its records make, the combat record of the game
 * server's finished games, the gifts received, the credit page with its records and its rules, and
 * the guardians' list.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRecordsTest {

    /**
     * Must be started before the API is touched, because start sets flows.api.
     */
    private final ProfileFlows flows = new ProfileFlows();

    @Test
    public void giftsCreditAndRulesFromTheProfile() throws Exception {
        Activity home = flows.start("recorder");
        Accounts.Account me = flows.api.accounts.byId(UserSession.getInstance().getSessionKey());
        // Logs in a second account, which sends the gift and becomes the guardian.
        Accounts.Account giver = flows.api.accounts.login("ali:giver");
        ProfileEndpoints profiles = flows.api.part(ProfileEndpoints.class);
        profiles.receiveGift(me.id, giver, "玫瑰", "", 3);
        profiles.addCredit(me.id, "逃跑", -5);
        // Makes the giver a guardian of the user with value 30, so the profile can offer the
        // guardians' list.
        flows.api.part(WeddingEndpoints.class).setGuardian(me.id, giver.id, 30);
        GameStandIn game = StandIns.game();
        game.finished(game.createRoom(Defined.GameType.SINGLE, Defined.NumType.NINE), me.id, true, "wolf");

        UserDetailActivityV2.startWithEditable(home, ChatOne.create(me.avatar, me.nickname, me.id), true);
        Activity profile = flows.next(UserDetailActivityV2.class);
        flows.waitForText(profile, "nickname", me.nickname);
        flows.waitForText(profile, "text03", "95分");
        // waitForText returns silently after about ten seconds, so this assert is what fails the
        // test when the score never shows.
        assertEquals("95分", ProfileFlows.text(profile, "text03"));

        ProfileFlows.view(profile, "user_stat").performClick();
        Activity combat = flows.next(UserCombatGainsActivity.class);
        // the header, then the rows of all games, standard games and entertainment games
        View standard = ((ViewGroup) ProfileFlows.view(combat, "recyclerView")).getChildAt(2);
        // One finished standard game gives a win count of "1".
        assertEquals("1", ((TextView) standard.findViewById(ResourceHelper.getIdId("tv_total_win"))).getText().toString());
        assertEquals("100%", ProfileFlows.text(combat, "lr_win_percent_view"));
        // Finishing the combat page returns to the profile, whose views are clicked next.
        combat.finish();

        ProfileFlows.view(profile, "more_gift").performClick();
        Activity gifts = flows.next(RecentGiftActivity.class);
        RecyclerView giftList = (RecyclerView) ProfileFlows.view(gifts, "recyclerView");
        // The gift list fills only after its request answers, so the loop waits while the adapter
        // is empty, up to five seconds.
        for (int i = 0; i < 50 && giftList.getAdapter().getItemCount() == 0; i++) {
            flows.driver.idle(100);
        }
        assertEquals(1, giftList.getAdapter().getItemCount());
        gifts.finish();

        ProfileFlows.view(profile, "user_credit").performClick();
        Activity credit = flows.next(UserDetailCreditActivity.class);
        RecyclerView records = (RecyclerView) ProfileFlows.view(credit, "recyclerView");
        for (int i = 0; i < 50 && records.getAdapter().getItemCount() == 0; i++) {
            flows.driver.idle(100);
        }
        assertEquals(1, records.getAdapter().getItemCount());

        ProfileFlows.view(credit, "btn_rule").performClick();
        Activity rules = flows.next(CreditRuleActivity.class);
        // The rules text is empty until fetched; the check looks only at its first rule.
        for (int i = 0; i < 50 && ProfileFlows.text(rules, "tv_punish_config").isEmpty(); i++) {
            flows.driver.idle(100);
        }
        assertTrue(ProfileFlows.text(rules, "tv_punish_config").startsWith("1、信誉积分低于80分"));

        View watchersMore = ProfileFlows.view(profile, "watcher_more");
        // The guardians' "more" view is shown only after the guardians load, so the click waits
        // for it.
        for (int i = 0; i < 50 && watchersMore.getVisibility() != View.VISIBLE; i++) {
            flows.driver.idle(100);
        }
        watchersMore.performClick();
        Activity watchers = flows.next(WatcherRankListActivity.class);
        // Polls until some TextView in the list shows the giver's nickname exactly.
        for (int i = 0; i < 50 && !shows(watchers, giver.nickname); i++) {
            flows.driver.idle(100);
        }
        assertTrue(shows(watchers, giver.nickname));
    }

    /**
     * Walks every TextView under the page's decor view and compares its whole text with
     * contentEquals, so a partial match gives false.
     */
    private static boolean shows(Activity page, String text) {
        for (TextView view : StartDriver.all(page.getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return true;
            }
        }
        return false;
    }
}
