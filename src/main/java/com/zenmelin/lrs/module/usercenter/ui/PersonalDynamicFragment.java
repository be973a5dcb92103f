/*
 * Shows one user's feed posts as a paged vertical list and keeps each row in step with likes,
 * comments, deletions and new posts. The fragment creates a DynamicPresenter with itself as the
 * target. fetchPage asks that presenter for a page and returns null, and the results come back
 * through the onDynamicLoaded, onLocalPostLoaded, onPraiseChanged, onPostDeleted and
 * onWeddingLoaded callbacks. Taps on a row or a child view open the detail screen, toggle a like,
 * show the operations dialog or open a user profile. EventBus subscribers, all on the main thread,
 * patch rows by position when events arrive from elsewhere. Create the fragment through
 * newInstance, because onCreate reads its arguments.
 */
package com.zenmelin.lrs.module.usercenter.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.BaseListFragment;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.DynamicChangedEvent;
import com.zenmelin.lrs.event.DynamicCommentCountChangeEvent;
import com.zenmelin.lrs.event.DynamicCommentCountEvent;
import com.zenmelin.lrs.event.DynamicDeleteEvent;
import com.zenmelin.lrs.event.DynamicPraiseChangeEvent;
import com.zenmelin.lrs.event.DynamicPublishEvent;
import com.zenmelin.lrs.event.DynamicPublishFailedEvent;
import com.zenmelin.lrs.event.ResultHolder;
import com.zenmelin.lrs.listener.ThrottledChildClickListener;
import com.zenmelin.lrs.listener.ThrottledItemClickListener;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.FeedItem;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.main.ReportActivity;
import com.zenmelin.lrs.module.usercenter.adapter.DynamicListAdapterV2;
import com.zenmelin.lrs.module.usercenter.contract.UserBindContract;
import com.zenmelin.lrs.module.usercenter.presenter.DynamicPresenter;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.lrs.module.wedding.ui.WeddingInviteInfoDialog;
import com.zenmelin.lrs.widget.dialog.DynamicOperateDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalDynamicFragment extends BaseListFragment<FeedItem, DynamicListAdapterV2, UserBindContract.View2> implements UserBindContract.Presenter {

    /**
     * Read from the "type" argument and only compared with 1 when the operations dialog is built,
     * so any other value behaves like 0.
     */
    private int listType = 0;
    /**
     * Profile whose user.id selects whose posts fetchPage requests; when it is null a fixed id is
     * sent instead.
     */
    private UserResponse.DetailResponse detailResponse;

    /**
     * Both values go into the argument Bundle under "userDetail" and "type", the same keys
     * onCreate reads, so they survive the system recreating the fragment.
     */
    public static PersonalDynamicFragment newInstance(UserResponse.DetailResponse detailResponse, int listType) {
        Bundle argument = new Bundle();
        argument.putParcelable("userDetail", detailResponse);
        argument.putInt("type", listType);
        PersonalDynamicFragment personalDynamicFragment = new PersonalDynamicFragment();
        personalDynamicFragment.setArguments(argument);
        return personalDynamicFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments set by newInstance; getArguments() is dereferenced directly.
        listType = getArguments().getInt("type");
        detailResponse = getArguments().getParcelable("userDetail");
    }

    @Override
    protected UserBindContract.View2 createPresenter() {
        // Goes through the protected factory so a subclass can supply another presenter without
        // overriding this hook.
        return newPresenter();
    }

    @Override
    protected DynamicListAdapterV2 createAdapter() {
        return newDynamicListAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        getRecyclerView().setEmptyText("暂无任何动态~");
        // 70dp is converted to pixels for the screen density, e.g. 210px at density 3, and left as
        // space below the last row.
        getRecyclerView().setPadding(0, 0, 0, DensityUtil.dp2px(getActivity(), 70.0F));
    }

    protected DynamicListAdapterV2 newDynamicListAdapter() {
        return new DynamicListAdapterV2();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ((DynamicListAdapterV2) getAdapter()).setOnItemClickListener(new ThrottledItemClickListener() {
            @Override
            protected void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                FeedItem feedItem = (FeedItem) adapter.getItem(position);
                // Opens the detail screen only for rows whose postType is neither 2 nor 99 and
                // whose expanded flag is clear; onDynamicRefreshEvent clears that flag after a
                // successful review result.
                if (feedItem != null &&
                        feedItem.postType != 2 &&
                        !feedItem.expanded &&
                        feedItem.postType != 99) {
                    DynamicDetailActivity.startFromDynamic(activity,true, feedItem, position, false);
                }
            }
        });
        ((DynamicListAdapterV2) getAdapter()).setOnItemChildClickListener(new ThrottledChildClickListener() {
            @Override
            protected void onChildClicked(BaseQuickAdapter adapter, View view, int position) {
                FeedItem feedItem = (FeedItem) adapter.getItem(position);
                // BaseQuickAdapter.getItem yields null for a position outside the data, so stale
                // positions are ignored.
                if (feedItem != null) {
                    //点赞
                    if (view.getId() == ResourceHelper.getIdId("praise")) {
                        ((UserBindContract.View2) presenter).praisePost(position, feedItem.postId);
                    } else if (view.getId() == ResourceHelper.getIdId("discuss")) {
                        // Same call as the row tap, but with true as the last argument.
                        DynamicDetailActivity.startFromDynamic(activity, true, feedItem, position, true);
                    } else if (view.getId() == ResourceHelper.getIdId("more")) {
                        // Built with mode 3, a flag for listType 1, and a flag that is true when
                        // the session key equals the post's userId.
                        DynamicOperateDialog dynamicOperateDialog = DynamicOperateDialog.newInstance(3,
                                listType == 1, UserSession.getInstance().getSessionKey().equals(feedItem.userId), false);
                        DynamicOperateDialog.showDialog(getActivity(), dynamicOperateDialog, "operate");
                        // The listener is attached after showing; its callbacks only run on later
                        // taps, so it is in place by then.
                        dynamicOperateDialog.setListener(new DynamicOperateDialog.DynamicActionListener() {
                            @Override
                            public void onDiscussClick() {

                            }

                            @Override
                            public void onReportClick() {
                                ReportActivity.startForMessage(activity, 3, 3, feedItem.postId);
                            }

                            @Override
                            public void onCopyClick() {

                            }

                            // Passes the position captured when the dialog opened; onPostDeleted
                            // later removes the row at that same index.
                            @Override
                            public void onDeleteClick() {
                                ((UserBindContract.View2) presenter).deletePost(position, feedItem.postId);
                            }
                        });
                    } else if (view.getId() == ResourceHelper.getIdId("wedding_content")) {
                        // Wedding details are only requested for posts that are not type 2; the
                        // result is shown by onWeddingLoaded.
                        if (feedItem.postType != 2) {
                            ((UserBindContract.View2) presenter).loadWeddingInfo(feedItem.attachment.wedId);
                        }
                    } else if (view.getId() == ResourceHelper.getIdId("left_avatar")) {
                        // The left avatar maps to attachment.user1 and the right to user2; each
                        // builds a ChatOne from avatar, nickname and id to open that user's page.
                        ChatOne userInfo = ChatOne.create(feedItem.attachment.user1.avatarUrl, feedItem.attachment.user1.nickname, feedItem.attachment.user1.userId);
                        UserDetailLauncher.openUserDetail(getContext(), userInfo, null, null);
                    } else if (view.getId() == ResourceHelper.getIdId("right_avatar")) {
                        ChatOne userInfo = ChatOne.create(feedItem.attachment.user2.avatarUrl, feedItem.attachment.user2.nickname, feedItem.attachment.user2.userId);
                        UserDetailLauncher.openUserDetail(getContext(), userInfo, null, null);
                    }
                }
            }
        });
    }

    @Override
    public Observable<ApiResult<PageResult<FeedItem>>> fetchPage(String offset, int pageSize) {
        ((UserBindContract.View2) presenter).loadDynamicList(detailResponse == null ? "203055" : detailResponse.user.id, offset, pageSize);
        return null;
    }

    @Override
    public int getPageSize() {
        // Ten items are requested per page.
        return 10;
    }

    @Override
    public String getPageName() {
        return "PersonalDynamicFragment";
    }

    protected UserBindContract.View2 newPresenter() {
        return new DynamicPresenter(this);
    }

    @Override
    public void onLocalPostLoaded(FeedItem feedItem) {
        // On an empty list the post goes straight into the backing data without a notify;
        // otherwise addData(0, …) adds it and animates the insertion.
        if (((DynamicListAdapterV2) getAdapter()).getData().size() == 0) {
            ((DynamicListAdapterV2) getAdapter()).getData().add(0, feedItem);
        } else {
            ((DynamicListAdapterV2) getAdapter()).addData(0, feedItem);
        }
        // When this post is the only row, loading is finished and loadMoreEnd(true) hides the
        // load-more footer, so the single post is shown rather than a loading state.
        if (((DynamicListAdapterV2) getAdapter()).getData().size() == 1) {
            finishLoading();
            updateLoadMoreState(0);
            ((DynamicListAdapterV2) getAdapter()).loadMoreEnd(true);
        }
        scrollToTop();
    }

    public void scrollToTop() {
        // The 100ms delay lets the insertion or new page lay out first;
        // scrollToPositionWithOffset(0, 0) then puts the first row flush at the top.
        getRecyclerView().postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager)
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
            }
        }, 100);
    }

    @Override
    public void onDynamicLoaded(String offset, PageResult<FeedItem> feedItemPageResult) {
        onPageLoaded(feedItemPageResult);
        // A null offset or "1" counts as the first page, so only first-page results jump to the
        // top and later pages keep the scroll position.
        if (offset == null || "1".equals(offset)) {
            scrollToTop();
        }

    }

    @Override
    public void onPraiseChanged(int position) {
        // Ignores a position past the end of the data. The like state is toggled and the count
        // moves with it, e.g. liked false with 5 likes becomes true with 6, and true with 6
        // becomes false with 5.
        if (((DynamicListAdapterV2) getAdapter()).getData().size() > position) {
            List<FeedItem> feedItemList = ((DynamicListAdapterV2) getAdapter()).getData();
            feedItemList.get(position).liked = !feedItemList.get(position).liked;
            if (feedItemList.get(position).liked) {
                feedItemList.get(position).likeCount++;
            } else {
                feedItemList.get(position).likeCount--;
            }
            ((DynamicListAdapterV2) getAdapter()).notifyItemChanged(position, "jbsx");
        }
    }

    @Override
    public void onWeddingLoaded(WeddingInviteInfo info) {
        new WeddingInviteInfoDialog(activity, info).show();
    }

    @Override
    public void onPostDeleted(int position) {
        ((DynamicListAdapterV2) getAdapter()).getData().remove(position);
        ((DynamicListAdapterV2) getAdapter()).notifyDataSetChanged();
        EventBus.getDefault().post(new DynamicChangedEvent());
    }

    @Override
    protected boolean shouldShowNoMoreData() {
        return false;
    }

    @Override
    protected boolean isLazyLoad() {
        // Passed to the base class as the lazy-load setting.
        return true;
    }

    @Override
    protected boolean useEventBus() {
        // Passed to the base class as the EventBus setting that the @Subscribe methods below
        // depend on.
        return true;
    }

    /**
     * A publish event loads the locally stored post; onLocalPostLoaded then places it at the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPublishEvent(DynamicPublishEvent event) {
        ((UserBindContract.View2) presenter).loadLocalPost();
    }

    /**
     * Finds the row whose commentPostId equals the result's cPostId. On success it takes the
     * server's postId and createTime, clears expanded so the row becomes tappable, redraws it and
     * broadcasts DynamicChangedEvent. On failure it removes the row and shows a toast. The break
     * stops at the first match, so removing inside the loop never skips an index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicRefreshEvent(ResultHolder result) {
        List<FeedItem> feedItemList = ((DynamicListAdapterV2) getAdapter()).getData();
        if (feedItemList.size() > 0) {
            for (int i = 0; i < feedItemList.size(); i++) {
                FeedItem feedItem = feedItemList.get(i);
                if (feedItem != null && !TextUtils.isEmpty(feedItem.commentPostId) && feedItem.commentPostId.equals(result.getResult().cPostId)) {
                    //审核成功
                    if (result.getSuccess()) {
                        feedItem.postId = result.getResult().post.postId;
                        feedItem.createTime = result.getResult().post.createTime;
                        feedItem.expanded = false;
                        ((DynamicListAdapterV2) getAdapter()).notifyItemChanged(i, "jbsx");
                        EventBus.getDefault().post(new DynamicChangedEvent());
                    } else {
                        //审核失败删除动态
                        ((DynamicListAdapterV2) getAdapter()).getData().remove(feedItem);
                        ((DynamicListAdapterV2) getAdapter()).notifyDataSetChanged();
                        ToastUtil.show("动态审核失败，发布不成功");
                    }
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPraiseChangeEvent(DynamicPraiseChangeEvent event) {
        // The event id is used as an adapter position. The like flag is set from the event rather
        // than toggled, and the count still moves by one, e.g. praised true with 4 likes gives 5.
        FeedItem feedItem = (FeedItem)((DynamicListAdapterV2) getAdapter()).getItem(event.getId());
        if (feedItem != null) {
            feedItem.liked = event.isPraised();
            if (feedItem.liked) {
                feedItem.likeCount++;
            } else {
                feedItem.likeCount--;
            }
            ((DynamicListAdapterV2) getAdapter()).notifyItemChanged(event.getId(), "jbsx");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicCommentCountChangeEvent(DynamicCommentCountChangeEvent event) {
        // Only the comment count changes here; onDynamicCommentCountEvent below also overwrites
        // the like count.
        FeedItem feedItem = (FeedItem)((DynamicListAdapterV2) getAdapter()).getItem(event.getPosition());
        if (feedItem != null) {
            feedItem.commentCount = event.getCommentCount();
            ((DynamicListAdapterV2) getAdapter()).notifyItemChanged(event.getPosition(), "jbsx");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicCommentCountEvent(DynamicCommentCountEvent event) {
        FeedItem feedItem = (FeedItem)((DynamicListAdapterV2) getAdapter()).getItem(event.getPosition());
        if (feedItem != null) {
            feedItem.commentCount = event.getCommentCount();
            feedItem.likeCount = event.getLikeCount();
            ((DynamicListAdapterV2) getAdapter()).notifyItemChanged(event.getPosition(), "jbsx");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicDeleteEvent(DynamicDeleteEvent  event) {
        ((DynamicListAdapterV2) getAdapter()).getData().remove(event.getId());
        ((DynamicListAdapterV2) getAdapter()).notifyDataSetChanged();
        EventBus.getDefault().post(new DynamicChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPublishFailedEvent(DynamicPublishFailedEvent event) {
        // Only informs the user; no row is added or removed.
        ToastUtil.show("动态发布异常");
    }

}
