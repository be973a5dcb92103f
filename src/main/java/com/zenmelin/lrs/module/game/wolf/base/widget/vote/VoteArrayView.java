/*
 * Shows a wrapping row of numbered voter badges and reuses TextView children across updates.
 * updateActors grows or shrinks the child list to match the actor list, then rebinds every child's
 * number and highlight frame in order. Children removed by that trim reach a weak pool through the
 * hierarchy listener registered in initView. The next growth takes them back before creating new
 * TextViews. Both frame drawables are loaded once and shared by every badge.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget.vote;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.zenmelin.lrs.module.game.wolf.base.bean.VoteActor;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.EmptyUtils;

import java.util.List;

public class VoteArrayView extends FlexboxLayout implements ViewGroup.OnHierarchyChangeListener{

    private Drawable highlightDrawable;
    private Drawable normalDrawable;

    /**
     * Filled only by onChildViewRemoved and drained only by updateActors.
     */
    private WeakReferencePool<TextView> viewPool;

    public VoteArrayView(Context context) {
        super(context);
        initView(context);
    }

    public VoteArrayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoteArrayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // At most 14 removed badges are kept; later releases are dropped.
        viewPool = new WeakReferencePool<>(14);
        setDividerDrawable(ContextCompat.getDrawable(context, ResourceHelper.getDrawableId("divider_vote_actor")));
        setShowDivider(SHOW_DIVIDER_MIDDLE);
        highlightDrawable = ContextCompat.getDrawable(getContext(), ResourceHelper.getDrawableId("ui_frame_player_num_06"));
        normalDrawable = ContextCompat.getDrawable(getContext(), ResourceHelper.getDrawableId("ui_frame_player_num_05"));
        // justify content: flex start
        setJustifyContent(0);
        // flex wrap: wrap
        setFlexWrap(1);
        // Without this registration onChildViewRemoved never runs and trimmed badges are not
        // recycled.
        setOnHierarchyChangeListener(this);
    }

    /**
     * Returns false and changes nothing, visibility included, when EmptyUtils reports the list
     * empty; otherwise returns true after requesting layout.
     */
    public boolean updateActors(List<VoteActor> actors) {
        if (!EmptyUtils.isEmpty(actors)) {
            if (getVisibility() != View.VISIBLE)
                setVisibility(View.VISIBLE);

            int childCount = getChildCount();

            // New badges go in at positions 0, 1, …, so with 3 children and 5 actors two views are
            // added in front; the order is irrelevant because the loop below rewrites every child.
            if (childCount < actors.size()) {
                int count = actors.size() - childCount;
                for (int index = 0; index < count; index++) {
                    // A pooled badge keeps its text size, color, gravity and earlier layout
                    // params, so only freshly made ones are styled here.
                    TextView textView = viewPool.acquire();
                    if (textView == null) {
                        textView = new TextView(getContext());
                        textView.getPaint().setTextSize(DensityUtil.dp2px(getContext(), 14));
                        textView.setTextColor(Color.WHITE);
                        textView.setGravity(Gravity.CENTER);
                    }
                    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = generateDefaultLayoutParams();
                    }
                    // Passing true suppresses a layout request per insert; the single
                    // requestLayout at the end covers all changes.
                    addViewInLayout(textView, index, layoutParams, true);
                }
            } else if (childCount > actors.size()) {
                // Drops the trailing surplus: 6 children and 4 actors removes indices 4 and 5, and
                // each removed badge reaches onChildViewRemoved.
                removeViewsInLayout(actors.size(), childCount - actors.size());
            }

            for (int i = 0; i < actors.size(); i++) {
                TextView textView = (TextView) getChildAt(i);
                if (textView != null) {
                    VoteActor actor = actors.get(i);
                    textView.setText(String.valueOf(actor.number));
                    Drawable drawable = textView.getBackground();
                    if (actor.highlighted) {
                        // The identity check skips setBackground when the badge already shows the
                        // matching shared drawable.
                        if (drawable != highlightDrawable) {
                            textView.setBackground(highlightDrawable);
                        }
                    } else if (drawable != normalDrawable) {
                        textView.setBackground(normalDrawable);
                    }
                }
            }
            requestLayout();
            return true;
        }
        return false;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {

    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (child instanceof TextView)
            viewPool.release((TextView) child);
    }
}
