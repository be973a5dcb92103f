/*
 * Shows one comment with its replies and lets the user reply, praise, copy, report or delete it.
 * The screen is reached either with a comment object (`startWithComment`) or with a notice
 * (`startWithRecord`); in the notice case the presenter loads the comment and `handleResult`
 * builds the screen later. `showReplyFragment` fills the header, hosts `DiscussListFragment` and
 * wires the click handlers. `hasReplyTarget` and `replyTarget` decide whether a send goes to the
 * comment (type 1) or to a selected reply (type 2). Reply-count changes are posted on EventBus
 * with `position`; praise and delete are posted only for the local route.
 */
package com.zenmelin.lrs.module.usercenter.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.event.DynamicDiscussDeleteEvent;
import com.zenmelin.lrs.event.DiscussMinusEvent;
import com.zenmelin.lrs.event.DiscussPlusEvent;
import com.zenmelin.lrs.event.DiscussPraiseEvent;
import com.zenmelin.lrs.http.result.FeedItem;
import com.zenmelin.lrs.http.result.PostComment;
import com.zenmelin.lrs.http.result.PostNotice;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.main.ReportActivity;
import com.zenmelin.lrs.module.usercenter.contract.UserDetailContract;
import com.zenmelin.lrs.module.usercenter.presenter.ReplyPresenter;
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.lrs.widget.dialog.ChatBottomInputDialog;
import com.zenmelin.lrs.widget.dialog.DynamicOperateDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.NetworkUtils;
import com.zenmelin.wolf.common.util.TimeFormatUtils;
import com.zenmelin.wolf.common.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.Locale;

/**
 * 作用: 评论的回复及举报
 */
public class DiscussReportActivity extends LrsCommonMVPActivity implements View.OnClickListener, 
        UserDetailContract.Presenter, ChatBottomInputDialog.ChatInputCallback {
    private LinearLayout headContent;
    private TextView sendMessageView;
    private WolfImageView sendButton;
    /**
     * True when started with a comment object. It selects which intent extra is read, and whether
     * praise and delete events are posted back to the caller's list.
     */
    private boolean isLocal;
    /**
     * Set when a reply in the list is picked. `onHidden` clears it again if the input was left
     * empty, so later sends go back to the comment itself.
     */
    private boolean hasReplyTarget;
    private PostComment comment; // 来源于本地的回复
    private String replyTarget;
    private PostNotice record;
    private CircleImageView avatarView;
    private TextView nicknameView;
    private TextView contentView3;
    private TextView publishTimeView;
    private TextView praiseView;
    private TextView lookForMoreView;
    private LinearLayout lookForMoreLayout;
    private DiscussListFragment replyFragment;
    /**
     * Row index of the comment in the caller's list, returned in each event. It is read only on
     * the local route and otherwise stays 0.
     */
    private int position;
    /**
     * Last hint passed to `onShown`. `showInputDialog` reuses it when it reopens the dialog for a
     * reply target.
     */
    private String replyHint;
    private ChatBottomInputDialog inputDialog;
    private boolean showInputDialogOnStart;


    @Override
    public com.zenmelin.lrs.base.mvp.Presenter createPresenter() {
        return createReplyPresenter();
    }

    /**
     * intent from local data
     */
    public static void startWithComment(Context context, boolean isLocal, PostComment comment, int position, boolean isShowInputDialog) {
        Intent intent = new Intent(context, DiscussReportActivity.class);
        intent.putExtra("isLocal", isLocal);
        intent.putExtra("comment", comment);
        intent.putExtra("position", position);
        // The extra keys must match the ones `initSavedState` reads.
        intent.putExtra("isShowInputDialog", isShowInputDialog);
        context.startActivity(intent);
    }

    /**
     * intent from notice data
     */
    public static void startWithRecord(Context context, boolean isLocal, PostNotice record) {
        // No `position` or `isShowInputDialog` extra is put here, so the input dialog does not
        // open on start for this route.
        Intent intent = new Intent(context, DiscussReportActivity.class);
        intent.putExtra("isLocal", isLocal);
        intent.putExtra("record", record);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("activity_discuss_report");
    }

    public UserDetailContract.View2 createReplyPresenter() {
        return new ReplyPresenter(this);
    }

    @Override
    protected void initSavedState(Bundle savedInstanceState) {
        super.initSavedState(savedInstanceState);
        setTitle("回复", ResourceHelper.getDrawableId("ui_btn_gengduo"));
        isLocal = getIntent().getBooleanExtra("isLocal", false);
        showInputDialogOnStart = getIntent().getBooleanExtra("isShowInputDialog", false);
        // Only one payload is read, depending on `isLocal`; the other field stays null, and
        // `initData` and `onSubmitClicked` check for that.
        if (isLocal) {
            position = getIntent().getIntExtra("position", 0);
            comment = (PostComment) getIntent().getSerializableExtra("comment");
        } else {
            record = (PostNotice) getIntent().getSerializableExtra("record");
        }
        TextView report = findViewById(ResourceHelper.getIdId("report"));
        TextView lookForMore = findViewById(ResourceHelper.getIdId("look_for_more"));
        report.setVisibility(View.GONE);
        lookForMore.setVisibility(View.GONE);
        headContent = findViewById(ResourceHelper.getIdId("head_content_ll"));
        sendMessageView = findViewById(ResourceHelper.getIdId("tv_send_message"));
        sendButton = findViewById(ResourceHelper.getIdId("btn_send"));
        avatarView = findViewById(ResourceHelper.getIdId("avatarView"));
        nicknameView = findViewById(ResourceHelper.getIdId("nickname"));
        contentView3 = findViewById(ResourceHelper.getIdId("content"));
        publishTimeView = findViewById(ResourceHelper.getIdId("publish_time"));
        praiseView = findViewById(ResourceHelper.getIdId("praise"));
        lookForMoreView = findViewById(ResourceHelper.getIdId("look_for_more"));
        lookForMoreLayout = findViewById(ResourceHelper.getIdId("look_for_more_rl"));
    }

    @Override
    public void onSubmitClicked() {
        super.onSubmitClicked();
        //显示更多操作按钮
        if (comment != null) {
            showOperateDialog(position, comment);
        }
    }

    private void showOperateDialog(final int position, final PostComment comment) {
        // The two flags compare the session key with the comment's author (`uid`) and with the
        // post's author (`postUid`).
        final DynamicOperateDialog dialog = DynamicOperateDialog.newInstance(1,
                UserSession.getInstance().getSessionKey().equals(comment.uid),
                UserSession.getInstance().getSessionKey().equals(comment.postUid),
                true);
        DynamicOperateDialog.showDialog(activity, dialog, "operate");
        dialog.setListener(new DynamicOperateDialog.DynamicActionListener() {
            @Override
            public void onDiscussClick() {

            }

            @Override
            public void onReportClick() {
                ReportActivity.startForMessage(activity, 1, 3, comment.commentId);
            }

            @Override
            public void onCopyClick() {
                if (activity != null) {
                    AppUtils.copyToClipboard(activity, comment.txt);
                    ToastUtil.show3("复制成功");
                }
            }

            // The presenter is given the list position; `onCommentDeleted` receives it back after
            // the delete.
            @Override
            public void onDeleteClick() {
                ((UserDetailContract.View2) presenter).deleteComment(position, 1, comment.commentId);
            }
        });
    }

    @Override
    protected int getBottomLayoutId() {
        return ResourceHelper.getLayoutId("layout_chat_bottom_content");
    }

    @Override
    protected void initViews() {
        
    }

    @Override
    protected void initData() {
        // The local route can render at once. The notice route must fetch the comment first, and
        // `handleResult` then calls `showReplyFragment`.
        if (isLocal) {
            showReplyFragment();
        } else if (record != null) {
            ((UserDetailContract.View2) presenter).loadCommentDetail(record.commentId);
        }
    }

    private void showReplyFragment() {
        if (comment != null) {
            // The count appears only when it is non-zero. For example, `echoCount` 3 gives "回复（3）"
            // and 0 gives just "回复".
            setTitle(String.format(Locale.getDefault(), "回复%s", comment.echoCount == 0 ? "" : "（" + comment.echoCount + "）"),
                    ResourceHelper.getDrawableId("ui_btn_gengduo"));
            FragmentManager fm = getSupportFragmentManager();
             // The third argument is always "" on the local route. On the notice route it is the
             // notice's `echoId` when `commentType` is 1 or 2, and "" for other types.
             replyFragment = DiscussListFragment.newCommentInstance(1,
                    comment,
                    isLocal ? "" : record.commentType == 2 || record.commentType == 1 ? record.echoId : "");
            // `replace` is used, so a second call swaps out the fragment under tag "discuss1"
            // instead of adding another.
            fm.beginTransaction().replace(ResourceHelper.getIdId("frameLayout"),
                    replyFragment, "discuss1").commitAllowingStateLoss();
            replyFragment.setListener(new DiscussListFragment.OnDiscussListener() {
                @Override
                public void onEchoSelected(String targetId, String targetName) {
                    // Picking a reply opens a fresh dialog with that reply's name as the hint and
                    // empty text, so any draft in the bottom bar is not carried into it.
                    hasReplyTarget = true;
                    replyTarget = targetId;
                    inputDialog = ChatBottomInputDialog
                            .newInstance(activity, targetName, "");
                    inputDialog.setCallback(DiscussReportActivity.this);
                    inputDialog.show();
                }

                @Override
                public void onRefresh() {
                    // The title count goes up by one and a plus event is posted with `position`,
                    // whether or not `isLocal` is set.
                    comment.echoCount += 1;
                    setTitle(String.format(Locale.getDefault(), "回复%s", comment.echoCount == 0 ? "" : "（" + comment.echoCount + "）"),
                            ResourceHelper.getDrawableId("ui_btn_gengduo"));
                    EventBus.getDefault().post(new DiscussPlusEvent(position));
                }

                @Override
                public void onListChanged() {
                    // This mirrors `onRefresh`: the count goes down by one and a minus event is
                    // posted for the same `position`.
                    comment.echoCount -= 1;
                    setTitle(String.format(Locale.getDefault(), "回复%s", comment.echoCount == 0 ? "" : "（" + comment.echoCount + "）"),
                            ResourceHelper.getDrawableId("ui_btn_gengduo"));
                    EventBus.getDefault().post(new DiscussMinusEvent(position));
                }

                @Override
                public void onCommentCountChanged(int size) {

                }
            });
            praiseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((UserDetailContract.View2) presenter).praise(1, comment.commentId);
                }
            });
            sendMessageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInputDialog();
                }
            });
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bottom-bar send uses the text mirrored into `sendMessageView`, trimmed.
                    // When `hasReplyTarget` is set but `replyTarget` is empty, no request is made,
                    // yet the text is still cleared below.
                    String content = sendMessageView.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.show3( "请先输入内容");
                    } else if (NetworkUtils.isNetworkAvailable(activity)) {
                        if (!TextUtils.isEmpty(sendMessageView.getText().toString().trim())) {
                            DensityUtil.toggleSoftKeyboard(DiscussReportActivity.this, v);
                            if (hasReplyTarget) {
                                if (!TextUtils.isEmpty(replyTarget)) {
                                    ((UserDetailContract.View2) presenter).discuss(replyTarget, 2, sendMessageView.getText().toString().trim());
                                }
                            } else {
                                ((UserDetailContract.View2) presenter).discuss(comment.commentId, 1, sendMessageView.getText().toString().trim());
                            }
                            // The mirrored draft is emptied, and the dialog is told to start empty
                            // the next time it opens, so a sent message does not come back.
                            sendMessageView.setText("");
                            if (inputDialog != null) {
                                inputDialog.clearOnNextShow();
                            }
                        }
                    } else {
                        showToast(getString(ResourceHelper.getStringId("no_network")));
                    }
                }
            });

            ImageLoader2.loadUrlIntoView(activity, avatarView, comment.avatar);
            nicknameView.setText(comment.nickname);
            contentView3.setText(comment.txt);
            // `createTs` is passed to `Date` as milliseconds since the epoch.
            publishTimeView.setText(TimeFormatUtils.formatRelativeTime(new Date(comment.createTs)));
            // A zero or negative like count shows as blank text beside the icon.
            praiseView.setText(comment.likeCount <= 0 ? "" : String.valueOf(comment.likeCount));
            updatePraiseState();
            lookForMoreLayout.setVisibility(View.GONE);
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping your own avatar does nothing; any other author's avatar opens their
                    // user detail page.
                    if (!comment.uid.equals(UserSession.getInstance().getSessionKey())) {
                        ChatOne one = ChatOne.create(comment.avatar, comment.nickname, comment.uid);
                        UserDetailLauncher.openUserDetail(activity, one, null, null);
                    }
                }
            });
            headContent.setVisibility(View.VISIBLE);
            // The start flag is checked only here, after the views are wired, so the dialog opens
            // on a fully bound screen.
            if (showInputDialogOnStart) {
                showInputDialog();
            }
        }
    }

    private void showInputDialog() {
        // The dialog is rebuilt each time with the current draft as its text. `replyHint` is used
        // only while a reply target is set; otherwise the hint is empty.
        String content = sendMessageView.getText().toString().trim();
        if (hasReplyTarget) {
            inputDialog = ChatBottomInputDialog
                    .newInstance(activity, replyHint, content);
        } else {
            inputDialog = ChatBottomInputDialog
                    .newInstance(activity, "", content);
        }
        inputDialog.setCallback(DiscussReportActivity.this);
        inputDialog.show();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onShown(final EditText view, String replyHint) {
        // The hint is stored so a later `showInputDialog` can restore it. For example, a name hint
        // becomes "回复 name：" after truncation.
        this.replyHint = replyHint;
        if (view != null) {
            if (!TextUtils.isEmpty(replyHint)) {
                view.setHint(String.format(Locale.getDefault(), "回复 %s：", AppUtils.truncateText(replyHint)));
            }
            // The soft keyboard is toggled 100 ms later rather than at once.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DensityUtil.toggleSoftKeyboard(DiscussReportActivity.this, view);
                }
            }, 100);
        }
    }

    @Override
    public void onHidden(EditText inputView) {
        // The dialog's draft is copied back into the bottom bar so the send button sees it. An
        // empty draft also drops the reply target.
        String content = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            hasReplyTarget = false;
            replyTarget = null;
        }
        if (sendMessageView != null) {
            sendMessageView.setText(content);
        }
    }

    @Override
    public boolean onSend(View view, String inputContent, String replyHint) {
        // The target is chosen by the `replyHint` argument, not by `hasReplyTarget`: an empty hint
        // sends type 1 to the comment. It returns true whenever the input is non-empty and the
        // network is available, even if an empty `replyTarget` stops the send.
        boolean result = false;
        if (TextUtils.isEmpty(inputContent)) {
            ToastUtil.show3("请先输入内容");
        } else if (NetworkUtils.isNetworkAvailable(activity)) {
            DensityUtil.toggleSoftKeyboard(DiscussReportActivity.this, view);
            if (TextUtils.isEmpty(replyHint)) {
                //默认回复当前评论
                ((UserDetailContract.View2) presenter).discuss(comment.commentId, 1, inputContent);
            } else {
                if (!TextUtils.isEmpty(replyTarget)) {
                    //回复选中的那条回复
                    ((UserDetailContract.View2) presenter).discuss(replyTarget, 2, inputContent);
                }
            }
            result = true;
        } else {
            showToast(getString(ResourceHelper.getStringId("no_network")));
        }
        return result;
    }

    @Override
    public void onPraiseChanged() {
        // The praise state is toggled locally. For example, `liked` false with a count of 5
        // becomes `liked` true with 6; toggling back gives 5.
        comment.liked = !comment.liked;
        if (comment.liked) {
            comment.likeCount += 1;
        } else {
            comment.likeCount -= 1;
        }
        praiseView.setText(comment.likeCount <= 0 ? "" : String.valueOf(comment.likeCount));
        updatePraiseState();
        // The praise event is posted only when the caller passed in a list position.
        if (isLocal) {
            EventBus.getDefault().post(new DiscussPraiseEvent(position, comment.liked));
        }
    }

    // 根据状态显示小图标
    private void updatePraiseState() {
        // The icon is chosen from `liked` alone; the count text is set separately by the callers.
        Drawable praiseDrawable;
        if (comment.liked) {
            praiseDrawable = getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_praise_high"));
        } else {
            praiseDrawable = getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_praise_normal"));
        }
        praiseView.setCompoundDrawablesWithIntrinsicBounds(praiseDrawable, null, null, null);
    }

    @Override
    public void loadAll() {
        //刷新回复列表
        if (replyFragment != null) {
            // The reply list refreshes to its bottom. Before `showReplyFragment` has run, the
            // fragment is null and nothing happens.
            replyFragment.refreshToBottom();
        }
    }

    @Override
    public void handleSummary(FeedItem record) {

    }

    @Override
    public void handleResult(PostComment comment) {
        // The loaded comment replaces the field before the screen is built, because
        // `showReplyFragment` reads every header value from `comment`.
        this.comment = comment;
        showReplyFragment();
    }

    @Override
    public void onPostDeleted(int position) {

    }

    @Override
    public void onCommentDeleted(int position) {
        // Shows the deletion toast, tells a local list the deleted row's position (the one
        // deleteComment was given), and closes the screen.
        ToastUtil.show3("删除成功");
        // Only the local route has a caller list to update; on the notice route the screen just
        // closes.
        if (isLocal) {
            EventBus.getDefault().post(new DynamicDiscussDeleteEvent(position));
        }
        finish();
    }

    @Override
    public void handleWeddingInfo(WeddingInviteInfo weddingInfo) {

    }
}
