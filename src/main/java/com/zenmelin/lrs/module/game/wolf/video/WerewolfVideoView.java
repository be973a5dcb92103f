/*
 * One player tile: a video area, a close icon, a dead marker and an outlined number badge,
 * inflated from layout_werewolf_video. The badge's corner comes from the num_gravity attribute and
 * its text from setNum. Its frame comes from setNumView and setDead, which share a Boolean tag on
 * the badge, so leaving the dead state restores the frame chosen by setNumView. reset returns the
 * tile to its empty state.
 */
package com.zenmelin.lrs.module.game.wolf.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenmelin.lrs.widget.OutlineTextView;
import com.zenmelin.wolf.common.ResourceHelper;

public class WerewolfVideoView extends ConstraintLayout {

    private FrameLayout videoArea;
    private ImageView closeView;
    private ImageView deadImageView;
    private OutlineTextView numView;

    /**
     * Read back by getNum; a negative value means the badge is hidden.
     */
    private int num;

    public WerewolfVideoView(@NonNull Context context) {
        this(context, null);
    }

    public WerewolfVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WerewolfVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("layout_werewolf_video"), this);
        videoArea = (FrameLayout) findViewById(ResourceHelper.getIdId("video_area"));
        closeView = (ImageView) findViewById(ResourceHelper.getIdId("videoCloseView"));
        deadImageView = (ImageView) findViewById(ResourceHelper.getIdId("deadView"));
        numView = (OutlineTextView) findViewById(ResourceHelper.getIdId("numView"));

        int[] attrsArray = ResourceHelper.getStyleableArray("WerewolfVideoView");
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsArray);
        // A missing attribute reads as -1, which setGravity ignores, so the badge keeps its layout
        // position.
        int gravity = typedArray.getInt(ResourceHelper.getStyleableId("WerewolfVideoView_num_gravity"), -1);
        setGravity(gravity);
        typedArray.recycle();

        setDead(false);
    }

    public FrameLayout getVideoArea() {
        return videoArea;
    }

    public void setCloseVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the close icon's space in the layout.
        closeView.setVisibility(visible ? VISIBLE : View.INVISIBLE);
    }

    /**
     * Places the number view: 0 pins it to the top left, 1 to the top right.
     */
    public void setGravity(int gravity) {
        LayoutParams layoutParams = (LayoutParams) numView.getLayoutParams();
        if (gravity == 0) {
            // -1 clears the right constraint so the badge is not held to both sides at once.
            layoutParams.rightToRight = -1;
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            layoutParams.leftToLeft = LayoutParams.PARENT_ID;
        } else if (gravity == 1) {
            layoutParams.leftToLeft = -1;
            layoutParams.topToTop = LayoutParams.PARENT_ID;
            layoutParams.rightToRight = LayoutParams.PARENT_ID;
        }
        numView.setLayoutParams(layoutParams);
    }

    public void setDead(boolean dead) {
        deadImageView.setVisibility(dead ? VISIBLE : GONE);
        // Dead always uses ui_frame_player_num_02; alive uses ui_frame_player_num_03 only when the
        // tag holds true, and ui_frame_player_num_01 when it is false, missing or not a Boolean.
        if (dead) {
            setNumViewBG(ResourceHelper.getDrawableId("ui_frame_player_num_02"));
        } else {
            Boolean tag = null;
            if (numView.getTag() instanceof Boolean) tag = (Boolean) numView.getTag();
            if (tag != null && tag) {
                if (tag) {
                    setNumViewBG(ResourceHelper.getDrawableId("ui_frame_player_num_03"));
                }
            } else {
                setNumViewBG(ResourceHelper.getDrawableId("ui_frame_player_num_01"));
            }
        }
    }

    public void setNum(int num) {
        this.num = num;
        // Zero is shown; any negative value hides the badge, such as the -100 used by reset.
        if (num >= 0) {
            numView.setVisibility(VISIBLE);
            numView.setText(String.valueOf(num));
        } else {
            numView.setVisibility(GONE);
        }
    }

    public int getNum() {
        return num;
    }

    public void setNumView(boolean bop) {
        // setDead reads this tag back, so the choice survives a dead-then-alive round trip,
        // because the dead frame is set without touching the tag.
        numView.setTag(bop);
        numView.setBackgroundResource(bop ? ResourceHelper.getDrawableId("ui_frame_player_num_03") :
                ResourceHelper.getDrawableId("ui_frame_player_num_01"));
    }

    public void setNumViewBG(@DrawableRes int bg) {
        numView.setBackgroundResource(bg);
    }

    public void reset() {
        // setNumView(false) runs before setDead(false), so the tag is already false and the tile
        // ends on ui_frame_player_num_01.
        setNum(-100);
        setNumView(false);
        setDead(false);
        setCloseVisible(true);
    }
}
