/*
 * Caches RankMember records by id in a HashMap backed by a local database table reached through
 * DBCenter, and fetches missing records from the server. getUser reads memory first; on a miss it
 * loads the row on a TaskScheduler task and posts a MainThreadEvent once the row is cached.
 * loadUsers and loadFamilyDetails narrow an id list through memory, then the database, then the
 * API, and post one event on the main thread if anything was added. refreshUser and refreshFamily
 * always ask the server and overwrite the cached entry.
 */
package com.zenmelin.lrs.manager;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.lrs.event.MainThreadEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.ClanResults;
import com.zenmelin.lrs.manager.db.DBCenter;
import com.zenmelin.lrs.manager.db.pojo.RankMember;
import com.zenmelin.wolf.common.task.TaskScheduler;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import org.reactivestreams.Publisher;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class UserInfoCache {

    /**
     * volatile so the double-checked lock in getInstance never hands another thread a partly built
     * instance.
     */
    private volatile static UserInfoCache instance;

    private UserInfoCache() {
    }

    public static UserInfoCache getInstance() {
        if (instance == null) {
            synchronized (UserInfoCache.class) {
                if (instance == null) {
                    instance = new UserInfoCache();
                }
            }
        }
        return instance;
    }

    /**
     * Guarded by this object's lock. Every method that touches the map directly is synchronized,
     * and the remaining paths reach it only through those methods.
     */
    private HashMap<String, RankMember> userCache = new HashMap<>();

    /**
     * 保存用户信息
     *
     * @param user 用户信息
     */
    public void saveUser(final RankMember user) {
        saveUser(user, false);
    }

    /**
     * Memory is updated first and the database insert is queued on TaskScheduler afterwards. The
     * map therefore already holds the user when this returns, while the row is written later.
     * lastStage true overwrites an entry with the same id; false keeps the existing one.
     */
    public void saveUser(final RankMember user, boolean lastStage) {
        cacheUser(user, lastStage);
        ChatManager.log("用户%s的信息将插入到本地", user.id);
        TaskScheduler.submit(new Runnable() {
            @Override
            public void run() {
                DBCenter.getInstance().getSongHistoryDao().insert(user);
            }
        });
    }

    /**
     * Goes through saveUser with lastStage false, so an existing entry is kept and a database
     * insert is queued either way.
     */
    public void cacheUser(final RankMember user) {
        saveUser(user, false);
    }

    /**
     * Example: with id "7" already cached, lastStage false leaves the old object in place and
     * lastStage true replaces it. A null user throws when user.id is read, before anything is
     * stored.
     */
    public synchronized void cacheUser(final RankMember user, boolean lastStage) {
        if (lastStage || !userCache.containsKey(user.id)){
            userCache.put(user.id, user);
            ChatManager.log("用户%s的信息将插入到内存", user.id);
        }
    }

    /**
     * Each user goes through cacheUser, which already queues a per-user insert; the batch
     * insertAll is queued in addition, after the loop.
     */
    private void cacheUsers(final List<RankMember> users) {
        for (RankMember u : users) {
            cacheUser(u);
        }
        ChatManager.log("总共%d位用户的信息将插入到本地", users.size());
        TaskScheduler.submit(new Runnable() {
            @Override
            public void run() {
                DBCenter.getInstance().getSongHistoryDao().insertAll(users);
            }
        });
    }

    /**
     * A null id does nothing. The map entry is removed at once, while the database delete runs
     * later on TaskScheduler with a RankMember built by ofId.
     */
    public synchronized void removeUser(final String id) {
        if (id != null) {
            userCache.remove(id);
            TaskScheduler.submit(new Runnable() {
                @Override
                public void run() {
                    DBCenter.getInstance().getSongHistoryDao().delete(RankMember.ofId(id));
                }
            });
        }
    }

    private synchronized boolean isCached(String id) {
        return userCache.containsKey(id);
    }

    private synchronized RankMember getCached(String id) {
        return userCache.get(id);
    }

    /**
     * 从本地获取用户信息
     *
     * @param id 用户id
     * @return 用户信息
     */
    @Nullable
    public synchronized RankMember getUser(String id) {
        // A miss returns null right away. The database read then runs on TaskScheduler; if it
        // finds the row, it caches it and posts a MainThreadEvent so listeners can call getUser
        // again. If no row is found, nothing is posted.
        if (id == null) return null;
        RankMember rankMember = userCache.get(id);
        if (rankMember == null) {
            ChatManager.log("客户端将从本地尝试获取用户%s的信息", id);
            TaskScheduler.submit(new Runnable() {
                @Override
                public void run() {
                    RankMember user = DBCenter.getInstance().getSongHistoryDao().getById(id);
                    if (user != null) {
                        ChatManager.log("客户端从本地获取到了用户%s的信息，准备更新", id);
                        // Runs on the task thread outside getUser's lock; cacheUser takes the lock
                        // itself.
                        cacheUser(user);
                        EventBus.getDefault().post(new MainThreadEvent());
                    }
                }
            });
        }else {
            ChatManager.log("客户端从内存中直接获取到了用户%s的信息", id);
        }
        return rankMember;
    }

    @SuppressLint("CheckResult")
    public void loadUsers(final List<String> ids) {
        // The ids list is edited in place by iterator.remove and removeAll, so it must be mutable.
        // The caller sees it shrink to the ids that were left for the server.
        if (ids == null || ids.size() <= 0) return;
        // A one-element array, so the anonymous callbacks can set it. It is written on the io
        // thread and read in the main-thread consumer.
        final boolean[] changed = {false};
        Flowable.create(new FlowableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(FlowableEmitter<List<String>> emitter) throws Exception {
                // Step one drops ids already in memory. Example: ids [a, b, c] with a cached
                // leaves [b, c].
                Iterator<String> iterator = ids.iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    if (isCached(next)) {
                        ChatManager.log("客户端内存中已经存在用户%s的信息", next);
                        iterator.remove();
                    }
                }

                if (ids.size() > 0) {
                    // Step two caches the rows found in the database and removes their ids.
                    // Continuing the example, a row for b leaves [c] for the server.
                    List<RankMember> songHistories = DBCenter.getInstance().getSongHistoryDao().getByIds(ids);
                    if (songHistories != null && songHistories.size() > 0) {
                        ChatManager.log("总共%d位用户的信息从本地获取", songHistories.size());
                        List<String> idCache = new ArrayList<>(songHistories.size());
                        for (RankMember user : songHistories) {
                            cacheUser(user);
                            idCache.add(user.getId());
                        }
                        changed[0] = true;
                        ids.removeAll(idCache);
                    }
                }

                emitter.onNext(ids);
                emitter.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.DROP).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<List<String>, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(final List<String> memberIds) throws Exception {
                        // Step three sends only the ids found nowhere locally to userCells. An
                        // empty list short-circuits to false without a request, and an
                        // unsuccessful or empty reply also maps to false.
                        if (memberIds.size() > 0) {
                            ChatManager.log("总共%d位用户的信息需要从后台获取", memberIds.size());
                            return ApiClient.getApi().userCells(memberIds)
                                    .map(new Function<ApiResult<List<RankMember>>, Boolean>() {
                                        @Override
                                        public Boolean apply(ApiResult<List<RankMember>> result) throws Exception {
                                            if (result.isSuccess() && result.data != null && result.data.size() > 0) {
                                                cacheUsers(result.data);
                                                changed[0] = true;
                                                return true;
                                            } else {
                                                return false;
                                            }
                                        }
                                    });
                        }
                        return Flowable.just(false);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The emitted Boolean is ignored and only the flag decides. A database hit
                        // therefore still posts the event when the server reply maps to false. If
                        // any step throws, the empty error consumer swallows it and nothing is
                        // posted, even after a database hit.
                        if (changed[0]) {
                            EventBus.getDefault().post(new MainThreadEvent());
                            ChatManager.log("用户信息获取成功，刷新会话列表");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @SuppressLint("CheckResult")
    public void loadFamilyDetails(final List<String> ids) {
        // Uses the same memory and database narrowing as loadUsers and edits the caller's list the
        // same way; only the server step differs.
        if (ids == null || ids.size() <= 0) return;
        final boolean[] changed = {false};
        Flowable.create(new FlowableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(FlowableEmitter<List<String>> emitter) throws Exception {
                Iterator<String> iterator = ids.iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    if (isCached(next)) {
                        ChatManager.log("客户端内存中已经存在用户%s的信息", next);
                        iterator.remove();
                    }
                }

                if (ids.size() > 0) {
                    List<RankMember> songHistories = DBCenter.getInstance().getSongHistoryDao().getByIds(ids);
                    if (songHistories != null && songHistories.size() > 0) {
                        ChatManager.log("总共%d位用户的信息从本地获取", songHistories.size());
                        List<String> idCache = new ArrayList<>(songHistories.size());
                        for (RankMember user : songHistories) {
                            cacheUser(user);
                            idCache.add(user.getId());
                        }
                        changed[0] = true;
                        ids.removeAll(idCache);
                    }
                }

                emitter.onNext(ids);
                emitter.onComplete();
            }
        }, io.reactivex.BackpressureStrategy.DROP).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<List<String>, Publisher<Boolean>>() {
                    @Override
                    public Publisher<Boolean> apply(final List<String> memberIds) throws Exception {
                        if (memberIds.size() > 0) {
                            ChatManager.log("总共%d位用户的信息需要从后台获取", memberIds.size());
                            // Only the first remaining id is sent to getFamilyDetailV2. The reply
                            // becomes a RankMember holding the clan id, avatar, name and rank, and
                            // is stored through saveUser, which keeps any existing entry under
                            // that id.
                            String id = memberIds.get(0);
                            return ApiClient.getApi().getFamilyDetailV2(id)
                                    .map(new Function<ApiResult<ClanResults.ClanResult>, Boolean>() {
                                        @Override
                                        public Boolean apply(ApiResult<ClanResults.ClanResult> result) throws Exception {
                                            if (result.isSuccess() && result.data != null) {
                                                RankMember rankMember = new RankMember();
                                                rankMember.id = result.data.getClanId();
                                                rankMember.avatar = result.data.getClanAvatar();
                                                rankMember.nickname= result.data.getClanName();
                                                rankMember.rank = result.data.getURank();
                                                saveUser(rankMember);
                                                changed[0] = true;
                                                return true;
                                            } else {
                                                return false;
                                            }
                                        }
                                    });
                        }
                        return Flowable.just(false);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (changed[0]) {
                            EventBus.getDefault().post(new MainThreadEvent());
                            ChatManager.log("用户信息获取成功，刷新会话列表");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 从服务器更新用户信息
     *
     * @param id 用户id
     */
    public void refreshUser(String id) {
        // Always queries the server, skipping memory and the database. isSuccess is not checked:
        // any reply with a non-empty data list counts, and only its first element is used.
        ChatManager.log("客户端从服务器获取用户%s的信息", id);
        ApiClient.getApi().userCells(Collections.singletonList(id))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(new Consumer<ApiResult<List<RankMember>>>() {
                    @Override
                    public void accept(ApiResult<List<RankMember>> listApiResult) throws Exception {
                        if (listApiResult != null && listApiResult.data != null && listApiResult.data.size() > 0) {
                            RankMember rankMember = listApiResult.data.get(0);
                            ChatManager.log("客户端从服务器获取到了用户%s的信息，准备更新", rankMember.id);
                            RankMember cachedUser = getCached(rankMember.getId());
                            // An event carrying the id is posted only when a cached copy exists
                            // and differs by equals, so a first-time fetch posts nothing. The
                            // event is posted before saveUser replaces the entry.
                            if (cachedUser != null && !cachedUser.equals(rankMember)) {
                                EventBus.getDefault().post(new MainThreadEvent(cachedUser.getId()));
                            }
                            saveUser(rankMember, true);
                        }
                    }
                })
                .subscribe(new Consumer<ApiResult<List<RankMember>>>() {
                    @Override
                    public void accept(ApiResult<List<RankMember>> listApiResult) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Does for a clan what refreshUser does for a user. The family detail is mapped to a
     * RankMember keyed by clan id, compared with the cached entry, then stored with lastStage
     * true. Only the presence of data is checked, not isSuccess.
     */
    public void refreshFamily(String id) {
        ApiClient.getApi().getFamilyDetailV2(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(new Consumer<ApiResult<ClanResults.ClanResult>>() {
                    @Override
                    public void accept(ApiResult<ClanResults.ClanResult> listApiResult) throws Exception {
                        if (listApiResult != null && listApiResult.data != null) {
                            RankMember rankMember = new RankMember();
                            rankMember.id = listApiResult.data.getClanId();
                            rankMember.avatar = listApiResult.data.getClanAvatar();
                            rankMember.nickname= listApiResult.data.getClanName();
                            rankMember.rank = listApiResult.data.getURank();
                            RankMember cachedUser = getCached(rankMember.getId());
                            if (cachedUser != null && !cachedUser.equals(rankMember)) {
                                EventBus.getDefault().post(new MainThreadEvent(cachedUser.getId()));
                            }
                            saveUser(rankMember, true);
                        }
                    }
                })
                .subscribe(new Consumer<ApiResult<ClanResults.ClanResult>>() {
                    @Override
                    public void accept(ApiResult<ClanResults.ClanResult> listApiResult) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
