/*
 * Shows the top-level help categories as tabs over a NestedViewPager, one page per HelpTab from
 * menuItems. Category 0 gets a video page, category 2 a BoardHelpFragment, and the rest a
 * HelpDetailFragment. The static selectedPage and BoardHelpFragment.boardType carry the chosen
 * category and board between this fragment, the board page and GameHelpActivity. loadData writes
 * them from the arguments before selecting the page.
 */
package com.zenmelin.lrs.module.main.help;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.zenmelin.lrs.base.BaseLazyFragment;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

public class HelpTypeFragment extends BaseLazyFragment {

    private TabLayout tabLayout;
    private NestedViewPager viewPager;
    /**
     * Shared by all instances, and read by GameHelpActivity as the default category when its
     * intent has none.
     */
    static int selectedPage;

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_game_help_type");
    }

    @Override
    public String getPageName() {
        return HelpTypeFragment.class.getName();
    }

    public static HelpTypeFragment newInstance(int itemType, int itemBoardType){
        Bundle b = new Bundle();
        HelpTypeFragment fragment = new HelpTypeFragment();
        b.putInt("itemType", itemType);
        b.putInt("itemBoardType", itemBoardType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        tabLayout = root.findViewById(ResourceHelper.getIdId("tabLayout"));
        viewPager = root.findViewById(ResourceHelper.getIdId("viewPager"));
        // The first child of the TabLayout is the strip that holds the tabs, so these settings
        // draw a line between neighbouring tabs with 4dp of padding at each end of the line.
        LinearLayout view = (LinearLayout) tabLayout.getChildAt(0);
        view.setDividerDrawable(ContextCompat.getDrawable(context, ResourceHelper.getDrawableId("ui_line_title")));
        view.setDividerPadding(DensityUtil.dpToPx(context, 4f));
        view.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    @Override
    public void loadData() {
        final TypePagerAdapter adapter = new TypePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to five pages on each side alive, so category pages are not rebuilt when the
        // user swipes back.
        viewPager.setOffscreenPageLimit(5);
        if(getArguments() != null) {
            selectedPage = getArguments().getInt("itemType", selectedPage);
            // getItem passes BoardHelpFragment.boardType to the board page it creates, so this
            // value is where that page starts.
            BoardHelpFragment.boardType = getArguments().getInt("itemBoardType", BoardHelpFragment.boardType);
        }
        viewPager.setCurrentItem(selectedPage);
    }

    @Override
    protected void initListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires throughout a swipe with the index of the leftmost visible
                // page, so selectedPage follows the scroll as well as the final selection.
                selectedPage = position;
            }
        });
    }

    @Override
    protected void initData() {
    }

    private static class TypePagerAdapter extends FragmentPagerAdapter {

        private HelpTab[] pages = HelpTab.menuItems();

        TypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages[position].label;
        }

        @Override
        public Fragment getItem(int position) {
            final HelpTab item = pages[position];
            // id 0 shows the video page, id 2 the board tabs, any other id a detail list
            if(item.id == 0){
                return HelpVideoFragment.newInstance(item.id);
            } else if(item.id == 2){
                // The board page gets the shared board type rather than the tab id, so it opens on
                // the board chosen last or passed in.
                return BoardHelpFragment.newInstance(BoardHelpFragment.boardType);
            }
            return HelpDetailFragment.newInstance(item.id);
        }

        @Override
        public int getCount() {
            return pages.length;
        }

    }

}
