/*
 * Runs the mail flow against the API returned by StandIns.api. signIn logs an account in, stores
 * its token, secret and id where the app reads them, and empties the local database.
 * SharedEndpoints then sends that account a mail. One test calls EmailManager directly to sync,
 * claim and reload; the other two open EmailListActivity, refresh it, wait for rows with waitUntil
 * and tap a row and a dialog button. Claimed coins are checked in the server backpack read through
 * SharedEndpoints.
 */
package com.zenmelin.lrs.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.StartDriver;
import com.zenmelin.lrs.manager.db.DBCenter;
import com.zenmelin.lrs.manager.db.pojo.AppEmail;
import com.zenmelin.lrs.module.home.EmailListActivity;
import com.zenmelin.lrs.module.store.ShopFlows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import standin.api.Accounts;
import standin.api.ApiStandIn;
import standin.api.SharedEndpoints;

@RunWith(RobolectricTestRunner.class)
public class EmailManagerTest {

    /**
     * Assigned in signIn, so every test calls signIn before touching it.
     */
    private ApiStandIn api;

    /** A mail with coins arrives from the server, is kept locally, and claiming it fills the bag. */
    @Test
    public void mailIsSyncedAndItsAttachmentClaimed() throws Exception {
        Accounts.Account account = signIn("ali:mail");
        SharedEndpoints shared = api.part(SharedEndpoints.class);
        // The last argument is the attachment; the first test expects its claim to leave 50 coins
        // in the server backpack.
        shared.sendMail(account.id, "奖励", "签到奖励", "10002:50");

        // syncEmails(true) pulls the server's mail and stores it locally; blockingFirst waits for
        // the first list emitted.
        List<AppEmail> emails = EmailManager.getInstance().syncEmails(true).blockingFirst();
        assertEquals(1, emails.size());
        assertEquals("签到奖励", emails.get(0).sender);
        assertTrue(EmailManager.getInstance().isRecipientValid(emails.get(0)));

        // The claim runs on an io thread, and blockingFirst returns the number of mails claimed,
        // here the single one sent.
        int claimed = EmailManager.getInstance().acknowledgeEmails().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(1, claimed);
        assertEquals(50, shared.backpack(account.id).coin);
        // The reloaded local copy marks the claimed mail as starred.
        assertTrue(EmailManager.getInstance().loadEmails().subscribeOn(Schedulers.io()).blockingFirst().get(0).starred);
    }

    /** From the mail list: the mail opened and its coins claimed; the list shows it claimed. */
    @Test
    @SuppressWarnings("unchecked")
    public void aMailClaimedFromTheListShowsItsReward() throws Exception {
        Accounts.Account account = signIn("ali:mailclaim");
        SharedEndpoints shared = api.part(SharedEndpoints.class);
        shared.sendMail(account.id, "奖励", "签到奖励", "10002:30");
        EmailListActivity page = Robolectric.buildActivity(EmailListActivity.class).setup().get();
        RecyclerView rows = StartDriver.find(page.getWindow().getDecorView(), RecyclerView.class);
        BaseQuickAdapter<AppEmail, ?> mails = (BaseQuickAdapter<AppEmail, ?>) rows.getAdapter();
        // The adapter is filled asynchronously after the refresh, so the row is polled for rather
        // than read at once.
        page.onRefresh();
        waitUntil(() -> mails.getData().size() == 1);

        mails.getOnItemClickListener().onItemClick(mails, rows.getChildAt(0), 0);
        // In the dialog opened by the row tap, btn_sure claims the attachment.
        ShopFlows.view(ShopFlows.content(ShadowDialog.getLatestDialog()), "btn_sure").performClick();
        // The claim is answered on another thread, so the test waits for the starred flag before
        // checking the toast and coins.
        waitUntil(() -> mails.getData().get(0).starred);
        assertEquals("领取成功", ShopFlows.toast());
        assertEquals(30, shared.backpack(account.id).coin);
        // The row is rebound after the claim, so the test waits for its giftView to leave VISIBLE
        // and then asserts INVISIBLE, not GONE.
        waitUntil(() -> rows.getChildCount() == 1 && ShopFlows.view(rows.getChildAt(0), "giftView").getVisibility() != View.VISIBLE);
        assertEquals(View.INVISIBLE, ShopFlows.view(rows.getChildAt(0), "giftView").getVisibility());
    }

    /** From the mail list: a mail without attachment opened and deleted; the list no longer shows it. */
    @Test
    @SuppressWarnings("unchecked")
    public void aMailDeletedFromTheListLeavesIt() throws Exception {
        Accounts.Account account = signIn("ali:maildelete");
        // A null attachment gives a mail with nothing to claim; btn_cancel in its dialog deletes
        // it.
        api.part(SharedEndpoints.class).sendMail(account.id, "通知", "欢迎回来", null);
        EmailListActivity page = Robolectric.buildActivity(EmailListActivity.class).setup().get();
        RecyclerView rows = StartDriver.find(page.getWindow().getDecorView(), RecyclerView.class);
        BaseQuickAdapter<AppEmail, ?> mails = (BaseQuickAdapter<AppEmail, ?>) rows.getAdapter();
        page.onRefresh();
        waitUntil(() -> mails.getData().size() == 1);

        mails.getOnItemClickListener().onItemClick(mails, rows.getChildAt(0), 0);
        ShopFlows.view(ShopFlows.content(ShadowDialog.getLatestDialog()), "btn_cancel").performClick();
        // Waits for both the toast and the emptied list, since the delete finishes off the main
        // thread.
        waitUntil(() -> "删除成功".equals(ShopFlows.toast()) && mails.getData().isEmpty());
        assertEquals("删除成功", ShopFlows.toast());
        assertEquals(0, mails.getData().size());
    }

    /** The app's session as its sign-in leaves it, for the account of the channel name. */
    private Accounts.Account signIn(String name) throws Exception {
        api = StandIns.api();
        StandIns.pointApp();
        ProfileStorageUtil.init(AppController.getContext());
        Accounts.Account account = api.accounts.login(name);
        ProfileStorageUtil.setUserToken(account.token);
        ProfileStorageUtil.setUserSecretKey(account.secret);
        // The session key is the account id, the same id the mail was sent to.
        UserSession.getInstance().setSessionKey(account.id);
        // A fresh device: no mail of an earlier test's user kept.
        Completable.fromAction(() -> DBCenter.getInstance().clearAllTables()).subscribeOn(Schedulers.io()).blockingAwait();
        return account;
    }

    /**
     * Polls up to 100 times, idling the main looper for 100 ms and sleeping 20 ms each round. It
     * returns quietly if the check never holds, so the asserts that follow report the failure.
     */
    private static void waitUntil(Callable<Boolean> check) throws Exception {
        // The driver is used only to idle the looper.
        StartDriver driver = new StartDriver(null);
        for (int i = 0; i < 100 && !check.call(); i++) {
            driver.idle(100);
            // the requests answer on their own threads, in real time
            Thread.sleep(20);
        }
    }
}
