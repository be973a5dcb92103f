/*
 * Shows the board-rule help as tabs over a ViewPager, one tab per HelpTab from presetItems, each
 * backed by a HelpDetailFragment built from the tab's id. The selected board lives in the static
 * boardType. The fragment's arguments set it when data loads, and the page-change listener
 * overwrites it with the tab position. HelpTypeFragment and GameHelpActivity read and write the
 * same field, so the last board shown carries over to new instances. loadData needs initViews to
 * have run first, because it uses the pager and tabs found there.
 */
package com.zenmelin.lrs.module.main.help;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenmelin.lrs.base.BaseLazyFragment;
import com.zenmelin.wolf.common.ResourceHelper;

public class BoardHelpFragment extends BaseLazyFragment {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Shared by all instances. It holds either a raw board type (10 and up) or a tab position
     * (below 10), and loadData accepts both.
     */
    public static int boardType;

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_game_help_borad_detail");
    }

    @Override
    public String getPageName() {
        return BoardHelpFragment.class.getName();
    }

    public static BoardHelpFragment newInstance(int itemType){
        Bundle b = new Bundle();
        BoardHelpFragment fragment = new BoardHelpFragment();
        b.putInt("itemBoardType", itemType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        tabLayout = root.findViewById(ResourceHelper.getIdId("tabLayout"));
        viewPager = root.findViewById(ResourceHelper.getIdId("viewPager"));
        // Keeps up to seven pages on each side alive, so switching between board tabs does not
        // rebuild their lists.
        viewPager.setOffscreenPageLimit(7);
    }

    @Override
    public void loadData() {
        if(viewCreated && visible){
            final BoardPagerAdapter adapter = new BoardPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            if(getArguments() != null) {
                // The argument replaces the remembered value only when present; otherwise
                // boardType keeps its current value.
                boardType = getArguments().getInt("itemBoardType", boardType);
            }
            // board types from 10 upwards map to tab positions from 0
            final int tab = boardType >= 10 ? boardType - 10 : boardType;
            viewPager.setCurrentItem(tab);
        }
    }

    @Override
    protected void initListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                boardType = position;
            }
        });
    }

    @Override
    protected void initData() {

    }

    private static class BoardPagerAdapter extends FragmentPagerAdapter {

        private HelpTab[] pages = HelpTab.presetItems();

        BoardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages[position].label;
        }

        @Override
        public Fragment getItem(int position) {
            final HelpTab item = pages[position];
            return HelpDetailFragment.newInstance(item.id);
        }

        @Override
        public int getCount() {
            return pages.length;
        }

    }

}
