/*
 * Static wrappers around the HTTP API for follow, blacklist, chat, family and wedding requests.
 * Most of them return the API observable untouched. The blacklist calls also keep the chat client
 * in step: block and unblock change the IM client's block list alongside the server, using ids
 * passed through AppConfig.prefixWithEnv, and syncBlacklist refills an empty IM blacklist from the
 * server. Only syncBlacklist subscribes on its own. Every other method returns a cold observable,
 * so the caller subscribes, picks threads and triggers the request.
 */
package com.zenmelin.lrs.module.basic;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.zenmelin.app.chat.ChatManager;
import com.zenmelin.lrs.event.BlackListEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.body.ContentBody;
import com.zenmelin.lrs.http.body.PrivateMessageBody;
import com.zenmelin.lrs.http.body.RoomInviteBody;
import com.zenmelin.lrs.http.result.ClanResults;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.result.NoticeResult;
import com.zenmelin.lrs.http.result.UserBriefResult;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.wolf.common.callback.ItemClickCallback;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.misc.EmptyValue;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RelationApi {

    /**
     * Packs roomNo and uid into one RoomInviteBody; the follow relation returned comes straight
     * from the server response.
     */
    public static Observable<ApiResult<FollowHelper.FollowRelation>> follow(String uid, String roomNo) {
        return ApiClient.getApi().follow(RoomInviteBody.create(roomNo, uid));
    }

    public static Observable<ApiResult<FollowHelper.FollowRelation>> unfollow(String uid) {
        return ApiClient.getApi().unfollow(uid);
    }

    public static Observable<Boolean> block(final String uid) {
        // The local side effects run in doOnNext before the map, so a subscriber sees true only
        // after the IM block, the conversation clear and the BlackListEvent have happened. A
        // failed result skips all three and maps to false.
        return ApiClient.getApi().black(uid).doOnNext(new Consumer<ApiResult<Object>>() {
            @Override
            public void accept(ApiResult<Object> objectApiResult) throws Exception {
                if (objectApiResult.isSuccess()) {
                    // The IM client is given the env-prefixed id here, as in unblock and
                    // syncBlacklist, so all three must use the same prefixing for entries to
                    // match.
                    ChatManager.getInstance().getImClient().blockUser(AppConfig.prefixWithEnv(uid));
                    ChatManager.getInstance().getMessenger().clearConversation(AppConfig.prefixWithEnv(uid), true);
                    EventBus.getDefault().post(new BlackListEvent());
                }
            }
        }).map(new Function<ApiResult<Object>, Boolean>() {
            @Override
            public Boolean apply(ApiResult<Object> objectApiResult) throws Exception {
                return objectApiResult.isSuccess();
            }
        });
    }

    public static Observable<Boolean> unblock(final String uid) {
        // zip subscribes to both sources, so the local IM unblock runs on subscription even when
        // the server call later fails. zip then pairs the one server result with the one
        // placeholder value.
        return Observable.zip(ApiClient.getApi().unblack(uid), Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
                ChatManager.getInstance().getImClient().unblockUser(AppConfig.prefixWithEnv(uid));
                emitter.onNext(EmptyValue.INSTANCE);
                emitter.onComplete();
            }
        }), new BiFunction<ApiResult<Object>, Object, Boolean>() {
            @Override
            public Boolean apply(@NonNull ApiResult<Object> objectApiResult, @NonNull Object o) throws Exception {
                // The result is true only when the server reports success; the second value is
                // just the placeholder emitted above.
                return objectApiResult.isSuccess() && o != null;
            }
        });
    }

    /**
     * The subscription below is not kept, which is why the CheckResult lint is suppressed.
     */
    @SuppressLint("CheckResult")
    public static void syncBlacklist() {
        ChatManager.getInstance().getImClient().fetchBlacklist(new ItemClickCallback<List<String>>() {
            @Override
            public void onResult(List<String> list) {
                // The server list is fetched only when the IM client reports an empty blacklist. A
                // non-empty local list is left as it is, with nothing merged into it.
                if (list.size() == 0) {
                    // A single request is made and no further pages are followed, so only the
                    // items in this one response reach the IM client.
                    ApiClient.getApi().blacks(null, 10000).toFlowable(BackpressureStrategy.LATEST)
                            .map(new Function<ApiResult<PageResult<UserBriefResult.UserBrief>>, List<String>>() {
                                @Override
                                public List<String> apply(ApiResult<PageResult<UserBriefResult.UserBrief>> pageResultApiResult) throws Exception {
                                    List<String> rets = new ArrayList<>();
                                    // A failed result, or missing data or items, yields an empty
                                    // list, and that empty list is still passed on to
                                    // syncBlacklist.
                                    if (pageResultApiResult.isSuccess() && pageResultApiResult.data != null && pageResultApiResult.data.items != null) {
                                        AppLogger.logTagged("AgoraIM", "the black network container size =" + pageResultApiResult.data.items.size());
                                        for (UserBriefResult.UserBrief ub : pageResultApiResult.data.items) {
                                            rets.add(AppConfig.prefixWithEnv(ub.id));
                                        }
                                    }
                                    return rets;
                                }
                            }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<String>>() {
                                   @Override
                                   public void accept(List<String> list) throws Exception {
                                       // Runs on the main thread because of the observeOn above.
                                       ChatManager.getInstance().getImClient().syncBlacklist(list);
                                   }
                               },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            // Errors are only printed; the IM blacklist stays as
                                            // it was fetched.
                                            throwable.printStackTrace();
                                        }
                                    });
                }
            }
        });

    }

    public static Observable<ApiResult<Object>> startChat(String uid, String ticket) {
        // Wraps uid and ticket into one PrivateMessageBody for the chat-start request.
        return ApiClient.getApi().chattingBi(new PrivateMessageBody(uid, ticket));
    }

    public static Observable<ApiResult<Object>> checkMessage(String word, String aid) {
        // The word is passed as its own argument, while aid travels inside a ContentBody.
        return ApiClient.getApi().checkMessage(word, new ContentBody(aid));
    }

    public static Observable<ApiResult<Object>> handleFamilyApply(String id, boolean agree) {
        // Integer.parseInt throws NumberFormatException for a non-numeric id, and it does so at
        // call time, before any observable exists.
        return ApiClient.getApi().dealWithFamilyApply(Integer.parseInt(id), agree);
    }

    public static Observable<ApiResult<NoticeResult>> loadFamilyNotice(String id, int page) {
        return ApiClient.getApi().getFamilyNotice(id, page);
    }

    public static Observable<ApiResult<ClanResults.ClanResult>> loadFamilyDetail(String id) {
        return ApiClient.getApi().getFamilyDetail(id);
    }

    public static Observable<ApiResult<WeddingInviteInfo>> loadWeddingBooking(String wid) {
        return ApiClient.getApi().getWeddingBookingInfo(wid);
    }
}
