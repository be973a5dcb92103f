/*
 * Shows one post comment as a header. The constructor inflates a layout and wires four click
 * targets; each forwards the bound comment to a DiscussHeadCallback once both are set. bindData
 * fills in the avatar, name, text, like state, relative time and reply count. It adds an optional
 * clickable "@name" line for the comment being replied to and reveals the current-discussion
 * section. togglePraise and the reply-count methods then change the bound comment in place and
 * refresh only their own views, so bindData must come first.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelin.lrs.http.result.PostComment;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.util.ClickableLinkSpan;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.TimeFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.Locale;

/**
 * <p>
 *         描述：发言内容区域
 *         </p>
 */
public class DiscussHeadContentView extends LinearLayout {

    /**
     * Receives click events; while it is null, clicks are ignored.
     */
    private DiscussHeadCallback listener;
    /**
     * The bound comment, null until bindData. The click handlers, togglePraise and the reply
     * counters all read and change this same object.
     */
    private PostComment item;

    public interface DiscussHeadCallback {

        void onPraiseClicked(PostComment comment);

        void onLookForMoreClicked(PostComment comment);

        void onAvatarClicked(PostComment comment);

        void onContentClicked(PostComment comment);
    }

    private LinearLayout contentLayout;
    private TextView nicknameView, contentText, publishTimeView, praiseView, lookForMoreView, reportView, titleView;
    private LinearLayout currentDiscussLayout, lookForMoreLayout;
    private TextView currentText;
    private CircleImageView avatarView;

    public DiscussHeadContentView(Context context) {
        this(context, null);
    }

    public DiscussHeadContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscussHeadContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are attached to this view itself, so the lookups below search the inflated
        // layout.
        inflate(context, ResourceHelper.getLayoutId("layout_discuss_head"), this);
        contentLayout = (LinearLayout) findViewById(ResourceHelper.getIdId("content_view"));
        currentDiscussLayout = (LinearLayout) findViewById(ResourceHelper.getIdId("current_discuss"));
        currentText = (TextView) findViewById(ResourceHelper.getIdId("current_text"));
        avatarView = (CircleImageView) findViewById(ResourceHelper.getIdId("avatarView"));
        nicknameView = (TextView) findViewById(ResourceHelper.getIdId("nickname"));
        contentText = (TextView) findViewById(ResourceHelper.getIdId("content"));
        publishTimeView = (TextView) findViewById(ResourceHelper.getIdId("publish_time"));
        praiseView = (TextView) findViewById(ResourceHelper.getIdId("praise"));
        lookForMoreView = (TextView) findViewById(ResourceHelper.getIdId("look_for_more"));
        lookForMoreLayout = (LinearLayout) findViewById(ResourceHelper.getIdId("look_for_more_rl"));
        reportView = (TextView) findViewById(ResourceHelper.getIdId("report"));
        titleView = (TextView) findViewById(ResourceHelper.getIdId("title"));
        setupClickListeners();
    }

    private void setupClickListeners() {
        // Hidden until bindData; togglePraise treats this visibility as the sign that a comment is
        // bound.
        currentDiscussLayout.setVisibility(GONE);
        praiseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // These guards let taps before bindData, or with no callback set, pass harmlessly.
                if (item == null || listener == null) return;
                listener.onPraiseClicked(item);
            }
        });
        lookForMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == null || listener == null) return;
                listener.onLookForMoreClicked(item);
            }
        });
        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == null || listener == null) return;
                listener.onAvatarClicked(item);
            }
        });
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == null || listener == null) return;
                listener.onContentClicked(item);
            }
        });
    }

    public void setHeadContentViewCallBack(DiscussHeadCallback callback) {
        this.listener = callback;
    }


    /**
     * Type 3 sets the comment-list texts and type 1 the reply-list texts; any other type leaves
     * both unchanged. For type 3, a count of 5 is appended in full-width parentheses, while zero
     * or less shows no count.
     */
    public void updateTitle(int type, int count) {
        if (type == 3) {
            titleView.setText(String.format(Locale.getDefault(), "所有评论%s", count <= 0 ? "" : "（" + count + "）"));
            currentText.setText("当前评论");
        }else if (type == 1){
            titleView.setText("全部回复");
            currentText.setText("当前回复");
        }
    }

    /**
     * item must be non-null, since its fields are read right away.
     */
    public void bindData(PostComment item) {
        this.item = item;
        ImageLoader2.loadUrlIntoView(getContext(), avatarView, item.avatar);
        nicknameView.setText(item.nickname);
        contentText.setText(item.txt);
        updatePraise();
        publishTimeView.setText(TimeFormatUtils.formatRelativeTime(new Date(item.createTs)));
        updateReplyCount();
        // A non-empty pUid marks a reply to another user. That user's name and message become the
        // mention line; otherwise the line is hidden.
        if (!TextUtils.isEmpty(item.pUid)) {
            setClickableMention(getContext(), reportView, item.pNickname, item.pMsg, item.pDeleted, item);
            reportView.setVisibility(VISIBLE);
        } else {
            reportView.setVisibility(GONE);
        }
        currentDiscussLayout.setVisibility(VISIBLE);
    }

    private void updateReplyCount() {
        // Zero hides the whole reply row; any other count, such as 3, is formatted into the link
        // text.
        if (item.echoCount == 0) {
            lookForMoreLayout.setVisibility(GONE);
        } else {
            lookForMoreView.setText(String.format(Locale.getDefault(), "共%d条回复", item.echoCount));
            lookForMoreLayout.setVisibility(VISIBLE);
        }
    }

    private void updatePraise() {
        praiseView.setText(String.valueOf(item.likeCount));
        Drawable left;
        // The icon follows liked; setCompoundDrawablesWithIntrinsicBounds sizes it from the
        // drawable itself.
        if (item.liked) {
            left = getContext().getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_praise_high"));
        } else {
            left = getContext().getResources().getDrawable(ResourceHelper.getDrawableId("ui_icon_praise_normal"));
        }
        praiseView.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
    }

    private void setClickableMention(final Context context, final TextView textView, final String mentionName, String originText, boolean deleted, final PostComment comment) {

        // LinkMovementMethod lets the TextView pass taps to the ClickableLinkSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String shownText = deleted ? "已删除" : originText;
        String mention = String.format(Locale.getDefault(), "@%s", mentionName);
        String fullText = String.format(Locale.getDefault(), "@%s: %s", mentionName, shownText);

        SpannableString spannable = new SpannableString(fullText);
        int startIndex = fullText.indexOf(mention);
        int mentionLength = mention.length() + 1; // +1 is for :

        ClickableLinkSpan mentionSpan = new ClickableLinkSpan(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens the mentioned user's details, unless that user's id equals the
                // session key.
                if (!comment.pUid.equals(UserSession.getInstance().getSessionKey())) {
                    ChatOne chatOne = ChatOne.create(comment.avatar, comment.pNickname, comment.pUid);
                    UserDetailLauncher.openUserDetail(context, chatOne, null, null);
                }
            }
        }, 0xFF4797AD, false);
        spannable.setSpan(mentionSpan, startIndex, mentionLength + startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannable);
        // A transparent highlight hides the coloured flash on the tapped span.
        textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }


    public void togglePraise() {
        // A hidden section means nothing is bound yet, or hideCurrentDiscuss has run; in either
        // case nothing changes.
        if (currentDiscussLayout.getVisibility() == GONE) return;
        // Flips the like state and moves the count by one, so unliked with 4 becomes liked with 5;
        // then the text and icon are redrawn.
        item.liked = !item.liked;
        if (item.liked) {
            item.likeCount++;
        } else {
            item.likeCount--;
        }
        updatePraise();
    }

    public void incrementReplyCount() {
        // Unlike togglePraise this has no visibility guard, so bindData must have run first.
        item.echoCount++;
        updateReplyCount();
    }

    public void decrementReplyCount() {
        // Dropping to zero hides the reply row through updateReplyCount.
        item.echoCount--;
        updateReplyCount();
    }

    public void hideCurrentDiscuss() {
        if (currentDiscussLayout.getVisibility() != GONE)currentDiscussLayout.setVisibility(GONE);
    }
}
