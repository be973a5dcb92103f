/*
 * Operation bar for the drawing game that shows the acting player and a few status texts. setStyle
 * picks which child views are visible for a numeric style, 0 hiding the whole bar, which is how
 * the constructor leaves it; the text and visibility setters then adjust content within that
 * style. Taps on the avatar, the center text and the end button are forwarded with the tapped view
 * to the DrawOperationListener.
 */
package com.zenmelin.lrs.module.game.draw;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;

public class DrawOperationBarHelper extends ConstraintLayout implements View.OnClickListener{

    public interface DrawOperationListener {
        /**
         * playerClicked is null when setCurrentActionPlayerInfo has not been called yet.
         */
        void onPlayerClicked(View view, @Nullable RoomPlayer playerClicked);
        void onFinishDrawing(View view);
        void onLookUpFrontPlotted(View view);
    }

    private ImageView avatarView;
    private ImageView avatarFrame;
    private TextView nicknameView;
    private TextView startTextView;
    private TextView endTextView;
    private TextView centerTextView;
    private TextView choiceWordView;
    private TextView endButton;

    /**
     * Last player given to setCurrentActionPlayerInfo, passed along with avatar taps.
     */
    private RoomPlayer actionPlayerInfo;

    private DrawOperationListener listener;

    public DrawOperationBarHelper(Context context) {
        this(context, null);
    }

    public DrawOperationBarHelper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawOperationBarHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("layout_draw_operation_bar"), this);
        // Alpha 0x8f is 143 of 255, so the bar background is about 56 percent opaque.
        setBackgroundColor(0x8fcdd2db);
        bindViews();
        // The bar stays hidden until a nonzero style is set.
        setStyle(0);
    }

    private void bindViews() {
        avatarView = (ImageView) findViewById(ResourceHelper.getIdId("avatarView"));
        avatarFrame = (ImageView) findViewById(ResourceHelper.getIdId("avatar_frame"));
        nicknameView = (TextView) findViewById(ResourceHelper.getIdId("nickname"));
        startTextView = (TextView) findViewById(ResourceHelper.getIdId("startTextView"));
        centerTextView = (TextView) findViewById(ResourceHelper.getIdId("centerTextView"));
        endTextView = (TextView) findViewById(ResourceHelper.getIdId("endTextView"));
        choiceWordView = (TextView) findViewById(ResourceHelper.getIdId("choiceWordView"));
        endButton = (TextView) findViewById(ResourceHelper.getIdId("btn_end"));

        // Only these three views get click listeners, so onClick is reached only from them.
        avatarView.setOnClickListener(this);
        centerTextView.setOnClickListener(this);
        endButton.setOnClickListener(this);
    }

    public void setStyle(int layoutStyle) {
        // Any nonzero style shows the bar with avatar, frame and nickname; style 0 only hides the
        // bar and leaves its children as they were.
        if (layoutStyle != 0) {
            setVisibility(VISIBLE);
            avatarView.setVisibility(VISIBLE);
            avatarFrame.setVisibility(VISIBLE);
            nicknameView.setVisibility(VISIBLE);
        }
        switch (layoutStyle) {
            case 0:
                setVisibility(GONE);
                break;
            // Styles 1, 2 and 7 give the same result: center, start and end texts shown, choice
            // word and end button hidden.
            case 1:
                choiceWordView.setVisibility(GONE);
                centerTextView.setVisibility(VISIBLE);
                endButton.setVisibility(GONE);
                startTextView.setVisibility(VISIBLE);
                endTextView.setVisibility(VISIBLE);
                break;
            case 2:
            case 7:
                choiceWordView.setVisibility(GONE);
                centerTextView.setVisibility(VISIBLE);
                endButton.setVisibility(GONE);
                startTextView.setVisibility(VISIBLE);
                endTextView.setVisibility(VISIBLE);
                break;
            // Style 3 shows the chosen word and the end button in place of the center and end
            // texts.
            case 3:
                centerTextView.setVisibility(GONE);
                choiceWordView.setVisibility(VISIBLE);
                endButton.setVisibility(VISIBLE);
                startTextView.setVisibility(VISIBLE);
                endTextView.setVisibility(GONE);
                break;
            // Style 4 keeps the center text and adds the end button, hiding the end text.
            case 4:
                choiceWordView.setVisibility(GONE);
                centerTextView.setVisibility(VISIBLE);
                endButton.setVisibility(VISIBLE);
                startTextView.setVisibility(VISIBLE);
                endTextView.setVisibility(GONE);
                break;
            // Styles 5 and 6 show only the start and end texts beside the avatar.
            case 5:
            case 6:
                choiceWordView.setVisibility(GONE);
                centerTextView.setVisibility(GONE);
                endButton.setVisibility(GONE);
                startTextView.setVisibility(VISIBLE);
                endTextView.setVisibility(VISIBLE);
                break;
            // Any other nonzero value shows the bar and avatar group but leaves the other children
            // unchanged.
            default:
                break;
        }
    }

    /**
     * info must be non-null, since its avatar and nickname are read straight away.
     */
    public void setCurrentActionPlayerInfo(RoomPlayer info) {
        this.actionPlayerInfo = info;
        ImageLoader2.loadUrlIntoView(getContext(), avatarView, info.avatar);
        nicknameView.setText(info.nickName);
    }

    public void setStartText(String text) {
        startTextView.setText(text);
    }

    public void setCenterText(String text) {
        centerTextView.setText(text);
    }

    public void setChoiceWord(String text) {
        choiceWordView.setText(text);
    }

    public void setEndText(String text) {
        endTextView.setText(text);
    }

    /**
     * Overrides what setStyle chose for the end button until the next setStyle call.
     */
    public void setEndButtonVisible(boolean visible) {
        endButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Overrides what setStyle chose for the end text until the next setStyle call.
     */
    public void setEndTextVisible(boolean visible) {
        endTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Only the center and choice-word texts are cleared; start and end texts are kept.
     */
    public void clearTexts() {
        centerTextView.setText("");
        choiceWordView.setText("");
    }

    @Override
    public void onClick(View v) {
        // The listener is read once, so all checks and the call in this click use the same
        // instance.
        DrawOperationListener listener = this.listener;
        // Avatar taps send the stored player, center-text taps ask to look up the earlier drawing,
        // and end-button taps finish drawing.
        if (v.getId() == ResourceHelper.getIdId("avatarView") ||
                v.getId() == ResourceHelper.getIdId("avatar_frame")) {
            if (listener != null) {
                listener.onPlayerClicked(v, actionPlayerInfo);
            }
        } else if (v.getId() == ResourceHelper.getIdId("centerTextView")) {
            if (listener != null) {
                listener.onLookUpFrontPlotted(v);
            }
        } else if (v.getId() == ResourceHelper.getIdId("btn_end")) {
            if (listener != null) {
                listener.onFinishDrawing(v);
            }
        }
    }

    public void setOnOperationListener(DrawOperationListener listener) {
        this.listener = listener;
    }
}
