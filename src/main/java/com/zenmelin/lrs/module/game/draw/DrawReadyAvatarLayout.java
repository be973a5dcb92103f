/*
 * One seat in the ready lobby, showing either an empty seat or a player's avatar, frame and ready
 * status. bindPlayer is the main entry: a player leads to setNotFree, loadAvatar and setReady in
 * that order, and null leads to showEmptySeat. Ready state is not stored; isReady reads it back
 * from the status label. The seat number is only stored for callers.
 */
package com.zenmelin.lrs.module.game.draw;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.OutlineTextView;
import com.zenmelin.lrs.widget.WordArtView;
import com.zenmelin.wolf.common.ResourceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 大厅准备界面 - 头像组件
 */

public class DrawReadyAvatarLayout extends ConstraintLayout {

    private ImageView statusIcon;
    private OutlineTextView statusText;
    private ImageView frameView;

    private CircleImageView avatarView;
    private WordArtView kickOwnerView;
    private View maskView;

    /**
     * Null for an empty seat; set by bindPlayer and cleared by showEmptySeat.
     */
    private RoomPlayer player;

    /**
     * Held for callers only; no view state here depends on it.
     */
    private int seatNumber;

    public DrawReadyAvatarLayout(Context context) {
        super(context);
        initViews(context);
    }

    public DrawReadyAvatarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DrawReadyAvatarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, ResourceHelper.getLayoutId("item_draw_ready_avatar"), this);

        statusIcon = findViewById(ResourceHelper.getIdId("iv_ready_status"));
        statusText = findViewById(ResourceHelper.getIdId("tv_ready_status"));
        frameView = findViewById(ResourceHelper.getIdId("avatar_bg"));
        avatarView = findViewById(ResourceHelper.getIdId("avatarView"));
        kickOwnerView = findViewById(ResourceHelper.getIdId("kickOwnerImageView"));
        maskView = findViewById(ResourceHelper.getIdId("maskView"));
    }

    /**
     * Resets every part of the seat and also drops the player, so getPlayer returns null
     * afterwards.
     */
    public void showEmptySeat() {
        statusIcon.setImageResource(ResourceHelper.getDrawableId("ui_frame_kongwei"));
        statusText.setText("空位");
        statusText.setBorderStrokeColor(0xFFAEAEAE);
        avatarView.setVisibility(GONE);
        clearAvatar();
        frameView.setImageResource(ResourceHelper.getDrawableId("ui_frame_caowei03"));
        maskView.setVisibility(GONE);
        kickOwnerView.hideWordArt();

        this.player = null;
    }

    /**
     * Always shows the not-ready status; bindPlayer then calls setReady to set the real one. self
     * picks a different frame for the local player.
     */
    public void setNotFree(boolean self) {
        statusIcon.setImageResource(ResourceHelper.getDrawableId("ui_frame_weizhunbei"));
        statusText.setText("未准备");
        statusText.setBorderStrokeColor(0xFF883732);
        avatarView.setVisibility(VISIBLE);

        int frameId = self ? ResourceHelper.getDrawableId("ui_frame_caowei02") : ResourceHelper.getDrawableId("ui_frame_caowei01");
        frameView.setImageResource(frameId);
        maskView.setVisibility(GONE);
        kickOwnerView.hideWordArt();
    }

    public void loadAvatar(String url) {
        // An empty or null URL leaves the current image in place.
        if (TextUtils.isEmpty(url)) return;

        ImageLoader2.loadUrlIntoView(getContext(),  avatarView, url);
    }

    private void clearAvatar() {
        // Removes the shown image and clears Glide's request on the view; any exception is printed
        // and swallowed so the reset still finishes.
        avatarView.setImageDrawable(null);
        try {
            Glide.with(getContext()).clear(avatarView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setReady(boolean ready) {
        if (ready) {
            statusIcon.setImageResource(ResourceHelper.getDrawableId("ui_frame_zhunbei"));
            statusText.setText("已准备");
            statusText.setBorderStrokeColor(0xFF31661B);
        } else {
            statusIcon.setImageResource(ResourceHelper.getDrawableId("ui_frame_weizhunbei"));
            statusText.setText("未准备");
            statusText.setBorderStrokeColor(0xFF883732);
        }
    }

    public void bindPlayer(@Nullable RoomPlayer player) {
        this.player = player;
        if (this.player != null) {
            // setNotFree runs first because it overwrites the status that setReady then sets.
            this.setNotFree(this.player.self);
            loadAvatar(this.player.avatar);
            setReady(this.player.ready);
        } else {
            showEmptySeat();
            clearAvatar();
        }
    }

    public @Nullable RoomPlayer getPlayer() {
        return player;
    }

    public void setSeatNumber(int seatNumber) {
        this.seatNumber = seatNumber;
    }

    public int getSeatNumber() {
        return seatNumber;
    }

    public boolean isReady() {
        // True only while setReady(true)'s label is shown; empty-seat and not-ready labels give
        // false, so changing those label strings changes this result.
        return "已准备".equals(statusText.getText().toString());
    }
}
