/*
 * Lists online users and lets the player invite each one, either into the current game room or
 * into the player's family. It shows a share prompt when nobody is listed or loading fails.
 * onCreate reads the arguments set by newInstance. BaseListFragment then loads through fetchPage,
 * fills InviteOnlineAdapter, and reports back through onItemsLoaded or onLoadError. Tapping a
 * row's child view sends the invite, through the presenter for family invites or as a
 * CInviteFriend message over NettyManager for room invites, and then marks that button as invited.
 * Tapping the row itself opens the user's detail page.
 */
package com.zenmelin.lrs.module.friend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.BaseListFragment;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.listener.ThrottledChildClickListener;
import com.zenmelin.lrs.listener.ThrottledItemClickListener;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.module.friend.contract.FriendInviteContract;
import com.zenmelin.lrs.module.friend.adapter.InviteOnlineAdapter;
import com.zenmelin.lrs.module.friend.presenter.InvitePresenterImpl;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.util.share.ShareHelper;
import com.zenmelin.lrs.util.share.ShareRoomData;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Room;

import io.reactivex.Observable;

import java.util.List;

public class InviteOnlineFriendFragment extends BaseListFragment<FollowHelper.FollowUser, InviteOnlineAdapter, FriendInviteContract.InvitePresenter>
        implements FriendInviteContract.InviteView,
        ShareGameItemFragment.ShareGameListener {

    private String roomNo;
    private String nickname;
    private String password;
    /**
     * Read from the arguments, and false unless the caller sets it.
     */
    private boolean needGameFriend;
    private int numType;
    private int gameType;
    /**
     * Selects family invites over room invites. In family mode the share prompt for an empty list
     * is also skipped.
     */
    private boolean inviteFamily;
    /**
     * A ViewStub can be inflated only once. inviteView keeps the inflated result, and a non-null
     * inviteView tells later calls to just make it visible again.
     */
    private ViewStub emptyStub;
    private View inviteView;

    @Override
    protected FriendInviteContract.InvitePresenter createPresenter() {
        return createInvitePresenter();
    }

    @Override
    protected InviteOnlineAdapter createAdapter() {
        return createInviteAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomNo = getArguments().getString("roomNo");
        nickname = getArguments().getString("nickname");
        password = getArguments().getString("password");
        needGameFriend = getArguments().getBoolean("needGameFriend", false);
        numType = getArguments().getInt("numType", 0);
        gameType = getArguments().getInt("gameType", 0);
        inviteFamily = getArguments().getBoolean("inviteFamily", false);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        UnionSdkManager.getInstance().attachActivity(getActivity());
        emptyStub = (ViewStub) view.findViewById(ResourceHelper.viewId("emptyStub"));
        // The list's own empty text is left blank because the stub view provides the empty state.
        getRecyclerView().setEmptyText("");

        // Together with isLoadMoreEnabled returning false, this marks the list as a single page
        // with the end footer hidden, which matches fetchPage returning the whole online list at
        // once.
        getAdapter().loadMoreEnd(true);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        getAdapter().setOnItemChildClickListener(new ThrottledChildClickListener() {
            @Override
            protected void onChildClicked(BaseQuickAdapter adapter, View view, int position) {
                FollowHelper.FollowUser item = (FollowHelper.FollowUser) adapter.getItem(position);
                if (item != null) {
                    // A family invite needs the user's non-empty familyId. Without one nothing is
                    // sent, but the button below is still relabelled and disabled.
                    if (inviteFamily) {
                        if (!TextUtils.isEmpty(UserSession.getInstance().getUser().familyId)) {
                            presenter.invite(
                                    UserSession.getInstance().getUser().familyId, item.id);
                        }
                    } else {
                        // gameType must be a number known to Defined.GameType. forNumber returns
                        // null for unknown numbers, and generated protobuf setters reject null.
                        Room.CInviteFriend.Builder inviteReq = Room.CInviteFriend.newBuilder()
                                .setRoomNo(roomNo)
                                .setUserId(item.id);
                        inviteReq.setGameType(Defined.GameType.forNumber(gameType));
                        NettyManager.send(inviteReq.build());
                    }
                    ((TextView) view).setText("已邀请");
                    view.setEnabled(false);
                }
            }
        });
        getAdapter().setOnItemClickListener(new ThrottledItemClickListener() {
            @Override
            protected void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                FollowHelper.FollowUser item = (FollowHelper.FollowUser) adapter.getItem(position);
                if (item != null) {
                    // Wraps the row's avatar, nickname and id in a ChatOne. The detail launcher
                    // also receives the row's avatar and nickname views.
                    ChatOne chatOne = ChatOne.create(item.avatar, item.nickname, item.id);
                    UserDetailLauncher.openUserDetail(getActivity(), chatOne,
                            view.findViewById(ResourceHelper.viewId("avatar")),
                            view.findViewById(ResourceHelper.viewId("nickname")));
                }
            }
        });
    }

    @Override
    public void onInviteResult(boolean isSuccess, String message) {

    }

    @Override
    protected void onItemsLoaded(List<FollowHelper.FollowUser> list) {
        super.onItemsLoaded(list);
        // Family mode never shows the share prompt when the list is empty.
        if (inviteFamily) {
            return;
        }
        if (list != null) {
            // Only a non-null empty list brings up the prompt. A null list leaves the view
            // unchanged.
            if (list.size() <= 0) {
                if (inviteView == null) {
                    inviteView = emptyStub.inflate();
                    View view = getView();
                    if (view != null) {
                        // The button is looked up from the fragment's root view. It exists only
                        // after the stub has been inflated.
                        view.findViewById(ResourceHelper.viewId("inviteOther")).setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ShareRoomData roomData = new ShareRoomData(roomNo, password);
                                        // ShareRoomData takes gameType through setHeight and
                                        // numType through setWidth, so anything reading the share
                                        // data must take them from those fields.
                                        roomData.setHeight(gameType);
                                        roomData.setWidth(numType);
                                        ShareHelper.shareLrsInvite(activity, roomData, false);
                                    }
                                });
                    }
                } else {
                    inviteView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onLoadError(int code, String message) {
        // A load error shows the same share prompt as an empty list, and unlike onItemsLoaded it
        // does so in family mode too.
        super.onLoadError(code, message);
        if (inviteView == null) {
            inviteView = emptyStub.inflate();
            View view = getView();
            if (view != null) {
                view.findViewById(ResourceHelper.viewId("inviteOther")).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareRoomData roomData = new ShareRoomData(roomNo, password);
                                roomData.setHeight(gameType);
                                roomData.setWidth(numType);
                                ShareHelper.shareLrsInvite(activity, roomData, false);
                            }
                        });
            }
        } else {
            inviteView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Protected so a subclass can supply another presenter. createPresenter delegates here.
     */
    protected FriendInviteContract.InvitePresenter createInvitePresenter() {
        return new InvitePresenterImpl(this);
    }

    @Override
    public String getPageName() {
        return "InviteOnlineFriendFragment";
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.layoutId("fragment_invite_online_friend");
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    protected InviteOnlineAdapter createInviteAdapter() {
        return new InviteOnlineAdapter();
    }

    @Override
    public Observable<ApiResult<PageResult<FollowHelper.FollowUser>>> fetchPage(String nextCursor, int pageSize) {
        // nextCursor and pageSize are ignored, and every call asks for the same full online list.
        return ApiClient.getApi().online();
    }

    /**
     * Each argument key must match the key read in onCreate. The activity above always passes
     * needGameFriend as false.
     */
    public static InviteOnlineFriendFragment newInstance(String roomNo, String nickname, String password,
                                                         boolean needGameFriend, int numType, int gameType, boolean inviteFamily) {

        final Bundle args = new Bundle();
        args.putString("roomNo", roomNo);
        args.putString("nickname", nickname);
        args.putString("password", password);
        args.putBoolean("needGameFriend", needGameFriend);
        args.putInt("numType", numType);
        args.putInt("gameType", gameType);
        args.putBoolean("inviteFamily", inviteFamily);

        final InviteOnlineFriendFragment fragment = new InviteOnlineFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
