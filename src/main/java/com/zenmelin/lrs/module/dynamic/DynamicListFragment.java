/*
 * Paged feed of posts whose rows come from a presenter, DynamicPresenter unless newPresenter is
 * overridden. fetchPage asks the presenter for a page, and the rows are handed to the base list
 * later in onDynamicLoaded. Taps on a row or its children open the detail page, like a post, show
 * the operation dialog, load a wedding invite or open a user page. Results reach the list through
 * onPraiseChanged, onPostDeleted, onLocalPostLoaded and onWeddingLoaded. EventBus events from
 * other screens update rows in place, finding them by adapter position or by comment post id.
 */
package com.zenmelin.lrs.module.dynamic;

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
import com.zenmelin.lrs.event.ShareSuccessEvent;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.FeedItem;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.listener.ThrottledChildClickListener;
import com.zenmelin.lrs.listener.ThrottledItemClickListener;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.main.ReportActivity;
import com.zenmelin.lrs.module.usercenter.adapter.DynamicListAdapterV2;
import com.zenmelin.lrs.module.usercenter.contract.UserBindContract;
import com.zenmelin.lrs.module.usercenter.presenter.DynamicPresenter;
import com.zenmelin.lrs.module.usercenter.ui.DynamicDetailActivity;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.lrs.module.wedding.ui.WeddingInviteInfoDialog;
import com.zenmelin.lrs.widget.dialog.DynamicOperateDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicListFragment extends BaseListFragment<FeedItem, DynamicListAdapterV2, UserBindContract.View2> implements UserBindContract.Presenter{

    /**
     * Both values are read from the arguments in onCreate.
     */
    private int type = 0;
    private UserResponse.DetailResponse detail;

    /**
     * Stores the values in the fragment arguments, so they survive when the system recreates the
     * fragment.
     */
    public static DynamicListFragment newInstance(UserResponse.DetailResponse detail, int type) {
        Bundle args = new Bundle();
        args.putParcelable("userDetail", detail);
        args.putInt("type", type);
        DynamicListFragment fragment = new DynamicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected UserBindContract.View2 createPresenter() {
        return newPresenter();
    }

    @Override
    protected DynamicListAdapterV2 createAdapter() {
        return newDynamicAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment to have been built with newInstance, because getArguments() is null
        // otherwise; a missing "type" reads as 0.
        type = getArguments().getInt("type");
        detail = getArguments().getParcelable("userDetail");

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        getRecyclerView().setEmptyText("暂无任何动态~");
    }

    /**
     * Overridable adapter factory; createAdapter always goes through it.
     */
    protected DynamicListAdapterV2 newDynamicAdapter(){
        return new DynamicListAdapterV2();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ((DynamicListAdapterV2) getAdapter()).setOnItemClickListener(new ThrottledItemClickListener() {
            @Override
            protected void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                FeedItem dataSource = (FeedItem) adapter.getItem(position);
                if (dataSource != null){
                    if (dataSource.postType != 2 && !dataSource.expanded) {
                        if (dataSource.postType != 99) {
                            DynamicDetailActivity.startFromDynamic(activity,true, dataSource, position, false);
                        }
                    }
                }

            }
        });

        ((DynamicListAdapterV2) getAdapter()).setOnItemChildClickListener(new ThrottledChildClickListener() {
            @Override
            protected void onChildClicked(BaseQuickAdapter adapter, View view, int position) {
                FeedItem dataSource = (FeedItem) adapter.getItem(position);
                if (dataSource != null){
                    // Child views are told apart by comparing the clicked id with ids looked up by
                    // name through ResourceHelper.
                    if (view.getId() == ResourceHelper.getIdId("praise")){
                        ((UserBindContract.View2) presenter).praisePost(position, dataSource.postId);
                    }else if (view.getId() == ResourceHelper.getIdId("discuss")){
                        DynamicDetailActivity.startFromDynamic(activity, true, dataSource, position, true);
                    }else if (view.getId() == ResourceHelper.getIdId("more")){
                        // Both flags come from comparing the session key with the post's userId,
                        // so getSessionKey() must not return null here.
                        DynamicOperateDialog dialog = DynamicOperateDialog.newInstance(3,
                                UserSession.getInstance().getSessionKey().equals(dataSource.userId),
                                UserSession.getInstance().getSessionKey().equals(dataSource.userId), false);
                        DynamicOperateDialog.showDialog(getActivity(),dialog,"operate");
                        // Discuss and copy do nothing. Report opens ReportActivity for this post,
                        // and delete asks the presenter to delete it by position and postId.
                        dialog.setListener(new DynamicOperateDialog.DynamicActionListener() {
                            @Override
                            public void onDiscussClick() {

                            }

                            @Override
                            public void onReportClick() {
                                ReportActivity.startForMessage(activity, 3, 3, dataSource.postId);
                            }

                            @Override
                            public void onCopyClick() {

                            }

                            @Override
                            public void onDeleteClick() {
                                ((UserBindContract.View2) presenter).deletePost(position, dataSource.postId);
                            }
                        });
                    } else if (view.getId() == ResourceHelper.getIdId("wedding_content")) {
                        // Wedding details are requested only when postType is not 2; they are
                        // shown in onWeddingLoaded.
                        if (dataSource.postType != 2)  {
                            ((UserBindContract.View2) presenter).loadWeddingInfo(dataSource.attachment.wedId);
                        }
                    } else if (view.getId() == ResourceHelper.getIdId("left_avatar")) {
                        // Needs attachment.user1 to be set on any item that shows this avatar.
                        ChatOne one = ChatOne.create(dataSource.attachment.user1.avatarUrl, dataSource.attachment.user1.nickname, dataSource.attachment.user1.userId);
                        UserDetailLauncher.openUserDetail(getContext(), one, null, null);
                    } else if (view.getId() == ResourceHelper.getIdId("right_avatar")) {
                        // Needs attachment.user2 to be set on any item that shows this avatar.
                        ChatOne one = ChatOne.create(dataSource.attachment.user2.avatarUrl, dataSource.attachment.user2.nickname, dataSource.attachment.user2.userId);
                        UserDetailLauncher.openUserDetail(getContext(), one, null, null);
                    }
                }
            }
        });
    }


    /**
     * Shows the invite in a dialog attached to the host activity.
     */
    @Override
    public void onWeddingLoaded(WeddingInviteInfo info) {
        WeddingInviteInfoDialog dialog = new WeddingInviteInfoDialog(activity, info);
        dialog.show();
    }

    // loading is delegated to the presenter, which reports back through onDynamicLoaded
    @Override
    public Observable<ApiResult<PageResult<FeedItem>>> fetchPage(String page, int size) {
        ((UserBindContract.View2) presenter).loadSquareDynamicList(page, size);
        // Rows arrive later through onDynamicLoaded, so the returned stream is null.
        return null;
    }

    /**
     * Ten rows per page.
     */
    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public String getPageName() {
        return "DynamicListFragment";
    }

    protected UserBindContract.View2 newPresenter(){
        return new DynamicPresenter(this);
    }

    /**
     * result is an adapter position, and positions outside the data are ignored. The row's liked
     * flag is flipped and likeCount moves with it: for example, an unliked row with 5 likes
     * becomes liked with 6. The "jbsx" payload lets the adapter rebind only part of the row.
     */
    @Override
    public void onPraiseChanged(int result) {
        if (((DynamicListAdapterV2) getAdapter()).getData().size() > result){
            List<FeedItem> data = ((DynamicListAdapterV2) getAdapter()).getData();
            data.get(result).liked = !data.get(result).liked;
            if (data.get(result).liked){
                data.get(result).likeCount ++;
            }else {
                data.get(result).likeCount --;
            }
            ((DynamicListAdapterV2) getAdapter()).notifyItemChanged(result, "jbsx");
        }

    }

    /**
     * result must be a valid position. The whole list is redrawn and a DynamicChangedEvent is
     * posted.
     */
    @Override
    public void onPostDeleted(int result) {
        ((DynamicListAdapterV2) getAdapter()).getData().remove(result);
        ((DynamicListAdapterV2) getAdapter()).notifyDataSetChanged();

        EventBus.getDefault().post(new DynamicChangedEvent());
    }

    /**
     * Puts the new post at the top. On an empty list it goes straight into the backing list
     * without an adapter insert notice. When it is the only row, loading ends and load-more is
     * marked done with its end view hidden.
     */
    @Override
    public void onLocalPostLoaded(FeedItem item) {
        if (((DynamicListAdapterV2) getAdapter()).getData().size() == 0){
            ((DynamicListAdapterV2) getAdapter()).getData().add(0, item);
        }else {
            ((DynamicListAdapterV2) getAdapter()).addData(0, item);
        }
        if (((DynamicListAdapterV2) getAdapter()).getData().size() == 1) {
            finishLoading();
            updateLoadMoreState(0);
            ((DynamicListAdapterV2) getAdapter()).loadMoreEnd(true);
        }
        scrollToTop();
    }

    /**
     * Waits 100 ms so pending layout can finish first, then scrolls to the first row; only a
     * LinearLayoutManager is scrolled.
     */
    public void scrollToTop() {
        getRecyclerView().postDelayed(new Runnable() {
            @Override
            public void run() {
                final RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
                }
            }
        }, 100);
    }

    /**
     * After onPageLoaded, a null session or "1" scrolls to the top; any other value, such as "2",
     * keeps the current scroll position.
     */
    @Override
    public void onDynamicLoaded(String session, PageResult<FeedItem> result) {
        onPageLoaded(result);
        if (session == null || "1".equals(session)) {
            scrollToTop();
        }
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Asks the presenter to load the locally stored post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPublishEvent(DynamicPublishEvent event){
    
        ((UserBindContract.View2) presenter).loadLocalPost();
     
    }

    /**
     * Looks for the first row whose commentPostId matches the event's cPostId. On success the row
     * takes the server postId and createTime, collapses, is redrawn, and a DynamicChangedEvent is
     * posted. On failure the row is removed and a toast is shown. break stops after the match,
     * which also keeps the loop off a list that was just shortened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicRefreshEvent(ResultHolder event){
        List<FeedItem> string = ((DynamicListAdapterV2) getAdapter()).getData();
        if (string.size()>0) {
            for (int i = 0; i < string.size(); i++) {
                FeedItem feedItem = string.get(i);
                if (feedItem != null && !TextUtils.isEmpty(feedItem.commentPostId) && feedItem.commentPostId.equals(event.getResult().cPostId)) {
                    if (event.getSuccess()){
                        feedItem.postId = event.getResult().post.postId;
                        feedItem.createTime = event.getResult().post.createTime;

                        feedItem.expanded = false;
                        ((DynamicListAdapterV2) getAdapter()).notifyItemChanged(i, "jbsx");
                        EventBus.getDefault().post(new DynamicChangedEvent());

                    }else {
                        ((DynamicListAdapterV2) getAdapter()).getData().remove(feedItem);
                        ((DynamicListAdapterV2) getAdapter()).notifyDataSetChanged();
                        ToastUtil.show3("动态审核失败，发布不成功");
                    }
                    break;
                }
            }
        }

    }



    /**
     * getId() is an adapter position, and the adapter's getItem returns null for out-of-range
     * positions, so those are ignored. liked is set to the event's value, and likeCount moves by
     * one in that direction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPraiseChangeEvent(DynamicPraiseChangeEvent event){
        FeedItem dataSource = (FeedItem) ((DynamicListAdapterV2) getAdapter()).getItem(event.getId());
        if (dataSource != null) {
            dataSource.liked = event.isPraised();
            if (dataSource.liked){
                dataSource.likeCount ++;
            }else {
                dataSource.likeCount --;
            }
            ((DynamicListAdapterV2) getAdapter()).notifyItemChanged(event.getId(), "jbsx");
        }
    }

    /**
     * Replaces the row's comment count with the event's value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicCommentCountChangeEvent(DynamicCommentCountChangeEvent event){
        FeedItem dataSource = (FeedItem) ((DynamicListAdapterV2) getAdapter()).getItem(event.getPosition());
        if (dataSource != null) {
            dataSource.commentCount = event.getCount();
            ((DynamicListAdapterV2) getAdapter()).notifyItemChanged(event.getPosition(), "jbsx");
        }
    }

    /**
     * Copies both the comment count and the like count from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicCommentCountEvent(DynamicCommentCountEvent event){
        FeedItem dataSource = (FeedItem) ((DynamicListAdapterV2) getAdapter()).getItem(event.getPosition());
        if (dataSource != null) {
            dataSource.commentCount = event.getCommentCount();
            dataSource.likeCount = event.getLikeCount();
            ((DynamicListAdapterV2) getAdapter()).notifyItemChanged(event.getPosition(), "jbsx");
        }
    }

    /**
     * The event id is used as the index to remove, then a DynamicChangedEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicDeleteEvent(DynamicDeleteEvent event){
        ((DynamicListAdapterV2) getAdapter()).getData().remove(event.getId());
        ((DynamicListAdapterV2) getAdapter()).notifyDataSetChanged();

        EventBus.getDefault().post(new DynamicChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPublishFailedEvent(DynamicPublishFailedEvent event){
        // Only shows a toast; the list is left as it is.
        ToastUtil.show3("动态发布异常");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeddingInviteShareEvent(ShareSuccessEvent event){
        // A successful share reloads the list.
        reload();
    }

}
