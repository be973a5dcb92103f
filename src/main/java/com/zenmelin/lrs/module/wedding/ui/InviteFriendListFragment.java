/*
 * Shows a list of users from the online endpoint and lets the current user send each one a wedding
 * invitation with a tap. newInstance packs the wedding info and a share flag into the fragment
 * arguments, and initData reads them back before it installs a throttled child-click listener on
 * the adapter. fetchPage, getPageSize and isLoadMoreEnabled supply the paging hooks of the base
 * list class. A tap marks the row's button as invited and disables it. When wedding info is
 * present, the tap also sends a family wedding-invite message whose text is built from both
 * nicknames and the formatted wedding time.
 */
package com.zenmelin.lrs.module.wedding.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.BaseListFragment;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.listener.ThrottledChildClickListener;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.family.FamilyMessageSender;
import com.zenmelin.lrs.module.friend.contract.FriendInviteContract;
import com.zenmelin.lrs.module.friend.adapter.InviteOnlineAdapter;
import com.zenmelin.lrs.module.friend.presenter.InvitePresenterImpl;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.wolf.common.util.DateUtils2;

import io.reactivex.Observable;

public class InviteFriendListFragment extends BaseListFragment<FollowHelper.FollowUser, InviteOnlineAdapter,
        FriendInviteContract.InvitePresenter> implements
        FriendInviteContract.InviteView {

    /**
     * Read from the arguments in initData; the click handler sends nothing while it is null.
     */
    private WeddingInviteInfo weddingInfo;

    /**
     * Read from the arguments in initData under the key "needOtherShare".
     */
    private boolean needOtherShare;

    @Override
    protected FriendInviteContract.InvitePresenter createPresenter() {
        return createInvitePresenter();
    }

    @Override
    protected InviteOnlineAdapter createAdapter() {
        return createInviteAdapter();
    }

    public static InviteFriendListFragment newInstance(WeddingInviteInfo weddingInfo,
                                                       boolean needOtherShare) {
        final Bundle bundle = new Bundle();
        final InviteFriendListFragment fragment = new InviteFriendListFragment();
        bundle.putSerializable("wedding_detail", weddingInfo);
        // The flag is autoboxed to a Boolean here, and initData reads it back with getBoolean.
        bundle.putSerializable("needOtherShare", needOtherShare);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    protected FriendInviteContract.InvitePresenter createInvitePresenter() {
        // The presenter gets this fragment as its view; onInviteResult is that view callback, and
        // it ignores both result and message.
        return new InvitePresenterImpl(this);
    }

    @Override
    public void onInviteResult(boolean result, String message) {

    }

    protected InviteOnlineAdapter createInviteAdapter() {
        return new InviteOnlineAdapter();
    }

    @Override
    public Observable<ApiResult<PageResult<FollowHelper.FollowUser>>> fetchPage(String nextCursor, int pageSize) {
        // nextCursor and pageSize are not passed on; every call makes the same online request.
        return ApiClient.getApi().online();
    }

    @Override
    protected void initData() {
        super.initData();
        // The fragment must be created through newInstance, because initData reads its arguments
        // without a null check.
        weddingInfo = (WeddingInviteInfo) getArguments().getSerializable("wedding_detail");
        needOtherShare = getArguments().getBoolean("needOtherShare");
        ((InviteOnlineAdapter) getAdapter()).setOnItemChildClickListener(new ThrottledChildClickListener() {
            @Override
            protected void onChildClicked(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the tapped row's user is the one
                // invited.
                final FollowHelper.FollowUser user = (FollowHelper.FollowUser) adapter.getData().get(position);
                ((TextView) view).setText("已邀请");
                view.setEnabled(false);
                if (weddingInfo != null) {
                    // For nicknames "A" and "B" the text reads "A&B邀请您", then the wedding time as
                    // year, month, day, hour and minute, then "见证我们的婚礼~".
                    String title = weddingInfo.user1.nickname + "&" + weddingInfo.user2.nickname +
                            "邀请您" + DateUtils2.formatDate(weddingInfo.timestamp, "yyyy年MM月dd日 HH:mm") + "见证我们的婚礼~";
                    FamilyMessageSender.sendWeddingInvite(UserSession.getInstance().getSessionKey(),
                            user.id, weddingInfo.weddingId, title);
                    // The success toast appears straight after the send call, without waiting for
                    // any result.
                    showToast("邀请成功");
                }
            }
        });
    }

    @Override
    public int getPageSize() {
        // Each page asks for 20 users.
        return 20;
    }

    @Override
    public String getPageName() {
        return "InviteFriendListFragment";
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }
}
