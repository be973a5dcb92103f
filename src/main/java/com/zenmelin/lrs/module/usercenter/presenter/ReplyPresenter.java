/*
 * Runs the actions of a detail page: praise, comment, discuss, loading the post, comment and
 * wedding details, and deleting posts or comments. Each request runs on the io scheduler and
 * reports on the main thread to UserDetailContract callbacks, but only while the view is still
 * attached. Successful comment and discuss calls both end in the view's loadAll rather than in a
 * callback carrying data. Failures show the server message as a toast, with a fixed text for code
 * 525 on comment detail. Only deleteComment hands its Disposable to attach; each other call
 * subscribes a ResultObserver.
 */
package com.zenmelin.lrs.module.usercenter.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.FeedItem;
import com.zenmelin.lrs.http.result.PostComment;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.module.usercenter.model.CommentRemote;
import com.zenmelin.lrs.module.usercenter.contract.UserDetailContract;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for detail pages, backed by CommentRemote. Most calls go through the model, but
 * deleteComment calls delete directly.
 */
public class ReplyPresenter extends BasePresenter<UserDetailContract.Presenter, UserDetailContract.Model>
        implements UserDetailContract.View2 {

    public ReplyPresenter(UserDetailContract.Presenter view) {
        super(view);
    }

    /**
     * Delegates to newModel, so a subclass can override newModel to supply another
     * UserDetailContract.Model in place of CommentRemote.
     */
    @Override
    protected UserDetailContract.Model createModel() {
        return newModel();
    }

    /**
     * Nothing is loaded here; each load method has to be called explicitly.
     */
    @Override
    public void start() {

    }

    protected UserDetailContract.Model newModel() {
        return new CommentRemote();
    }

    /**
     * Sends code and key to the praise endpoint through the model. Success only calls
     * onPraiseChanged.
     */
    @Override
    public void praise(int code, String key) {
        getModel().praise(code, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<Object>>() {
                    @Override
                    public void handleData(ApiResult<Object> objectApiResult) {
                        // A detached view gets neither the callback nor the toast.
                        if (!isViewDetached()) {
                            if (objectApiResult.isSuccess()) {
                                getView().onPraiseChanged();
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
     * postId and remark become a PostCommentBody inside CommentRemote; success calls loadAll
     * without passing along any result data.
     */
    @Override
    public void comment(String postId, String remark) {
        getModel().comment(postId, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<Object>>() {
                    @Override
                    public void handleData(ApiResult<Object> objectApiResult) {
                        // Same detach check and toast on failure as in the other actions of this
                        // class.
                        if (!isViewDetached()) {
                            if (objectApiResult.isSuccess()) {
                                getView().loadAll();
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
     * key, code and remark go into a ChatMessageBody in that order; the outcome is handled just as
     * in comment, ending in loadAll.
     */
    @Override
    public void discuss(String key, int code, String remark) {
        getModel().discuss(key, code, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<Object>>() {
                    @Override
                    public void handleData(ApiResult<Object> objectApiResult) {
                        if (!isViewDetached()) {
                            if (objectApiResult.isSuccess()) {
                                getView().loadAll();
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
     * Fetches one FeedItem by key and hands it to handleSummary as received; unlike the page loads
     * in DynamicPresenter, unsupported post types are not set to 99 here.
     */
    @Override
    public void loadDynamicDetail(String key) {
        getModel().getDynamicDetail(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<FeedItem>>() {
                    @Override
                    public void handleData(ApiResult<FeedItem> feedItemApiResult) {
                        // A failed lookup shows the server message; handleSummary is not called.
                        if (!isViewDetached()) {
                            if (feedItemApiResult.isSuccess()) {
                                getView().handleSummary(feedItemApiResult.data);
                            } else {
                                ToastUtil.show3(feedItemApiResult.message);
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {

                    }
                });
    }

    /**
     * Goes through fetchResult, which reads the comment-detail endpoint, and hands the data to
     * handleResult as received.
     */
    @Override
    public void loadCommentDetail(String key) {
        getModel().fetchResult(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<PostComment>>() {
                    @Override
                    public void handleData(ApiResult<PostComment> postCommentApiResult) {
                        if (!isViewDetached()) {
                            if (postCommentApiResult.isSuccess()) {
                                getView().handleResult(postCommentApiResult.data);
                            } else {
                                // Code 525 shows a fixed message in place of the server text;
                                // every other failure code shows the server's message.
                                if (postCommentApiResult.code == 525) {
                                    ToastUtil.show3("该回复已被删除");
                                } else {
                                    ToastUtil.show3(postCommentApiResult.message);
                                }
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
     * deleteUserItem always uses delete type 3. code is only passed back to onPostDeleted.
     */
    @Override
    public void deletePost(final int code, final String postId) {
        // The request carries only postId; code waits in the closure until onPostDeleted.
        getModel().deleteUserItem(postId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<Object>>() {
                    @Override
                    public void handleData(ApiResult<Object> objectApiResult) {
                        // A detached view gets neither onPostDeleted nor the toast.
                        if (!isViewDetached()) {
                            if (objectApiResult.isSuccess()) {
                                getView().onPostDeleted(code);
                            } else {
                                ToastUtil.show3(objectApiResult.message);
                            }
                        }
                    }

                    // Stream errors end here, so onPostDeleted is not called.
                    @Override
                    public void handleError(Throwable throwable) {

                    }
                });
    }

    /**
     * Unlike deletePost, the caller picks the delete type and the call bypasses the model. On
     * success the view's onCommentDeleted receives code.
     */
    @Override
    public void deleteComment(final int code, int type, String key) {
        // The Disposable goes to attach, unlike the ResultObserver calls elsewhere in this class.
        attach(ApiClient.getApi().delete(type, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> result) throws Exception {
                        if (!isViewDetached()) {
                            if (result.isSuccess()) {
                                getView().onCommentDeleted(code);
                            } else {
                                ToastUtil.show3(result.message);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // This error Consumer does nothing, so a failed request leaves the view with
                    // no callback and no toast.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                })
        );
    }

    /**
     * signId is passed as the wedding id to the booking lookup; success goes to handleWeddingInfo
     * rather than to DynamicPresenter's onWeddingLoaded.
     */
    @Override
    public void loadWeddingInfo(String signId) {
        getModel().fetchWeddingInfo(signId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<WeddingInviteInfo>>() {
                    @Override
                    public void handleData(ApiResult<WeddingInviteInfo> weddingInviteInfoApiResult) {
                        // A failed lookup shows the server message; handleWeddingInfo is not
                        // called.
                        if (!isViewDetached()) {
                            if (weddingInviteInfoApiResult.isSuccess()) {
                                getView().handleWeddingInfo(weddingInviteInfoApiResult.data);
                            } else {
                                ToastUtil.show3(weddingInviteInfoApiResult.message);
                            }
                        }
                    }

                    // Stream errors end here with no view call or toast.
                    @Override
                    public void handleError(Throwable throwable) {

                    }
                });
    }
}
