/*
 * Holds two sets of contracts. View2, Model and Presenter cover a post and its comments: each
 * request on View2 has a Model call returning an RxJava Observable of ApiResult, and Presenter
 * takes the unwrapped payload. DetailView and DetailPresenter cover the profile page: loading a
 * user, following and building banner images.
 */
package com.zenmelin.lrs.module.usercenter.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseView;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.FeedItem;
import com.zenmelin.lrs.http.result.PostComment;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * ApiResult payload types here line up with Presenter's handlers, e.g. FeedItem for
 * getDynamicDetail and handleSummary.
 */
public interface UserDetailContract {

    interface View2 extends BasePresenter {


        void loadWeddingInfo(String weddingId);

        /**
         * Unlike comment, which takes only a post id, discuss takes an id plus a type, the same
         * pair that Model.discuss passes on.
         */
        void discuss(String id, int type, String text);

        /**
         * position lets the matching onCommentDeleted(position) remove just that row.
         */
        void deleteComment(int position, int type, String commentId);

        void comment(String postId, String text);

        /**
         * The type and id pair is passed unchanged to Model.praise. Presenter.onPraiseChanged
         * takes no position, so the whole item is refreshed.
         */
        void praise(int type, String id);

        void deletePost(int position, String postId);

        /**
         * Pairs with Model.fetchResult, whose PostComment payload reaches Presenter.handleResult.
         */
        void loadCommentDetail(String commentId);

        void loadDynamicDetail(String postId);

    }

    interface Model extends BaseModel {

        Observable<ApiResult<Object>> praise(int type, String id);

        Observable<ApiResult<PostComment>> fetchResult(String id);

        Observable<ApiResult<Object>> comment(String postId, String text);

        Observable<ApiResult<Object>> discuss(String id,int type,String text);

        Observable<ApiResult<Object>> deleteUserItem(String item);

        Observable<ApiResult<FeedItem>> getDynamicDetail(String postId);

        /**
         * WeddingInviteInfo is shared with UserBindContract.fetchWeddingInfo, so changes to it affect
         * both.
         */
        Observable<ApiResult<WeddingInviteInfo>> fetchWeddingInfo(String infoId);
    }

    /**
     * The profile page (UserDetailActivity): its view and presenter.
     */
    interface DetailView extends BaseView {
        /**
         * The response and the error message arrive in one call, so one method handles both
         * success and failure.
         */
        void showDetail(UserResponse.DetailResponse response, String messageIfError);
        void onFollowResult(int state, String errorIfFail);
    }

    interface DetailPresenter extends BasePresenter {
        void loadUserDetail(String uid);
        void changeFollow(boolean follow, String uid, String roomNo);
        List<String> buildBannerImages(String avatar);
        String formatOftenTime(int day, int time);
    }

    interface Presenter extends BaseView{

        void onPostDeleted(int position);

        void handleResult(PostComment retContent);

        void loadAll();

        void onPraiseChanged();


        void handleSummary(FeedItem summary);

        void handleWeddingInfo(WeddingInviteInfo retContent);

        void onCommentDeleted(int position);
    }
}
