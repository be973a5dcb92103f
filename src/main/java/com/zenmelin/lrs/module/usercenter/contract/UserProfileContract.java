package com.zenmelin.lrs.module.usercenter.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.base.mvp.ExtendedView;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.PostComment;

import io.reactivex.Observable;

/**
 * A post's comment list or a comment's reply list: View2 pages, praises and deletes them, the
 * Model sends the praise by int type and id, and the Presenter callbacks carry the results back.
 */
public interface UserProfileContract {

    interface View2 extends BasePresenter {

        void loadReplyDetail(String echoId);

        void loadCommentList(String postId,String cursor,int count);

        void loadReplyList(String commentId,String cursor,int count);

        void praise(int position,int type,String id);

        void loadCommentDetail(String commentId);

        void deleteComment(int position,int type,String id);

    }

    interface Model extends BaseModel{

        /**
         * The result comes wrapped in ApiResult with an untyped Object payload.
         */
        Observable<ApiResult<Object>> praise(int type, String id);
    }

    interface Presenter extends ExtendedView<View2> {

        void onCommentsLoaded(String cursor,PageResult<PostComment> response);

        void handleResult(PostComment comment);

        void onPraiseChanged(int position);

        void onCommentDeleted(int position);

    }
}
