package com.zenmelin.lrs.manager.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.db.pojo.AppEmail;
import com.zenmelin.lrs.manager.db.pojo.RankMember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class DBCenterTest {

    private DBCenter db;

    @Before
    public void setUp() {
        ProfileStorageUtil.init(AppController.getContext());
        UserSession.getInstance().setSessionKey("42");
        db = DBCenter.getInstance();
        // The database stays open from one test to the next, as in the app from one screen to the next.
        off(() -> {
            db.clearAllTables();
            return true;
        });
    }

    /** Room refuses the main thread, as the app's managers do its work on others. */
    private static <T> T off(Callable<T> work) {
        return Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static AppEmail email(String id, long created, long expires, boolean read) {
        AppEmail email = new AppEmail();
        email.id = id;
        email.createTime = created;
        email.expireTime = expires;
        email.read = read;
        email.sender = "body " + id;
        return email;
    }

    /** Mails still valid at the given time, newest first; unread ones counted apart. */
    @Test
    public void emailQueriesFilterByExpiry() {
        off(() -> {
            db.getEmailDao().insert(email("old", 100, 999, false), email("new", 300, 5000, false),
                    email("read", 200, 5000, true));
            return true;
        });
        List<AppEmail> recent = db.getEmailDao().getRecentEmails(1000).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(Arrays.asList("new", "read"), Arrays.asList(recent.get(0).id, recent.get(1).id));
        assertEquals("body new", recent.get(0).sender);
        assertEquals(Integer.valueOf(1), db.getEmailDao().countUnread(1000).blockingFirst());
    }

    /** The cached user cards are replaced by id and found by their ids. */
    @Test
    public void userCardsAreReplacedById() {
        RankMember first = RankMember.ofId("7");
        first.nickname = "a";
        RankMember second = RankMember.ofId("7");
        second.nickname = "b";
        List<RankMember> found = off(() -> {
            db.getSongHistoryDao().insert(first);
            db.getSongHistoryDao().insert(second);
            return db.getSongHistoryDao().getByIds(Arrays.asList("7", "8"));
        });
        assertEquals(Arrays.asList("b"), Arrays.asList(found.get(0).nickname));
        assertEquals(1, found.size());
        assertNull(off(() -> {
            db.getSongHistoryDao().delete(second);
            return java.util.Optional.ofNullable(db.getSongHistoryDao().getById("7"));
        }).orElse(null));
    }
}
