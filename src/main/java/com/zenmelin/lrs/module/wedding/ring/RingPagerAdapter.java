/*
 * Pager adapter that splits the bag items into pages of 8 through PagedList and shows each page as
 * a GridView with its own RingItemAdapter. Selection spans pages. selectedAdapter remembers which
 * page adapter holds the highlight, and a tap on another page clears that highlight before setting
 * the new one. Each tap reports the item to the PresentCallback until release clears it.
 */
package com.zenmelin.lrs.module.wedding.ring;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.module.present.PagedList;
import com.zenmelin.lrs.module.present.PresentCallback;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.List;

public class RingPagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {
    /**
     * The page adapter whose cell is highlighted, or null before any page 0 is built.
     */
    private RingItemAdapter selectedAdapter;
    private final List<BagpackResponse.ItemsSimple> items;
    private final PagedList<BagpackResponse.ItemsSimple> paginator;
    private final int itemWidth;
    private final int itemHeight;
    private PresentCallback listener;

    public RingPagerAdapter(List<BagpackResponse.ItemsSimple> items, PresentCallback listener, int itemWidth, int itemHeight) {
        this.items = items;
        // 8 per page matches the four-per-row, two-row grid that RingSelectionPanel sizes the
        // pager for.
        this.paginator = new PagedList<>(this.items, 8);
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return paginator.getPageCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Clears the grid's click listener before removing the page, so a discarded grid no longer
        // calls back into this adapter.
        View view = object instanceof View ? ((View) object).findViewById(ResourceHelper.getIdId("gridView")) : null;
        if (view instanceof GridView) {
            ((GridView) view).setOnItemClickListener(null);
        }
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final View view = LayoutInflater.from(container.getContext()).inflate(ResourceHelper.getLayoutId("layout_present_selection_grid"), container, false);
        final GridView gridView = view.findViewById(ResourceHelper.getIdId("gridView"));

        // Each page gets a fresh RingItemAdapter over only its slice of the list, so positions
        // inside a grid are page-local.
        final List<BagpackResponse.ItemsSimple> page = paginator.getPage(position);
        final RingItemAdapter adapter = new RingItemAdapter(view.getContext(), page, itemWidth, itemHeight);
        gridView.setAdapter(adapter);

        // Page 0 starts with its first item highlighted, matching the panel's preselected ring.
        // selectedAdapter tracks this page so a later tap elsewhere clears it.
        if (position == 0) {
            adapter.select(0, true);
            selectedAdapter = adapter;
        }
        // One listener, this adapter, serves every page's grid. That is what lets it compare
        // adapters across pages.
        gridView.setOnItemClickListener(this);
        container.addView(view);
        return gridView;
    }

    /**
     * Example: page 0 has cell 0 highlighted and the user taps cell 3 on page 1. Page 0's adapter
     * gets select(-1) and loses its highlight. Page 1's adapter becomes selectedAdapter and gets
     * select(3). The item is then read from that page's slice, not the full list.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        final Adapter adapter = adapterView.getAdapter();
        if (adapter instanceof RingItemAdapter) {
            if (adapter == selectedAdapter) {
                selectedAdapter.select(position, true);
            } else {
                if (selectedAdapter != null) {
                    selectedAdapter.select(-1, true);
                }
                selectedAdapter = (RingItemAdapter) adapter;
                selectedAdapter.select(position, true);
            }
            final BagpackResponse.ItemsSimple item = (BagpackResponse.ItemsSimple) selectedAdapter.getItem(position);
            // After release the listener is null. Taps still move the highlight but report
            // nothing.
            if (this.listener != null) {
                this.listener.onBagItemSelected(item);
            }
        }
    }

    /**
     * Same value as getCount, exposed for the panel to build its page indicator dots.
     */
    public int getPageCount() {
        return paginator.getPageCount();
    }

    /**
     * Drops the callback, so the pager no longer holds the panel once the dialog's view is gone.
     */
    public void release() {
        this.listener = null;
    }
}
