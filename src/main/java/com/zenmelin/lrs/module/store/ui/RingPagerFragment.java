/*
 * Hosts two RingListFragment pages in a ViewPager, one for "wedding_ring" and one for
 * "single_ring". It keeps the start and end buttons, the swipe position and two background views
 * in step. Button clicks and the pager's onPageSelected callback both go through selectPage.
 * selectPage moves the pager if needed and shows bg1 on page 0 or bg2 on page 1. The pager and its
 * pages are built in initData only when arguments are present.
 */
package com.zenmelin.lrs.module.store.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenmelin.lrs.base.BaseLazyMvpFragment;
import com.zenmelin.lrs.base.TabPagerAdapter;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.result.GoodsResult;
import com.zenmelin.lrs.http.result.ProductResult;
import com.zenmelin.lrs.module.store.contract.ItemListContract;
import com.zenmelin.lrs.module.store.presenter.ItemListPresenter;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class RingPagerFragment extends BaseLazyMvpFragment implements ViewPager.OnPageChangeListener, ItemListContract.ItemListView {

    private View startButton;
    private View endButton;
    private ViewPager viewPager;
    private View leftBackground;
    private View rightBackground;

    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragments;

    /**
     * Set in onViewCreated; until then loadData returns at once.
     */
    private boolean viewCreated = false;

    private boolean loaded;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        loadData();
    }

    @Override
    public void loadData() {
        if (!viewCreated) {
            return;
        }
        if (loaded) {
            return;
        }
    }

    public static RingPagerFragment newInstance(String type) {
        Bundle arguments = new Bundle();
        RingPagerFragment fragment = new RingPagerFragment();
        arguments.putString("type", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        startButton = v.findViewById(ResourceHelper.getIdId("start"));
        endButton = v.findViewById(ResourceHelper.getIdId("end"));
        viewPager = v.findViewById(ResourceHelper.getIdId("viewPager"));
        leftBackground = v.findViewById(ResourceHelper.getIdId("bg1"));
        rightBackground = v.findViewById(ResourceHelper.getIdId("bg2"));
    }

    @Override
    protected void initListeners() {
        // Buttons map straight to page indices, so they depend on the page order set in initData.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPage(0);
            }
        });

        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPage(1);
            }
        });
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            fragments = new ArrayList<>();
            // The order fixes the indices used by selectPage and the buttons: 0 is wedding_ring, 1
            // is single_ring.
            fragments.add(RingListFragment.newInstance("wedding_ring"));
            fragments.add(RingListFragment.newInstance("single_ring"));
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
            // With two pages, a limit of 2 keeps both pages alive while the other is shown.
            viewPager.setOffscreenPageLimit(2);
            // The listener is added after setCurrentItem(0). The first page's backgrounds are
            // therefore set by the explicit selectPage call below, not by onPageSelected.
            viewPager.addOnPageChangeListener(this);
            selectPage(0);
        }
    }

    private void selectPage(int page) {
        // When reached from onPageSelected the pager is already on that page, so only the
        // backgrounds change.
        if (viewPager.getCurrentItem() != page) {
            viewPager.setCurrentItem(page);
        }
        // Any page other than 0 or 1 would hide both backgrounds.
        leftBackground.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        rightBackground.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_ring");
    }

    @Override
    public String getPageName() {
        return "RingFragment";
    }

    protected ItemListContract.ItemListPresenterBase createPresenter() {
        return new ItemListPresenter(this);
    }

    @Override
    public void showStoreItems(List<GoodsResult.GoodsItem> goodsList) {

    }

    @Override
    public void showDiamondItems(List<ProductResult.ProductItem> productList) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the backgrounds matching a swipe, not just a button click.
        selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
