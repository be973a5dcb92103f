package com.zenmelin.lrs.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.StandIns;
import com.zenmelin.lrs.manager.db.pojo.AppEmail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.schedulers.Schedulers;
import standin.api.Accounts;
import standin.api.ApiStandIn;
import standin.api.SharedEndpoints;

@RunWith(RobolectricTestRunner.class)
public class EmailManagerTest {

    /** A mail with coins arrives from the server, is kept locally, and claiming it fills the bag. */
    @Test
    public void mailIsSyncedAndItsAttachmentClaimed() throws Exception {
        ApiStandIn api = StandIns.api();
        StandIns.pointApp();
        ProfileStorageUtil.init(AppController.getContext());
        Accounts.Account account = api.accounts.login("ali:mail");
        ProfileStorageUtil.setUserToken(account.token);
        ProfileStorageUtil.setUserSecretKey(account.secret);
        UserSession.getInstance().setSessionKey(account.id);
        SharedEndpoints shared = api.part(SharedEndpoints.class);
        shared.sendMail(account.id, "奖励", "签到奖励", "10002:50");

        List<AppEmail> emails = EmailManager.getInstance().syncEmails(true).blockingFirst();
        assertEquals(1, emails.size());
        assertEquals("签到奖励", emails.get(0).sender);
        assertTrue(EmailManager.getInstance().isRecipientValid(emails.get(0)));

        int claimed = EmailManager.getInstance().acknowledgeEmails().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(1, claimed);
        assertEquals(50, shared.backpack(account.id).coin);
        assertTrue(EmailManager.getInstance().loadEmails().subscribeOn(Schedulers.io()).blockingFirst().get(0).starred);
    }
}
