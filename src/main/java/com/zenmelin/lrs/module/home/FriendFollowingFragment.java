/*
 * Shows a paged list of users that the current user follows (type 1) or that follow them (type 3),
 * and lets each row open a user detail screen or change the follow state. newInstance stores the
 * type in the arguments and onCreate copies it into fragmentType, which then picks the endpoint,
 * the empty text and the adapter mode. Follow and unfollow requests go through the presenter,
 * whose replies arrive in showFollowResult and showUnfollowResult and patch the tapped row in
 * place. EventBus relation events patch matching rows the same way, while blacklist events reload
 * the whole list.
 */
package com.zenmelin.lrs.module.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.BaseListFragment;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.BlackListEvent;
import com.zenmelin.lrs.event.RelationEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.FollowHelper.FollowUser;
import com.zenmelin.lrs.listener.ThrottledChildClickListener;
import com.zenmelin.lrs.listener.ThrottledItemClickListener;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.module.home.adapter.FriendListAdapter;
import com.zenmelin.lrs.module.home.contract.RankContract;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.home.presenter.FollowPresenter;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendFollowingFragment extends BaseListFragment<FollowUser, FriendListAdapter, RankContract.RankPresenter> implements RankContract.RankView {

    /**
     * Callback fired after a page of the follower list (type 3) has been handled; registered
     * through setFollowerListener.
     */
    public interface FollowerLoadListener {
        void onFollowerLoaded();
    }

    // 1 = users this user follows, 3 = followers of this user
    private int fragmentType = 0;

    @Override
    protected RankContract.RankPresenter createPresenter() {
        return createFriendPresenter();
    }

    @Override
    protected FriendListAdapter createAdapter() {
        return createFriendAdapter();
    }

    /**
     * The type is stored under "type" so onCreate can read it back into fragmentType.
     */
    public static FriendFollowingFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        FriendFollowingFragment followFragment = new FriendFollowingFragment();
        followFragment.setArguments(bundle);
        return followFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentType = getArguments().getInt("type");
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        getRecyclerView().setEmptyImage(ResourceHelper.getDrawableId("pic_hei"));
        // Only type 1 gets the "following nobody" text; every other type, including 3, shows the
        // "no followers" text.
        getRecyclerView().setEmptyText(fragmentType == 1 ? "没有关注任何人" : "没有粉丝");
    }

    protected FriendListAdapter createFriendAdapter () {
        return new FriendListAdapter(fragmentType);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ((FriendListAdapter)getAdapter()).setOnItemClickListener(new ThrottledItemClickListener() {
            @Override
            protected void onItemClicked(final BaseQuickAdapter adapter, final View view, int position) {
                // The row position indexes the adapter data directly; the user is wrapped into a
                // ChatOne and passed on together with the row's avatar and nickname views.
                FollowUser user = (FollowUser) adapter.getData().get(position);
                ChatOne one = ChatOne.create(user.avatar, user.nickname, user.id);
                UserDetailLauncher.openUserDetail(activity, one, view.findViewById(ResourceHelper.getIdId("avatar")),
                        view.findViewById(ResourceHelper.getIdId("nickname")));
            }
        });
        ((FriendListAdapter)getAdapter()).setOnItemChildClickListener(new ThrottledChildClickListener() {
            @Override
            protected void onChildClicked(BaseQuickAdapter adapter, View view, final int position) {
                final FollowUser user = (FollowUser) adapter.getData().get(position);
                // Relations 1 and 2 count as already followed and 0 and 3 as not followed; any
                // other value makes the tap do nothing.
                switch (user.relation) {
                    // already following: ask before unfollowing
                    case 1:
                    case 2:
                        confirmUnfollow(position, user);
                        break;
                    // not following yet
                    case 0:
                    case 3: {
                        // The loading indicator stays up until showFollowResult hides it.
                        showLoading("正在关注...");
                        ((RankContract.RankPresenter)presenter).follow(position, user.id);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Unfollowing runs only after the user confirms. The dialog is dismissed before loading
     * starts, and the reply arrives in showUnfollowResult with the same position.
     */
    private void confirmUnfollow(final int position, final FollowUser user) {
        DialogUtils.showConfirmDialog(activity, "提示", "确定取消关注？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialoginterface, int i) {
                dialoginterface.dismiss();
                showLoading("正在取消...");
                ((RankContract.RankPresenter)presenter).unfollow(position, user.id);
            }
        });
    }

    @Override
    public String getPageName() {
        return "FriendFollowingFragment";
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public io.reactivex.Observable<ApiResult<PageResult<FollowUser>>> fetchPage(String token, int page) {
        // Type 3 uses the follower endpoint and type 1 the following endpoint; any other type
        // returns an empty observable that emits no page.
        if (fragmentType == 3) {
            return ApiClient.getApi().follower(token, page);
        } else if (fragmentType == 1) {
            return ApiClient.getApi().following(token, page);
        }
        return io.reactivex.Observable.empty();
    }

    @Override
    public int getPageSize() {
        // Each page requests 20 items.
        return 20;
    }

    protected RankContract.RankPresenter createFriendPresenter() {
        return new FollowPresenter(this);
    }

    @Override
    public void showFollowResult(int position, int balances, String error) {
        hideLoading();
        if (balances == -1) {
            showToast(error);
        } else {
            if (((FriendListAdapter)getAdapter()).getData().size() > position) {
                ((FollowUser)((FriendListAdapter)getAdapter()).getData().get(position)).relation = balances;
                ((FriendListAdapter)getAdapter()).notifyItemChanged(position);
            }
        }
    }

    @Override
    public void showUnfollowResult(int position, int balances, String error) {
        hideLoading();
        if (balances == -1) {
            showToast(error);
        } else {
            if (((FriendListAdapter)getAdapter()).getData().size() > position) {
                ((FollowUser)((FriendListAdapter)getAdapter()).getData().get(position)).relation = 0;
                ((FriendListAdapter)getAdapter()).notifyItemChanged(position);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationEvent(RelationEvent key) {
        // Events without a user id are ignored. Otherwise the loaded rows are scanned by id, and
        // only the first match is updated and redrawn.
        if (key.userId != null) {
            List<FollowUser> followUsers = ((FriendListAdapter)getAdapter()).getData();
            for (int i = 0; i < followUsers.size(); i++) {
                FollowUser followUser = followUsers.get(i);
                if (key.userId.equals(followUser.id)) {
                    followUser.relation = key.relation;
                    ((FriendListAdapter)getAdapter()).notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlackEvent(BlackListEvent event) {
        // Any blacklist change reloads the list from the start instead of editing individual rows.
        refresh();
    }

    @Override
    protected void onItemsLoaded(List<FollowUser> list) {
        super.onItemsLoaded(list);
        // Only the follower list notifies the listener, after the base class has handled the
        // loaded items; this happens on every loaded page.
        if (fragmentType == 3) {
            if (followerListener != null) {
                followerListener.onFollowerLoaded();
            }
        }
    }

    /**
     * Optional; while it is null, loaded pages notify nobody.
     */
    private FollowerLoadListener followerListener;
    public void setFollowerListener(FollowerLoadListener listener) {
        followerListener = listener;
    }
}
