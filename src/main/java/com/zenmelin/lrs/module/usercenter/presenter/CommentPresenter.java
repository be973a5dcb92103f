/*
 * Drives comment and reply screens: each action starts a request on the io scheduler, switches to
 * the main thread and reports through UserProfileContract callbacks. List, delete and detail
 * requests subscribe plain Consumers whose Disposables go to attach, while praise goes through the
 * model with a ResultObserver. Both list loads build the same kind of PageResult, whose nextCursor
 * is the id of the last item, and both deliver it to onCommentsLoaded with the keyword they were
 * asked for. Failed praise, delete and detail results show the server message as a toast; failed
 * list results cause no view call.
 */
package com.zenmelin.lrs.module.usercenter.presenter;

import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.PostComment;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.module.usercenter.model.PraiseRemote;
import com.zenmelin.lrs.module.usercenter.contract.UserProfileContract;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for profile pages, backed by PraiseRemote. List and detail calls go to ApiClient
 * directly, while praise goes through the model.
 */
public class CommentPresenter extends BasePresenter<UserProfileContract.Presenter, UserProfileContract.Model>
        implements UserProfileContract.View2 {

    public CommentPresenter(UserProfileContract.Presenter view) {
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
     * UserProfileContract.Model; by default getModel() then returns a PraiseRemote.
     */
    @Override
    protected UserProfileContract.Model createModel() {
        return newModel();
    }

    protected UserProfileContract.Model newModel() {
        return new PraiseRemote();
    }

    /**
     * key, keyword and code go straight to getCommentList; keyword is final because the callback
     * hands it back to onCommentsLoaded unchanged.
     */
    @Override
    public void loadCommentList(final String key, final String keyword, int code) {
        attach(ApiClient.getApi().getCommentList(key, keyword, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<List<PostComment>>>() {
                    @Override
                    public void accept(ApiResult<List<PostComment>> result) throws Exception {
                        // A result that is not a success is dropped here with no view call and no
                        // toast.
                        if (result.isSuccess()){
                            PageResult pageResult = new PageResult();
                            // With three comments whose last commentId is "c9", nextCursor becomes
                            // "c9" and count becomes 3. A null or empty list gives nextCursor null
                            // and count 10.
                            if (result.data != null && result.data.size() != 0) {
                                pageResult.nextCursor = result.data.get(result.data.size() - 1).commentId;
                                pageResult.count = result.data.size();
                            } else {
                                pageResult.nextCursor = null;
                                pageResult.count = 10;
                            }
                            // items is the server list itself, so a null or empty response reaches
                            // the view as null or empty items.
                            pageResult.items = result.data;
                            getView().onCommentsLoaded(keyword, pageResult);
                        }
                    }
                })
        );
    }

    /**
     * code is only handed back to onPraiseChanged. type and key go into the praise request.
     */
    @Override
    public void praise(final int code, int type, String key) {
        getModel().praise(type, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<Object>>() {
                    @Override
                    public void handleData(ApiResult<Object> objectApiResult) {
                        // The response arrives on the main thread after observeOn; if the view has
                        // detached by then, the result is dropped without a toast.
                        if (!isViewDetached()) {
                            if (objectApiResult.isSuccess()) {
                                getView().onPraiseChanged(code);
                            } else {
                                ToastUtil.show3(objectApiResult.message);
                            }
                        }
                    }

                    // Stream errors end here and reach neither the view nor a toast.
                    @Override
                    public void handleError(Throwable throwable) {

                    }
                });
    }

    /**
     * Same paging rules as loadCommentList, but for replies, with echoId as the cursor.
     */
    @Override
    public void loadReplyList(final String key, final String keyword, int code) {
        // Example: a page of two replies whose last echoId is "r4" gives nextCursor "r4" and count
        // 2; an empty page again gives null and 10.
        attach(ApiClient.getApi().getReplyList(key, keyword, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<List<PostComment>>>() {
                    @Override
                    public void accept(ApiResult<List<PostComment>> result) throws Exception {
                        // As in loadCommentList, a failed result is ignored, and replies are
                        // reported through the same onCommentsLoaded callback as comments.
                        if (result.isSuccess()){
                            PageResult pageResult = new PageResult();
                            if (result.data != null && result.data.size() != 0) {
                                pageResult.nextCursor = result.data.get(result.data.size() - 1).echoId;
                                pageResult.count = result.data.size();
                            } else {
                                pageResult.nextCursor = null;
                                pageResult.count = 10;
                            }
                            pageResult.items = result.data;
                            getView().onCommentsLoaded(keyword, pageResult);
                        }
                    }
                })
        );
    }

    /**
     * Calls delete directly with the caller's msgType. code is only passed back to
     * onCommentDeleted.
     */
    @Override
    public void deleteComment(final int code, int msgType, String key) {
        // msgType and key go to the same delete endpoint that the model classes call with a fixed
        // type of 3.
        attach(ApiClient.getApi().delete(msgType, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<Object>>() {
                    @Override
                    public void accept(ApiResult<Object> result) throws Exception {
                        // A detached view gets neither the success callback nor the toast.
                        if (!isViewDetached()) {
                            if (result.isSuccess()) {
                                getView().onCommentDeleted(code);
                            } else {
                                ToastUtil.show3(result.message);
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void loadCommentDetail(String key) {
        attach(ApiClient.getApi().getCommentDetail(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<PostComment>>() {
                    @Override
                    public void accept(ApiResult<PostComment> result) throws Exception {
                        if (!isViewDetached()) {
                            if (result.isSuccess()) {
                                // result.data is handed on unchecked, so handleResult may receive
                                // null if a successful result carries no data.
                                getView().handleResult(result.data);
                            } else {
                                // Code 525 gets a fixed text instead of the server message.
                                // loadReplyDetail has no such case.
                                if (result.code == 525) {
                                    ToastUtil.show3("该评论已被删除");
                                } else {
                                    ToastUtil.show3(result.message);
                                }
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void loadReplyDetail(String key) {
        // Uses the reply-detail endpoint but reports to the same handleResult as
        // loadCommentDetail, so that callback alone cannot tell a reply from a comment.
        attach(ApiClient.getApi().getReplyDetail(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<PostComment>>() {
                    @Override
                    public void accept(ApiResult<PostComment> result) throws Exception {
                        if (!isViewDetached()) {
                            if (result.isSuccess()) {
                                getView().handleResult(result.data);
                            } else {
                                // Every failure code, 525 included, shows the server's message
                                // here.
                                ToastUtil.show3(result.message);
                            }
                        }
                    }
                })
        );
    }
}
