/*
 * Pages a gift list through a ViewPager, inflating one GridView per page, each with its own
 * GiftGridAdapter over pages.getPage(position). The pager is the shared click listener for all its
 * grids and keeps a single selection across pages: a click in a different grid clears the old
 * grid's selection before marking the new one, then reports the gift to the PresentCallback.
 * destroyItem detaches the listener and removes the page view, while clearListener stops callbacks
 * without touching the grids.
 */
package com.zenmelin.lrs.module.present;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenmelin.wolf.common.ResourceHelper;

import java.util.List;

public class PresentPagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {

    private final List<GiftInfo> items;
    private final PagedList<GiftInfo> pages;

    private final int columnCount;
    private final int rowCount;
    private final boolean selectable;

    private GiftGridAdapter selectedAdapter;
    private PresentCallback clickListener;

    public PresentPagerAdapter(List<GiftInfo> source, PresentCallback listener, int columnCount, int rowCount, boolean selectable) {
        this.items = source;
        // PagedList is given the constant 8, independent of columnCount and rowCount, which only
        // go to each GiftGridAdapter. The same items list is passed to it, not a copy.
        this.pages = new PagedList<>(this.items, 8);
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.selectable = selectable;
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        return pages.getPageCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches by identity because instantiateItem returns the page root itself.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View child = object instanceof View ? ((View) object).findViewById(ResourceHelper.getIdId("gridView")) : null;
        if (child instanceof GridView) {
            GridView gv = (GridView) child;
            gv.setOnItemClickListener(null);
        }
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View root = inflater.inflate(ResourceHelper.getLayoutId("layout_present_selection_grid"), container, false);
        GridView grid = (GridView) root.findViewById(ResourceHelper.getIdId("gridView"));
        GiftGridAdapter adapter = new GiftGridAdapter(root.getContext(), pages.getPage(position), columnCount, rowCount, selectable);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        container.addView(root);
        return root;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        if (adapter instanceof GiftGridAdapter) {
            // Clicking the same grid again only moves its selection, and -1 clears the previous
            // grid's highlight. Example: item 2 on page 0, then item 5 on page 1, leaves page 0 at
            // -1 and page 1 at 5.
            if (adapter == selectedAdapter) {
                selectedAdapter.setSelectedIndex(position, true);
            } else {
                if (null != selectedAdapter) {
                    selectedAdapter.setSelectedIndex(-1, true);
                }
                selectedAdapter = (GiftGridAdapter) adapter;
                selectedAdapter.setSelectedIndex(position, true);
            }
            // The position is relative to the clicked grid's adapter, so the gift is read from
            // that adapter rather than from the full items list.
            GiftInfo gift = (GiftInfo) selectedAdapter.getItem(position);
            if (clickListener != null) {
                clickListener.onGiftSelected(gift);
            }
        }
    }

    public int getPageCount() {
        return pages.getPageCount();
    }

    public void clearListener() {
        this.clickListener = null;
    }
}
