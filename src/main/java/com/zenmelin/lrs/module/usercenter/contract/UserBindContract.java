/*
 * Splits the feed screen into roles. View2 holds the requests the screen makes. Model returns
 * praise, delete and wedding lookups as RxJava Observables wrapped in ApiResult. Presenter
 * receives the results.
 */
package com.zenmelin.lrs.module.usercenter.contract;

import com.zenmelin.lrs.base.mvp.BaseModel;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.base.mvp.ExtendedView;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.FeedItem;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;

import io.reactivex.Observable;

/**
 * A feed list (a user's posts or the square): loading pages, praising and deleting posts, and
 * looking up a wedding invitation.
 */
public interface UserBindContract {

    interface View2 extends BasePresenter {
        
        void loadWeddingInfo(String weddingId);

        void loadDynamicList(String uid, String cursor,int count);

        /**
         * position is carried with the post id so the matching onPraiseChanged(position) can
         * update that row alone.
         */
        void praisePost(int position,String postId);

        void loadSquareDynamicList(String cursor,int count);

        void loadLocalPost();

        /**
         * As with praise, the position comes back in onPostDeleted so the row can be removed.
         */
        void deletePost(int position,String postId);
    }

    interface Model extends BaseModel{
        Observable<ApiResult<Object>> praise(String postId);

        Observable<ApiResult<Object>> delete(String postId);

        Observable<ApiResult<WeddingInviteInfo>> fetchWeddingInfo(String weddingId);
    }

    /**
     * Tied to View2 through ExtendedView's type parameter.
     */
    interface Presenter extends ExtendedView<View2> {

        void onDynamicLoaded(String cursor, PageResult<FeedItem> response);

        void onLocalPostLoaded(FeedItem post);

        void onWeddingLoaded(WeddingInviteInfo info);

        void onPostDeleted(int position);

        void onPraiseChanged(int position);
    }
}
