/*
 * Shows like and comment notices as a refreshable list of PostNotice items, loaded through
 * DynamicPresenter. fetchPage only asks the presenter to load; the page comes back later through
 * onPraiseLoaded, which hands it to the base class's onPageLoaded. Tapping an item's look_for_more
 * child picks an action from the notice's commentType. Tapping the avatar opens another user's
 * detail page. The presenter can call back openDetail and openReport to start the detail and
 * report screens.
 */
package com.zenmelin.lrs.module.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.BaseListFragment;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.PostNotice;
import com.zenmelin.lrs.listener.ThrottledChildClickListener;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.home.adapter.PraiseListAdapter;
import com.zenmelin.lrs.module.home.contract.PraiseContract;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.home.presenter.DynamicPresenter;
import com.zenmelin.lrs.module.singer.SongNavigation;
import com.zenmelin.lrs.module.usercenter.ui.DiscussReportActivity;
import com.zenmelin.lrs.module.usercenter.ui.DynamicDetailActivity;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.NetworkUtils;

import io.reactivex.Observable;

/**
 * 点赞和评论消息列表
 */
public class PraiseListFragment extends BaseListFragment<PostNotice, PraiseListAdapter, PraiseContract.PraisePresenter> implements PraiseContract.PraiseView {

    /**
     * No arguments are needed, but an empty Bundle is still set so getArguments returns a Bundle
     * rather than null.
     */
    public static PraiseListFragment newInstance() {
        Bundle bundle = new Bundle();
        PraiseListFragment fragment = new PraiseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected PraiseContract.PraisePresenter createPresenter() {
        // The presenter is given this fragment as its PraiseView, the channel through which
        // onPraiseLoaded, openDetail and openReport are reached.
        return new DynamicPresenter(this);
    }

    @Override
    protected PraiseListAdapter createAdapter() {
        return new PraiseListAdapter();
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        getRecyclerView().setEmptyText("暂无任何点赞和评论~");
    }

    @Override
    public Observable<ApiResult<PageResult<PostNotice>>> fetchPage(String cursor, int count) {
        ((PraiseContract.PraisePresenter) presenter).loadPraises(cursor, count);
        // The request is started through the presenter with the given cursor and count. Its page
        // arrives afterwards in onPraiseLoaded, so no Observable is handed back here.
        return null;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ((PraiseListAdapter) getAdapter()).setOnItemChildClickListener(new ThrottledChildClickListener() {
            @Override
            protected void onChildClicked(BaseQuickAdapter adapter, View view, int position) {
                PostNotice post = (PostNotice) adapter.getItem(position);
                if (post != null) {
                    // Child views are matched against id resources looked up by name at runtime,
                    // so look_for_more and avatar must exist as ids.
                    if (view.getId() == ResourceHelper.getIdId("look_for_more")) {
                        // Without a network, no action runs for any comment type and only the
                        // no_network toast is shown.
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            showToast(getString(ResourceHelper.getStringId("no_network")));
                        } else if (post.commentType == 3) {
                            ((PraiseContract.PraisePresenter) presenter).joinRoom(post.postId, post);
                        } else if (post.commentType == 1) {
                            ((PraiseContract.PraisePresenter) presenter).replyComment(post.commentId, post);
                        } else if (post.commentType == 2) {
                            ((PraiseContract.PraisePresenter) presenter).replyComment(post.commentId, post);
                        } else if (post.commentType == 4) {
                            // Type 4 opens the song screen with targetId directly, without the
                            // presenter. Types 1 and 2 both reply by commentId, type 3 joins the
                            // room named by postId, and any other type does nothing.
                            SongNavigation.start(context, post.targetId);
                        }
                    } else if (view.getId() == ResourceHelper.getIdId("avatar")) {
                        // Tapping your own avatar opens nothing. operatorUid has equals called on
                        // it, so it must be non-null here.
                        if (!post.operatorUid.equals(UserSession.getInstance().getSessionKey())) {

                            // The profile target is built only from the notice's operator avatar,
                            // nickname and uid, so no user lookup happens before the screen opens.
                            ChatOne chatOne = ChatOne.create(post.operatorAvatar,post.operatorNickname,post.operatorUid);
                            UserDetailLauncher.openUserDetail(context,chatOne,null,null);

                        }
                    }
                }
            }
        });
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public String getPageName() {
        return "PraiseListFragment";
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    /**
     * Load-more is off while refresh stays on, so the list is only reloaded, not extended with
     * further pages.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onPraiseLoaded(String cursor, PageResult<PostNotice> page) {
        // The cursor is not used; only the page is passed on to the base list.
        onPageLoaded(page);
    }

    @Override
    public void openDetail(PostNotice post) {
        DynamicDetailActivity.startFromRecord(getActivity(), false, post);
    }

    @Override
    public void openReport(PostNotice post) {
        DiscussReportActivity.startWithRecord(getActivity(), false, post);
    }
}
