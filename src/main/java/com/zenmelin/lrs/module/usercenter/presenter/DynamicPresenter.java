/*
 * Loads a user's feed or the square feed in cursor pages and runs praise, delete and wedding
 * lookups on posts, reporting to UserBindContract callbacks on the main thread. Page loads and the
 * local post read call ApiClient or ImageUploadManager directly and hand their Disposables to
 * attach; post actions go through the model with a ResultObserver. Both page loads take the same
 * steps: read the next cursor from the last item, set type 99 on unsupported posts in place, then
 * pass the page to onDynamicLoaded with the cursor that was requested. loadLocalPost builds a
 * single FeedItem from a stored record plus the session user.
 */
package com.zenmelin.lrs.module.usercenter.presenter;

import android.text.TextUtils;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.FeedItem;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.manager.ImageUploadManager;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.db.pojo.UserProfile;
import com.zenmelin.lrs.module.usercenter.model.DynamicRemote;
import com.zenmelin.lrs.module.usercenter.contract.UserBindContract;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Presenter for feed lists and their post actions, backed by DynamicRemote. List pages come from
 * ApiClient directly, and unsupported posts are retagged before display.
 */
public class DynamicPresenter extends BasePresenter<UserBindContract.Presenter, UserBindContract.Model>
        implements UserBindContract.View2 {

    public DynamicPresenter(UserBindContract.Presenter view) {
        super(view);
    }

    /**
     * Nothing is loaded here; each load method has to be called explicitly.
     */
    @Override
    public void start() {

    }

    /**
     * Delegates to newModel, so a subclass can override newModel to supply another
     * UserBindContract.Model in place of DynamicRemote.
     */
    @Override
    protected UserBindContract.Model createModel() {
        return newModel();
    }

    protected UserBindContract.Model newModel() {
        return new DynamicRemote();
    }

    /**
     * Reads the record from ImageUploadManager off the main thread and turns it into one FeedItem
     * for onLocalPostLoaded; a null record leads to no view call.
     */
    @Override
    public void loadLocalPost() {
        attach(ImageUploadManager.getInstance().getRecordForUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserProfile>() {
                    @Override
                    public void accept(UserProfile userProfile) throws Exception {
                        if (userProfile != null) {
                            FeedItem feedItem = new FeedItem();
                            // Avatar and nickname come from the session user, not from the record,
                            // and userId is the session key.
                            feedItem.avatar = UserSession.getInstance().getUser().avatar;
                            feedItem.userId = UserSession.getInstance().getSessionKey();
                            feedItem.nickname = UserSession.getInstance().getUser().nickname;
                            // lastActive fills createTime and, as text, commentPostId: a
                            // lastActive of 42 gives commentPostId "42".
                            feedItem.createTime = userProfile.lastActive;
                            feedItem.commentPostId = String.valueOf(userProfile.lastActive);
                            feedItem.text = userProfile.sign;
                            // remark is split on ':', so "a.jpg:b.jpg" yields two entries. The
                            // length check matters because a remark made only of colons, such as
                            // "::", splits to an empty array, and mediaUrls then stays unset.
                            if (!TextUtils.isEmpty(userProfile.remark)) {
                                String[] strings = userProfile.remark.split(":");
                                if (strings.length > 0) {
                                    // Copied into an ArrayList because Arrays.asList returns a
                                    // fixed-size list, on which later adds or removes would throw.
                                    feedItem.mediaUrls = new ArrayList<String>(Arrays.asList(strings));
                                }
                            }
                            feedItem.expanded = true;
                            getView().onLocalPostLoaded(feedItem);
                        }
                    }
                }));
    }

    /**
     * uid, cursor and count go straight to getDynamicList. The callback gives onDynamicLoaded the
     * requested cursor, while the cursor for the next page travels in pageResult.nextCursor.
     */
    @Override
    public void loadDynamicList(String uid, final String cursor, int count) {
        attach(ApiClient.getApi().getDynamicList(uid, cursor, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<List<FeedItem>>>() {
                    @Override
                    public void accept(ApiResult<List<FeedItem>> feedItemApiResult) throws Exception {
                        if (feedItemApiResult.isSuccess()) {
                            PageResult pageResult = new PageResult();
                            // With five posts whose last postId is "p50", nextCursor is "p50" and
                            // count 5; a null or empty list gives nextCursor null and count 10.
                            if (feedItemApiResult.data != null && feedItemApiResult.data.size() != 0) {
                                pageResult.nextCursor = feedItemApiResult.data.get(feedItemApiResult.data.size() - 1).postId;
                                pageResult.count = feedItemApiResult.data.size();
                            } else {
                                pageResult.nextCursor = null;
                                pageResult.count = 10;
                            }
                            // The null and size check repeats because markUnavailable reads
                            // data.size() and would fail on null. It runs before onDynamicLoaded,
                            // so the view sees the types as changed.
                            if (feedItemApiResult.data != null && feedItemApiResult.data.size() > 0) {
                                markUnavailable(feedItemApiResult);
                            }
                            pageResult.items = feedItemApiResult.data;
                            getView().onDynamicLoaded(cursor, pageResult);
                        }
                    }
                }));
    }

    // Posts of a type this client does not support get type 99
    private void markUnavailable(ApiResult<List<FeedItem>> feedItemApiResult) {
        // Changes the FeedItem objects in place, so the same list later set as pageResult.items
        // carries type 99; an unsupported post keeps every other field as sent.
        for (int i = 0; i < feedItemApiResult.data.size(); i++) {
            FeedItem feedItem = feedItemApiResult.data.get(i);
            if (!feedItem.isSupportedType()) {
                feedItem.postType = 99;
            }
        }
    }

    /**
     * Same paging as loadDynamicList but for the square list, with postIndex as the cursor.
     */
    @Override
    public void loadSquareDynamicList(final String cursor, int count) {
        // Takes no uid; otherwise the request, the check for failed results and the delivery to
        // onDynamicLoaded match loadDynamicList.
        attach(ApiClient.getApi().getSquareDynamicList(cursor, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<List<FeedItem>>>() {
                    @Override
                    public void accept(ApiResult<List<FeedItem>> feedItemApiResult) throws Exception {
                        if (feedItemApiResult.isSuccess()) {
                            PageResult pageResult = new PageResult();
                            if (feedItemApiResult.data != null && feedItemApiResult.data.size() != 0) {
                                // The last item's postIndex, not its postId, becomes nextCursor,
                                // so the square feed pages by a different field than the user
                                // feed.
                                pageResult.nextCursor = feedItemApiResult.data.get(feedItemApiResult.data.size() - 1).postIndex;
                                pageResult.count = feedItemApiResult.data.size();
                            } else {
                                pageResult.nextCursor = null;
                                pageResult.count = 10;
                            }
                            if (feedItemApiResult.data != null && feedItemApiResult.data.size() > 0) {
                                markUnavailable(feedItemApiResult);
                            }
                            pageResult.items = feedItemApiResult.data;
                            getView().onDynamicLoaded(cursor, pageResult);
                        }
                    }
                }));
    }

    /**
     * praise sends the praise request with type 3. Success calls onPraiseChanged with position.
     */
    @Override
    public void praisePost(final int position, String postId) {
        // This subscription is not passed to attach; the result arrives in handleData.
        getModel().praise(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<Object>>() {
                    @Override
                    public void handleData(ApiResult<Object> objectApiResult) {
                        // If the view has detached by the time the response reaches the main
                        // thread, neither the callback nor the toast runs.
                        if (!isViewDetached()) {
                            if (objectApiResult.isSuccess()) {
                                getView().onPraiseChanged(position);
                            } else {
                                ToastUtil.show3(objectApiResult.message);
                            }
                        }
                    }

                    // Stream errors end here with no view call or toast.
                    @Override
                    public void handleError(Throwable throwable) {

                    }
                });
    }

    /**
     * delete deletes with type 3. Success passes position to onPostDeleted.
     */
    @Override
    public void deletePost(final int position, String postId) {
        // position stays in the closure for the callback; the request carries only postId.
        getModel().delete(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<Object>>() {
                    @Override
                    public void handleData(ApiResult<Object> objectApiResult) {
                        // Same detach check as praisePost: a detached view gets neither
                        // onPostDeleted nor the toast.
                        if (!isViewDetached()) {
                            if (objectApiResult.isSuccess()) {
                                getView().onPostDeleted(position);
                            } else {
                                ToastUtil.show3(objectApiResult.message);
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {

                    }
                });
    }

    /**
     * weddingId goes straight to the wedding booking lookup, and its data reaches onWeddingLoaded as
     * received.
     */
    @Override
    public void loadWeddingInfo(String weddingId) {
        getModel().fetchWeddingInfo(weddingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<WeddingInviteInfo>>() {
                    @Override
                    public void handleData(ApiResult<WeddingInviteInfo> weddingInviteInfoApiResult) {
                        // A failed lookup shows the server message, and onWeddingLoaded is not
                        // called.
                        if (!isViewDetached()) {
                            if (weddingInviteInfoApiResult.isSuccess()) {
                                getView().onWeddingLoaded(weddingInviteInfoApiResult.data);
                            } else {
                                ToastUtil.show3(weddingInviteInfoApiResult.message);
                            }
                        }
                    }

                    // Stream errors end here, so the view gets no wedding callback at all.
                    @Override
                    public void handleError(Throwable throwable) {

                    }
                });
    }
}
