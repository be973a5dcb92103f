/*
 * Shows two fixed conversation rows: a "wolf" row with avatar, nickname, content, time and unread
 * badge, and a system row with content, time and unread badge. The rows come from a layout and
 * view ids looked up by name through ResourceHelper. Callers fill each row through the setters,
 * and taps on either row go to an optional ClickCallback. Both unread setters pass the count
 * through formatCount, which hides the badge for zero or negative counts and caps large counts at
 * "99+".
 */
package com.zenmelin.lrs.module.home.weidget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.TimeFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.Locale;

public class ConversationItemView extends LinearLayout {

    /**
     * Kept so that both setAvatar overloads can hand a Context to ImageLoader2.
     */
    private Context context;

    private ClickCallback clickCallback;

    private final RelativeLayout wolfLayout;

    private final RelativeLayout sysLayout;

    CircleImageView avatarView;
    private final TextView nicknameView;
    private final TextView messageContentView;
    private final TextView messageTimeView;
    private final TextView messageUnreadView;

    private final TextView sysMessageContentView;
    private final TextView sysMessageTimeView;
    private final TextView sysMessageUnreadView;

    /**
     * Receives taps on the two rows; attach one with setClickCallback, and until then taps do
     * nothing.
     */
    public interface ClickCallback {

        void onWolfClick();

        void onSysClick();
    }

    public ConversationItemView(Context context) {
        this(context, null);
    }

    public ConversationItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
        // Attaches the inflated layout to this view, so every findViewById call below depends on
        // this running first.
        inflate(context, ResourceHelper.getLayoutId("layout_conversation_head_item"), this);
        this.wolfLayout = (RelativeLayout) findViewById(ResourceHelper.getIdId("wolf_rl"));
        this.sysLayout = (RelativeLayout) findViewById(ResourceHelper.getIdId("sys_rl"));

        wolfLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional and may be set after construction, so it is read at tap
                // time and skipped when null.
                if (clickCallback != null) clickCallback.onWolfClick();
            }
        });

        sysLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) clickCallback.onSysClick();
            }
        });

        avatarView = (CircleImageView) findViewById(ResourceHelper.getIdId("ease_msg_avatar"));
        nicknameView = (TextView) findViewById(ResourceHelper.getIdId("ease_msg_nickname"));
        messageContentView = (TextView) findViewById(ResourceHelper.getIdId("ease_conversation_txt_content"));
        messageTimeView = (TextView) findViewById(ResourceHelper.getIdId("ease_msg_timestamp"));
        messageUnreadView = (TextView) findViewById(ResourceHelper.getIdId("ease_conversation_unread"));

        sysMessageContentView = (TextView) findViewById(ResourceHelper.getIdId("sys_conversation_txt_content"));
        sysMessageTimeView = (TextView) findViewById(ResourceHelper.getIdId("sys_msg_timestamp"));
        sysMessageUnreadView = (TextView) findViewById(ResourceHelper.getIdId("sys_conversation_unread"));
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setAvatar(String url) {
        ImageLoader2.loadUrlIntoView(context, avatarView, url);
    }

    public void setAvatar(@DrawableRes int resId) {
        ImageLoader2.loadResIntoView(context, avatarView, resId);
    }

    public void setNickname(String nickname) {
        nicknameView.setText(nickname);
    }

    public void setMessageContent(String content) {
        messageContentView.setText(content);
    }

    public void setSysMessageContent(String content) {
        sysMessageContentView.setText(content);
    }

    /**
     * The CharSequence overload lets a caller pass styled text; TextView keeps the spans of a
     * Spanned value.
     */
    public void setMessageContent(CharSequence content) {
        messageContentView.setText(content);
    }

    /**
     * The time is taken as milliseconds since the epoch, as Date(long) expects, and
     * TimeFormatUtils formats it.
     */
    public void setMessageTime(long time) {
        messageTimeView.setText(TimeFormatUtils.formatChatTime(new Date(time)));
    }

    public void setSysMessageTime(long time) {
        sysMessageTimeView.setText(TimeFormatUtils.formatChatTime(new Date(time)));
    }

    /**
     * A count of 5 shows "5", a count of 150 shows "99+", and a count of 0 or below hides the
     * badge with GONE, so it takes no layout space.
     */
    public void setMessageCount(int count) {
        String countText = formatCount(count);
        if (countText == null) {
            messageUnreadView.setVisibility(GONE);
        } else {
            messageUnreadView.setVisibility(VISIBLE);
            messageUnreadView.setText(countText);
        }
    }

    public void setSysMessageCount(int count) {
        String countText = formatCount(count);
        if (countText == null) {
            sysMessageUnreadView.setVisibility(GONE);
        } else {
            sysMessageUnreadView.setVisibility(VISIBLE);
            sysMessageUnreadView.setText(countText);
        }
    }

    /**
     * Returns the digits in the default locale for 1 to 99, "99+" above 99, and null for zero or
     * negative counts. For example, 100 gives "99+" and -3 gives null.
     */
    private String formatCount(int count) {
        return count > 0 && count <= 99
                ? String.format(Locale.getDefault(), "%d", count)
                : count > 99 ? "99+" : null;
    }
}
