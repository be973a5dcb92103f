/*
 * Shows one of two discussion lists: comments on a feed post (type 3) or replies to a comment
 * (type 1), with one selected comment pinned in a header view above the rows. Pages are requested
 * through a CommentPresenter, and its callbacks (onCommentsLoaded, handleResult, onPraiseChanged,
 * onCommentDeleted) change the adapter data in place. Positions index list rows, and -1 means the
 * header comment. When the header changes, updateCommentState and removeItem find its copy in the
 * list by commentId or echoId, and updateHeadState works in the other direction. EventBus events
 * replay likes, reply counts and deletes made elsewhere, and OnDiscussListener passes counts and
 * selections to the host.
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
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.event.DiscussMinusEvent;
import com.zenmelin.lrs.event.DiscussPlusEvent;
import com.zenmelin.lrs.event.DynamicCommentCountChangeEvent;
import com.zenmelin.lrs.event.DynamicDiscussDeleteEvent;
import com.zenmelin.lrs.event.DynamicPraiseChangeEvent;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.FeedItem;
import com.zenmelin.lrs.http.result.PostComment;
import com.zenmelin.lrs.listener.ThrottledChildClickListener;
import com.zenmelin.lrs.listener.ThrottledItemClickListener;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.main.ReportActivity;
import com.zenmelin.lrs.module.usercenter.adapter.DynamicDiscussListAdapter;
import com.zenmelin.lrs.module.usercenter.contract.UserProfileContract;
import com.zenmelin.lrs.module.usercenter.presenter.CommentPresenter;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.widget.DiscussHeadContentView;
import com.zenmelin.lrs.widget.dialog.DynamicOperateDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscussListFragment extends BaseListFragment<PostComment, DynamicDiscussListAdapter, UserProfileContract.View2> implements UserProfileContract.Presenter {
    /**
     * The parent comment whose replies are listed in mode 1. It is read only in that mode, as the
     * id source for reply pages.
     */
    private PostComment comment;
    /**
     * The detail last delivered to handleResult and shown in the header. It stays null until that
     * call. It is the key that updateCommentState, removeItem and updateHeadState use to find the
     * header's copy among the rows.
     */
    private PostComment headComment;

    private DiscussHeadContentView headView;

    /**
     * Host callback. Each use below checks it for null, so the fragment works without one.
     */
    private OnDiscussListener listener;
    /**
     * Id of the comment loaded into the header in mode 3. In mode 1, echoId plays the same role
     * for a reply.
     */
    private String commentId;
    private String echoId;
    // 3: comments of a dynamic, 1: replies to a comment
    private int type = 0;
    /**
     * The post whose comments are listed in mode 3. Its postId keys each page request, and its
     * commentCount seeds the header title.
     */
    private FeedItem dynamic;

    // when set, the list scrolls to its last item after the next page arrives
    private boolean loadingMore;

    /**
     * Builds a mode-3 instance: the post plus the id of the comment to pin in the header. The
     * caller passes the type, and nothing here checks that it is 3.
     */
    public static DiscussListFragment newDynamicInstance(int type, FeedItem dynamic, String commentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("commentId", commentId);
        bundle.putSerializable("dynamic", dynamic);
        DiscussListFragment fragment = new DiscussListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a mode-1 instance: the parent comment plus the reply id to pin in the header. Mode 1
     * needs the comment, because fetchPage reads comment.commentId.
     */
    public static DiscussListFragment newCommentInstance(int type, PostComment comment, String echoId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("echoId", echoId);
        bundle.putSerializable("comment", comment);
        DiscussListFragment fragment = new DiscussListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read without a null check, so the fragment must be built through one of
        // the two factories. The fields the other factory would set come back null.
        type = getArguments().getInt("type");
        commentId = getArguments().getString("commentId");
        echoId = getArguments().getString("echoId");
        dynamic = (FeedItem) getArguments().getSerializable("dynamic");
        comment = (PostComment) getArguments().getSerializable("comment");
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // The header is built in code and attached as an adapter header, so it scrolls with the
        // list and adds one to the adapter's item count.
        headView = new DiscussHeadContentView(getActivity());
        if (type == 3) {
            // Mode 3 titles the header with the post's comment count. Mode 1 starts at 0. Any
            // other type leaves the title unset.
            headView.updateTitle(type, dynamic.commentCount);
        } else if (type == 1) {
            headView.updateTitle(type, 0);
        }
        headView.setHeadContentViewCallBack(new DiscussHeadContentView.DiscussHeadCallback() {
            @Override
            public void onPraiseClicked(PostComment item) {
                if (type == 3) {
                    ((UserProfileContract.View2) presenter).praise(-1,1,item.commentId);
                } else if (type == 1) {
                    ((UserProfileContract.View2) presenter).praise(-1, 2, item.echoId);
                }
            }

            @Override
            public void onLookForMoreClicked(PostComment item) {
                DiscussReportActivity.startWithComment(activity, true, item, -1, false);
            }

            @Override
            public void onAvatarClicked(PostComment item) {
                // No profile opens when the author's uid equals the session key. uid must be
                // non-null or equals throws.
                if (!item.uid.equals(UserSession.getInstance().getSessionKey())) {
                    ChatOne one = ChatOne.create(item.avatar, item.nickname, item.uid);
                    UserDetailLauncher.openUserDetail(activity, one, null, null);
                }
            }

            @Override
            public void onContentClicked(final PostComment item) {
                // Header content opens the same action dialog as a row tap, with position -1.
                showOperateDialog(-1, item);
            }
        });

        // The empty-list text depends on the mode. Type 0 keeps the default.
        if (type == 3) {
            getRecyclerView().setEmptyText("没有任何评论");
        } else if (type == 1) {
            getRecyclerView().setEmptyText("没有任何回复");
        }

        ((DynamicDiscussListAdapter) getAdapter()).addHeaderView(headView);
    }

    @Override
    protected void initData() {
        super.initData();
        // The header detail loads only when its id is non-empty. Otherwise headComment stays null,
        // and the header shows only its title.
        if (type == 3) {
            if (!TextUtils.isEmpty(commentId)) {
                ((UserProfileContract.View2) presenter).loadCommentDetail(commentId);
            }
        } else if (type == 1) {
            if (!TextUtils.isEmpty(echoId)) {
                ((UserProfileContract.View2) presenter).loadReplyDetail(echoId);
            }
        }
    }

    @Override
    public Observable<ApiResult<PageResult<PostComment>>> fetchPage(String offset, int count) {
        // Routes the page request to the presenter by mode: post id for comments, parent comment
        // id for replies. offset and count come from the base list. The method returns null
        // itself.
        if (type == 3) {
            ((UserProfileContract.View2) presenter).loadCommentList(dynamic.postId, offset, count);
        } else if (type == 1) {
            ((UserProfileContract.View2) presenter).loadReplyList(comment.commentId, offset, count);
        }
        return null;
    }

    @Override
    protected DynamicDiscussListAdapter createAdapter() {
        // Goes through a protected hook so a subclass can swap the adapter. The hook reads type,
        // so it builds the mode-specific adapter only after onCreate has set it.
        return createDiscussAdapter();
    }

    protected UserProfileContract.View2 createDiscussPresenter() {
        return new CommentPresenter(this);
    }

    protected DynamicDiscussListAdapter createDiscussAdapter() {
        return new DynamicDiscussListAdapter(type);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected UserProfileContract.View2 createPresenter() {
        // Same pattern as createAdapter. The presenter receives this fragment as its callback
        // target.
        return createDiscussPresenter();
    }

    @Override
    public int getPageSize() {
        // This size also ends a load-more sequence in onCommentsLoaded: any page shorter than 10
        // clears loadingMore.
        return 10;
    }

    @Override
    protected boolean useEventBus() {
        // Turns on the @Subscribe handlers below, all delivered on the main thread.
        return true;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        ((DynamicDiscussListAdapter) getAdapter()).setOnItemClickListener(new ThrottledItemClickListener() {
            @Override
            protected void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                // Positions here are adapter data indices. A null item ends the click.
                final PostComment item = (PostComment) adapter.getItem(position);
                if (item != null) {
                    showOperateDialog(position, item);
                }
            }
        });

        ((DynamicDiscussListAdapter) getAdapter()).setOnItemChildClickListener(new ThrottledChildClickListener() {
            @Override
            protected void onChildClicked(BaseQuickAdapter adapter, View view, int position) {
                PostComment item = (PostComment) adapter.getItem(position);
                if (item != null) {
                    // Child views are told apart by resource ids looked up by name at click time.
                    // An id matching none of the three names is ignored.
                    if (view.getId() == ResourceHelper.getIdId("praise")) {
                        if (type == 3) {
                            ((UserProfileContract.View2) presenter).praise(position,1,item.commentId);
                        } else if (type == 1) {
                            ((UserProfileContract.View2) presenter).praise(position, 2, item.echoId);
                        }
                    } else if (view.getId() == ResourceHelper.getIdId("look_for_more")) {
                        // Passes the row position so another screen can report changes back
                        // through events that carry this index.
                        DiscussReportActivity.startWithComment(activity, true, item, position, false);
                    } else if (view.getId() == ResourceHelper.getIdId("avatarView")) {
                        if (!item.uid.equals(UserSession.getInstance().getSessionKey())) {
                            ChatOne one = ChatOne.create(item.avatar, item.nickname, item.uid);
                            UserDetailLauncher.openUserDetail(activity, one, null, null);
                        }
                    }
                }
            }
        });
    }

    // position -1 stands for the comment shown in the header
    private void showOperateDialog(final int position, final PostComment item) {
        // The dialog mode is 1 for comments and 2 for replies. The two flags compare the session
        // key with the item's author uid and with its postUid, and the session key must be
        // non-null.
        DynamicOperateDialog dialog = DynamicOperateDialog.newInstance(type == 3 ? 1 : 2,
                UserSession.getInstance().getSessionKey().equals(item.uid),
                UserSession.getInstance().getSessionKey().equals(item.postUid),
                false);
        DynamicOperateDialog.showDialog(activity, dialog, "operate");
        dialog.setListener(new DynamicOperateDialog.DynamicActionListener() {
            @Override
            public void onDiscussClick() {
                if (type == 3) {
                    // In mode 3, replying opens the detail screen with the last flag true. In mode
                    // 1, the host gets the reply's echoId and nickname so it can address its
                    // input.
                    DiscussReportActivity.startWithComment(activity, true, item, position, true);
                } else if (type == 1) {
                    if (listener != null) {
                        listener.onEchoSelected(item.echoId, item.nickname);
                    }
                }
            }

            @Override
            public void onReportClick() {
                if (type == 3) {
                    // The second argument follows the same 1/2 mapping as praise, and the id
                    // matches the mode.
                    ReportActivity.startForMessage(activity, 1, 3, item.commentId);
                } else if (type == 1) {
                    ReportActivity.startForMessage(activity, 2, 3, item.echoId);
                }
            }

            @Override
            public void onCopyClick() {
                // activity can be null after the fragment detaches, so copying is skipped then.
                if (activity != null) {
                    AppUtils.copyToClipboard(activity, item.txt);
                    ToastUtil.showToast("复制成功");
                }
            }

            @Override
            public void onDeleteClick() {
                if (type == 3) {
                    ((UserProfileContract.View2) presenter).deleteComment(position,1,item.commentId);
                } else if (type == 1) {
                    ((UserProfileContract.View2) presenter).deleteComment(position, 2, item.echoId);
                }
            }
        });
    }

    @Override
    protected boolean isRefreshEnabled() {
        // Pull-to-refresh is off. refreshToBottom calls refresh() from code.
        return false;
    }

    @Override
    public String getPageName() {
        return "DiscussListFragment";
    }

    @Override
    public void onCommentsLoaded(String offset, PageResult<PostComment> pageResult) {
        // The base list gets the page first. The scroll then targets the row count that includes
        // the new rows.
        onPageLoaded(pageResult);
        if (loadingMore) {
            scrollToBottom();
            // Scrolling continues while full pages arrive. With page size 10, a page of 10 keeps
            // loadingMore set and a page of 7 clears it.
            if (pageResult.items == null || pageResult.items.size() < getPageSize()) {
                loadingMore = false;
            }
        }
    }

    @Override
    public void onCommentDeleted(int position) {
        if (type == 3) {
            if (position >= 0) {
                // The row is read before removal so its reply count can be reported.
                PostComment item = (PostComment) getAdapter().getItem(position);
                if (item != null && listener != null) {
                    // Reports the deleted comment plus its echoCount replies. For example, 4
                    // replies gives 5.
                    listener.onCommentCountChanged(item.echoCount + 1);
                }

                // This runs before the row is removed because it reads the row to find the header's
                // copy. Removing first would stop the header from hiding.
                updateHeadState(position, true);

                (getAdapter()).getData().remove(position);
                // A full refresh follows the direct list removal.
                getAdapter().notifyDataSetChanged();
            }
            // Header deletion: the count comes from headComment, the header hides, and removeItem
            // drops the matching row. removeItem reads headComment without a null check, so a
            // header detail must have loaded first.
            if (position == -1) {
                if (headComment != null && listener != null) {
                    listener.onCommentCountChanged(headComment.echoCount + 1);
                }
                if (headView != null) {
                    headView.hideCurrentDiscuss();
                }
                removeItem(type);
            }
        } else if (type == 1) {
            if (position >= 0) {
                // Reply mode reports no count. It hides the header when the deleted row is the
                // header's reply.
                updateHeadState(position, true);

                (getAdapter()).getData().remove(position);
                getAdapter().notifyDataSetChanged();
            }
            // Mode 1 notifies the host after any delete, for a row or the header.
            if (listener != null) {
                listener.onListChanged();
            }
            if (position == -1) {
                if (headView != null) {
                    headView.hideCurrentDiscuss();
                }
                removeItem(type);
            }
        }
    }

    @Override
    public void handleResult(PostComment result) {
        // A null result leaves the header as it was.
        if (result != null) {
            if (headView != null) {
                headComment = result;
                headView.bindData(result);
                // getParent() == null means the header is not attached, so it is added again. A
                // header that is already attached is only rebound.
                if (headView.getParent() == null) {
                    ((DynamicDiscussListAdapter) getAdapter()).addHeaderView(headView);
                }
            }
        }
    }

    @Override
    public void onPraiseChanged(int position) {
        // Bounds check: positions that are negative or beyond the data are skipped here. -1 is
        // handled below.
        if (getAdapter().getData().size() > position && position >= 0) {
            List<PostComment> data = getAdapter().getData();
            // Flips liked and moves likeCount by one in the same direction. For example, unliked
            // with 3 likes becomes liked with 4.
            data.get(position).liked = !data.get(position).liked;
            if (data.get(position).liked) {
                data.get(position).likeCount += 1;
            } else {
                data.get(position).likeCount -= 1;
            }
            getAdapter().notifyDataSetChanged();
            // If the row is the header's copy, the header toggles as well, keeping both views in
            // step.
            updateHeadState(position, false);
        }

        if (position == -1) {
            if (headView != null) {
                headView.togglePraise();
            }
            // Header praise: count 0 leaves replies unchanged, and true flips the list copy's
            // like. headComment must be non-null here.
            updateCommentState(type, 0, true);
        }
    }

    /**
     * Toggles the header's praise when the row at position is the header comment's copy, matched
     * by commentId (mode 3) or echoId (mode 1); isDelete also hides the header. Nothing happens
     * before a header is loaded, and list items need non-null ids.
     */
    public void updateHeadState(int position, boolean isDelete) {
        // Reads the row before any removal. getItem returns null for an out-of-range index, and
        // that case does nothing.
        PostComment item = (PostComment) getAdapter().getItem(position);
        if (headComment != null && item != null) {
            if (type == 3) {
                if (item.commentId.equals(headComment.commentId)) {
                    if (headView != null) {
                        headView.togglePraise();
                        if (isDelete) {
                            headView.hideCurrentDiscuss();
                        }
                    }
                }
            } else if (type == 1){
                if (item.echoId.equals(headComment.echoId)) {
                    if (headView != null) {
                        headView.togglePraise();
                        if (isDelete) {
                            headView.hideCurrentDiscuss();
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs 100 ms later, after the posted list update. The target index is getItemCount() - 1,
     * which counts the header row too.
     */
    private void scrollToBottom() {
        getRecyclerView().postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(getAdapter().getItemCount() - 1, 0);
                }
            }
        }, 100);
    }

    public void refreshToBottom() {
        // Set before refresh() so that the page it triggers scrolls to the bottom in
        // onCommentsLoaded.
        loadingMore = true;
        refresh();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscussPlusEvent(DiscussPlusEvent event) {
        // Reply-count events only change mode 3. The value is a row index, or -1 for the header.
        if (type == 3) {
            if (event.getValue() >= 0) {
                PostComment item = (PostComment) getAdapter().getItem(event.getValue());
                if (item != null) {
                    // Adds one reply to the row's count. onDiscussMinusEvent is its counterpart.
                    item.echoCount += 1;
                    getAdapter().notifyDataSetChanged();
                }
            }
            if (event.getValue() == -1) {
                if (headView != null) {
                    headView.incrementReplyCount();
                }
                // Count 1 with no like change: the header's copy in the list gains one reply.
                updateCommentState(type, 1, false);
            }
        }
    }

    // applies a change made on the header comment to its copy in the list
    private void updateCommentState(int type, int count, boolean isAttackChange) {
        // Linear scan that stops at the first match. With no match nothing changes except a full
        // redraw. Rows need non-null ids for the mode.
        List<PostComment> data = getAdapter().getData();
        int i = 0;
        while (i < data.size()) {
            PostComment item = data.get(i);
            if (type == 3) {
                if (item.commentId.equals(headComment.commentId)) {
                    // The count is applied only in mode 3. In mode 1, only the like flip can
                    // apply.
                    item.echoCount += count;
                    if (isAttackChange) {
                        item.liked = !item.liked;
                        if (item.liked) {
                            item.likeCount += 1;
                        } else {
                            item.likeCount -= 1;
                        }
                    }
                    break;
                }
            } else if (type == 1){
                if (item.echoId.equals(headComment.echoId)) {
                    if (isAttackChange) {
                        item.liked = !item.liked;
                        if (item.liked) {
                            item.likeCount += 1;
                        } else {
                            item.likeCount -= 1;
                        }
                    }
                    break;
                }
            }
            i += 1;
        }
        getAdapter().notifyDataSetChanged();
    }

    // removes the header comment's copy from the list
    private void removeItem(int type) {
        // -1 means no copy was found, and then only the redraw runs.
        int deleteIndex = -1;
        List<PostComment> data = getAdapter().getData();
        int i = 0;
        while (i < data.size()) {
            PostComment item = data.get(i);
            if (type == 3) {
                if (item.commentId.equals(headComment.commentId)) {
                    deleteIndex = i;
                    break;
                }
            } else if (type == 1){
                if (item.echoId.equals(headComment.echoId)) {
                    deleteIndex = i;
                    break;
                }
            }
            i += 1;
        }
        if (deleteIndex >= 0) {
            getAdapter().getData().remove(deleteIndex);
        }
        getAdapter().notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscussMinusEvent(DiscussMinusEvent event) {
        if (type == 3) {
            if (event.getValue() >= 0) {
                PostComment item = (PostComment) getAdapter().getItem(event.getValue());
                if (item != null) {
                    // Takes one reply off the row. Nothing here stops the count going below zero.
                    item.echoCount -= 1;
                    getAdapter().notifyDataSetChanged();
                }
            }
            if (event.getValue() == -1) {
                if (headView != null) {
                    headView.decrementReplyCount();
                }
                // Header case: the header decrements, and its copy in the list loses one reply
                // through count -1.
                updateCommentState(type, -1, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPraiseChangeEvent(DynamicPraiseChangeEvent event) {
        if (type == 3) {
            if (event.getId() >= 0) {
                PostComment item = (PostComment) getAdapter().getItem(event.getId());
                if (item != null) {
                    // Unlike onPraiseChanged, the liked state comes from the event rather than a
                    // flip. The count still moves by exactly one.
                    item.liked = event.isPraised();
                    if (item.liked) {
                        item.likeCount += 1;
                    } else {
                        item.likeCount -= 1;
                    }
                    getAdapter().notifyDataSetChanged();
                }
            }
            if (event.getId() == -1) {
                if (headView != null) {
                    headView.togglePraise();
                }
                // Header praise change: toggle the header, then flip the list copy.
                updateCommentState(type, 0, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicCommentCountChangeEvent(DynamicCommentCountChangeEvent event) {
        if (type == 3) {
            if (headView != null) {
                // Only the title count changes. Rows are untouched.
                headView.updateTitle(type, event.getCount());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicDiscussDeleteEvent(DynamicDiscussDeleteEvent event) {
        // Follows onCommentDeleted's comment-mode rules in either mode: report the removed count,
        // fix the header, then remove the row.
        int position = event.getPosition();
        // Runs in any mode, so a reply list also reports echoCount + 1 here.
        if (position >= 0) {
            PostComment item = (PostComment) getAdapter().getItem(position);
            if (item != null && listener != null) {
                listener.onCommentCountChanged(item.echoCount + 1);
            }
            updateHeadState(position, true);
            getAdapter().getData().remove(position);
            getAdapter().notifyDataSetChanged();
        }
        if (position == -1) {
            if (headComment != null && listener != null) {
                listener.onCommentCountChanged(headComment.echoCount + 1);
            }
            if (headView != null) {
                headView.hideCurrentDiscuss();
            }
            // Drops the header's copy from the list. It needs headComment loaded.
            removeItem(type);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns off all host callbacks.
     */
    public void setListener(OnDiscussListener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks: a refresh started by refreshToBottom, removed comment counts, a reply chosen
     * for answering in mode 1, and list changes after a mode-1 delete.
     */
    public interface OnDiscussListener {
        void onRefresh();

        void onCommentCountChanged(int commentCount);

        void onEchoSelected(String echoId, String nickname);

        void onListChanged();
    }
}
