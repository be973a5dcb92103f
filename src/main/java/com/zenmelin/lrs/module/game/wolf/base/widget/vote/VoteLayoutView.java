/*
 * Stacks one VoteItemView per vote result vertically, with a divider between rows. updateResults
 * adds or removes rows until the child count matches the results, then binds each row through
 * setVoteResult. Removed rows go into a weak pool through the hierarchy listener. They are taken
 * back before new rows are created and keep their already built child views.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget.vote;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zenmelin.lrs.module.game.wolf.base.bean.VoteResult;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.EmptyUtils;

import java.util.List;

public class VoteLayoutView extends LinearLayoutCompat implements ViewGroup.OnHierarchyChangeListener {

    private WeakReferencePool<VoteItemView> itemPool;

    public VoteLayoutView(Context context) {
        super(context);
        initView(context);
    }

    public VoteLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoteLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Up to 14 removed rows are held for reuse.
        itemPool = new WeakReferencePool<>(14);
        setOrientation(LinearLayoutCompat.VERTICAL);
        setDividerDrawable(ContextCompat.getDrawable(context, ResourceHelper.getDrawableId("divider_vote_recycler")));
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setOnHierarchyChangeListener(this);
    }

    /**
     * Returns false with no change, visibility included, when EmptyUtils reports the list empty;
     * true otherwise.
     */
    public boolean updateResults(List<VoteResult> results) {
        if (!EmptyUtils.isEmpty(results)) {
            if (getVisibility() != VISIBLE)
                setVisibility(VISIBLE);

            int childCount = getChildCount();

            if (childCount < results.size()) {
                int count = results.size() - childCount;
                for (int index = 0; index < count; index++) {
                    VoteItemView view = itemPool.acquire();
                    if (view == null) {
                        // A fresh row starts with no children; its content is built by the first
                        // setVoteResult below.
                        view = new VoteItemView(getContext());
                    }
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = generateDefaultLayoutParams();
                    }
                    addViewInLayout(view, index, layoutParams);
                }
            } else if (childCount > results.size()) {
                // Surplus rows at the end are removed: 5 rows and 3 results removes rows 3 and 4,
                // each passing through onChildViewRemoved.
                removeViews(results.size(), childCount - results.size());
            }

            for (int i = 0; i < results.size(); i++) {
                VoteResult voteResult = results.get(i);
                VoteItemView itemView = (VoteItemView) getChildAt(i);
                // A reused row keeps its old VoteArrayView, which setVoteResult updates in place.
                if (itemView != null) itemView.setVoteResult(voteResult);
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
        // Only VoteItemView children are pooled; when the pool is full the row is not kept.
        if (child instanceof VoteItemView)
            itemPool.release((VoteItemView) child);
    }
}
