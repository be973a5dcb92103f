/*
 * Builds a paged grid of selectable cells inside a full-width dialog at the bottom of the screen.
 * The chained setters only write into the arguments Bundle. initViews reads those values back,
 * splits the items into pages of one GridView each, and hands the pages to a ViewPager. The
 * adapters created there are kept so that setItemsEnabled can rebind cells that are already on
 * screen. Clicks look up the listener at the moment of the tap rather than holding a reference to
 * it.
 */
package com.zenmelin.lrs.widget.bottomselection;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.zenmelin.lrs.widget.dialog.BaseDialogFragment;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog of selections laid out in pages of spanCount x rowCount cells. The settings live in
 * the arguments, so they survive the fragment being recreated. A tap on a cell goes to the
 * SelectionListener: the parent fragment or else the activity that implements it.
 */
public class BottomSelectionDialog extends BaseDialogFragment {

    private static final String KEY_ITEMS = "items";
    private static final String KEY_SPAN_COUNT = "span_count";
    private static final String KEY_ROW_COUNT = "row_count";
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT_HEIGHT = "content_height";
    private static final String KEY_HORIZONTAL_SPACING = "horizontal_spacing";
    private static final String KEY_VERTICAL_SPACING = "vertical_spacing";
    private static final String KEY_ITEM_LAYOUT = "item_layout";
    private static final String KEY_LAYOUT = "layout";
    private static final String KEY_ENABLED = "enabled";

    /**
     * This list is filled only by initViews. Before the view exists it is empty, so a refresh has
     * no effect and only the stored flag counts.
     */
    private final List<SelectionAdapter> adapters = new ArrayList<>();

    public static BottomSelectionDialog newInstance() {
        BottomSelectionDialog dialog = new BottomSelectionDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    private Bundle args() {
        // A dialog created with the constructor instead of newInstance gets its Bundle here, on
        // the first setter call.
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        return getArguments();
    }

    public BottomSelectionDialog setItems(List<? extends BottomCommonSelection> items) {
        // The items are copied into an ArrayList because putParcelableArrayList requires that
        // type.
        args().putParcelableArrayList(KEY_ITEMS, new ArrayList<BottomCommonSelection>(items));
        return this;
    }

    public BottomSelectionDialog setSpanCount(int spanCount) {
        args().putInt(KEY_SPAN_COUNT, spanCount);
        return this;
    }

    public BottomSelectionDialog setRowCount(int rowCount) {
        args().putInt(KEY_ROW_COUNT, rowCount);
        return this;
    }

    public BottomSelectionDialog setTitle(String title) {
        args().putString(KEY_TITLE, title);
        return this;
    }

    public BottomSelectionDialog setContentHeight(int height) {
        args().putInt(KEY_CONTENT_HEIGHT, height);
        return this;
    }

    public BottomSelectionDialog setHorizontalSpacing(int spacing) {
        args().putInt(KEY_HORIZONTAL_SPACING, spacing);
        return this;
    }

    public BottomSelectionDialog setVerticalSpacing(int spacing) {
        args().putInt(KEY_VERTICAL_SPACING, spacing);
        return this;
    }

    public BottomSelectionDialog setItemLayout(int layoutId) {
        args().putInt(KEY_ITEM_LAYOUT, layoutId);
        return this;
    }

    public BottomSelectionDialog setLayout(int layoutId) {
        args().putInt(KEY_LAYOUT, layoutId);
        return this;
    }

    /**
     * refresh: rebind the cells now (the dialog is on screen); otherwise the state applies when
     * the dialog is next shown.
     */
    public void setItemsEnabled(boolean enabled, boolean refresh) {
        // The flag is stored in the arguments, so pages built later and a recreated dialog use the
        // same state.
        args().putBoolean(KEY_ENABLED, enabled);
        if (refresh) {
            for (SelectionAdapter adapter : adapters) {
                adapter.setItemsEnabled(enabled);
            }
        }
    }

    @Override
    public int getLayoutId() {
        int layout = args().getInt(KEY_LAYOUT);
        // 0 means no custom layout was set, so the default layout is looked up by name.
        return layout != 0 ? layout : ResourceHelper.getLayoutId("dialog_bottom_common_selection");
    }

    @Override
    protected String getPageName() {
        return "bottom_selection";
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        Bundle args = args();
        TextView titleView = view.findViewById(ResourceHelper.getIdId("title"));
        // A custom layout may have no title view. A null title hides the view rather than leaving
        // it empty.
        if (titleView != null) {
            String title = args.getString(KEY_TITLE);
            titleView.setText(title);
            titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        }
        ViewPager pager = view.findViewById(ResourceHelper.getIdId("viewPager"));
        int height = args.getInt(KEY_CONTENT_HEIGHT);
        // 0, the default, leaves the pager at the height its layout gives it.
        if (height > 0) {
            pager.getLayoutParams().height = height;
        }
        List<BottomCommonSelection> items = args.getParcelableArrayList(KEY_ITEMS);
        // Math.max guards against explicit zero or negative counts: setSpanCount(0) gives 1 column
        // rather than a page size of 0. With nothing set, the values are 4 and 2.
        int spanCount = Math.max(1, args.getInt(KEY_SPAN_COUNT, 4));
        int rowCount = Math.max(1, args.getInt(KEY_ROW_COUNT, 2));
        final List<GridView> pages = new ArrayList<>();
        // A recreated view rebuilds all adapters, so the old ones are dropped and refresh reaches
        // only the current pages.
        adapters.clear();
        if (items != null && !items.isEmpty()) {
            // Each page holds spanCount * rowCount items, 8 with the defaults of 4 columns and 2
            // rows.
            Paginator<BottomCommonSelection> paginator = new Paginator<>(items, spanCount * rowCount);
            for (int i = 0; i < paginator.getPageCount(); i++) {
                // Cells start enabled unless setItemsEnabled(false, …) stored otherwise.
                final SelectionAdapter adapter = new SelectionAdapter(args.getInt(KEY_ITEM_LAYOUT), paginator.getPage(i), args.getBoolean(KEY_ENABLED, true));
                GridView grid = new GridView(view.getContext());
                grid.setNumColumns(spanCount);
                grid.setHorizontalSpacing(args.getInt(KEY_HORIZONTAL_SPACING));
                grid.setVerticalSpacing(args.getInt(KEY_VERTICAL_SPACING));
                grid.setGravity(Gravity.CENTER);
                grid.setAdapter(adapter);
                grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        // The listener is looked up on each tap, so a parent fragment or activity
                        // that was recreated is still found.
                        SelectionListener listener = findListener();
                        if (listener != null) {
                            // position is relative to this page's adapter, so getSelectionAt maps
                            // it to an item on that page, not in the full list.
                            listener.onItemSelected(itemView, adapter.getSelectionAt(position));
                        }
                    }
                });
                adapters.add(adapter);
                pages.add(grid);
            }
        }
        // With no items, pages is empty and the pager shows nothing.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the GridView itself as the key, so a page matches only
                // its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The GridViews are built once and reused. The pager adds and removes them as
                // pages come and go, and does not recreate them.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    private SelectionListener findListener() {
        Fragment parent = getParentFragment();
        // A parent fragment is checked before the activity, so a dialog shown from a fragment
        // reports to that fragment first.
        if (parent instanceof SelectionListener) {
            return (SelectionListener) parent;
        }
        if (getActivity() instanceof SelectionListener) {
            return (SelectionListener) getActivity();
        }
        return null;
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void applyWindowLayout() {
        // The window background is made transparent so that only the layout's own background shows
        // around the content.
        dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"));
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    protected AnimatorSet createEnterAnimator(View targetView) {
        return null;
    }
}
