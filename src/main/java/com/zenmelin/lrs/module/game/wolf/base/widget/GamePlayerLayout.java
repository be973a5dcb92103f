/*
 * A flexbox container of PlayerView children. Each player is added at wrap-content size, so the
 * flex rules place and wrap them, and clearPlayers removes every child.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

public class GamePlayerLayout extends FlexboxLayout {

    public GamePlayerLayout(Context context) {
        this(context, null);
    }

    public GamePlayerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamePlayerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Any children inflated from XML are removed right after construction, so the container
        // starts empty.
        super(context, attrs, defStyleAttr);
        // 清空掉所有的子View
        clearPlayers();
    }

    public void clearPlayers() {
        removeAllViews();
    }

    public void addPlayer(PlayerView playerView) {
        addView(playerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Appends num new PlayerViews, each initialised with initView(context, 0), after the existing
     * children. A num of zero or less adds nothing, so call clearPlayers first to replace the
     * players rather than add to them.
     */
    public void addPlayers(int num) {
        for (int i=0; i<num; i++) {
            PlayerView playerView = new PlayerView(getContext());
            playerView.initView(getContext(), 0);
            addView(playerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
