/*
 * Shows two discovery lists in a ViewPager, each a DiscoverListFragment, with two header buttons
 * ("最新" and "同城") that switch pages and show the current page through their selected state. A
 * spinner with all, male and female filters is preselected from the stored discover type. When the
 * user changes it, the chosen row is pushed to every fragment. Both fragments are built with the
 * same stored gender value, one with type 1 and one with type 2.
 */
package com.zenmelin.lrs.module.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.base.TabPagerAdapter;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.widget.spinner.NiceSpinner;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 发现
 */
public class DiscoverActivity extends BaseActivity {

    private TextView followButton, fansButton;
    private ViewPager viewPager;
    private NiceSpinner spinner;

    private List<Fragment> fragments;
    private TabPagerAdapter pagerAdapter;
    private String gender;


    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayout("activity_discover_list");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        gender = ProfileStorageUtil.getDiscoverSelectedType();
        followButton = (TextView) findViewById(ResourceHelper.getId("btn_follow"));
        followButton.setText("最新");
        fansButton = (TextView) findViewById(ResourceHelper.getId("btn_fans"));
        fansButton.setText("同城");
        viewPager = (ViewPager) findViewById(ResourceHelper.getId("viewPager"));
        spinner = (NiceSpinner) findViewById(ResourceHelper.getId("nice_spinner"));
        LinkedList<String> data = new LinkedList<>(Arrays.asList("全部", "男", "女"));
        spinner.attachDataSource(data);
        // Maps the stored value to a spinner row: empty gives 0 (全部), "0" gives 1 (男), and any
        // other non-empty value gives 2 (女); for example "1" selects row 2.
        int selectedIndex = TextUtils.isEmpty(gender) ? 0 : "0".equals(gender) ? 1 : 2;
        spinner.setSelectedIndex(selectedIndex);
        // The callback reads pagerAdapter, which is assigned further down this method.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner row (0, 1 or 2) is passed unchanged as the filter, and every adapter
                // item is cast to DiscoverListFragment, so any page added must be of that type.
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    ((DiscoverListFragment) pagerAdapter.getItem(i)).setFilter(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Page 0 is the latest list and page 1 the same-city list; showLatest and showSameCity
        // rely on these indexes.
        fragments = new ArrayList<>(2);
        fragments.add(DiscoverListFragment.newInstance(1, gender));
        fragments.add(DiscoverListFragment.newInstance(2, gender));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void initData() {
        /**
         * page change listener
         */
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the button highlight in step with swipes as well as clicks; any position
                // other than 0 or 1 leaves the highlight unchanged.
                if (position == 0) {
                    followButton.setSelected(true);
                    fansButton.setSelected(false);
                } else if (position == 1) {
                    fansButton.setSelected(true);
                    followButton.setSelected(false);
                }
            }
        });
        findViewById(ResourceHelper.getId("btn_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        fansButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSameCity();
            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLatest();
            }
        });
    }

    @Override
    protected void initViews() {
        // The initial highlight matches page 0, the pager's first item, since no other current
        // item is set.
        followButton.setSelected(true);
        fansButton.setSelected(false);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, DiscoverActivity.class));
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    public void goBack() {
        finish();
    }

    public void showLatest() {
        viewPager.setCurrentItem(0);
    }

    public void showSameCity() {
        viewPager.setCurrentItem(1);
    }
}
