/*
 * Hosts the store as three tabs in a ViewPager: two StoreFragment pages built with the codes
 * "item" and "pack", and one DecorationFragment. All toolbar, tab and pager setup happens in
 * initToolbar, which leaves initViews and initData empty. The toolbar shows the diamond and coin
 * balances from UserSession storage and refreshes them when DiamondUpdateEvent or CoinUpdateEvent
 * is posted. A single onClick dispatches back, backpack, recharge and help by view id. onResume
 * attaches this activity to UnionSdkManager before the base resume runs.
 */
package com.zenmelin.lrs.module.store.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.event.CoinUpdateEvent;
import com.zenmelin.lrs.event.DiamondUpdateEvent;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.module.main.FeedbackActivity;
import com.zenmelin.lrs.module.store.adapter.StorePagerAdapter;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城主页
 */

public class StoreActivity extends BaseActivity implements View.OnClickListener {

    private WolfImageView backButton;
    private ImageView backpackIv;
    private TextView coinNumTv;
    private TextView diamondNumTv;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView helpIv;
    private ArrayList<String> titles;

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("activity_store");
    }

    @Override
    protected void initArgs() {
        // Makes the status bar transparent and uses btn_back as the title bar view the library
        // offsets below it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(ResourceHelper.getIdId("btn_back"))
                .init();
    }

    @Override
    protected void onResume() {
        UnionSdkManager.getInstance().attachActivity(this);
        super.onResume();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolbar() {
        // The base setup runs first, then every toolbar view is looked up from the activity
        // layout.
        super.initToolbar();
        //toolbar控件初始化
        backButton = (WolfImageView) findViewById(ResourceHelper.getIdId("btn_back"));
        backpackIv = findViewById(ResourceHelper.getIdId("backpack_iv"));
        helpIv = findViewById(ResourceHelper.getIdId("help_iv"));
        coinNumTv = findViewById(ResourceHelper.getIdId("coin_num_tv"));
        diamondNumTv = findViewById(ResourceHelper.getIdId("diamond_num_tv"));

        //ViewPager和TabLayout初始化
        viewPager = findViewById(ResourceHelper.getIdId("store_view_pager"));
        tabLayout = findViewById(ResourceHelper.getIdId("store_tabs"));

        //toolbar View设置事件监听
        backButton.setOnClickListener(this);
        helpIv.setOnClickListener(this);
        backpackIv.setOnClickListener(this);
        diamondNumTv.setOnClickListener(this);

        //TabLayout设置样式及构建titles
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Takes the TabLayout's first child as the LinearLayout holding the tab views, so dividers
        // with 6dp padding are drawn between the tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, ResourceHelper.getDrawableId("tabs_divider_vertical")));
        linearLayout.setDividerPadding(DensityUtil.dp2px(this, 6.0F));

        // Titles and fragments pair by index, so the order of these two lists must stay in step.
        titles = new ArrayList<>();
        titles.add("道具");
        titles.add("礼包");
        titles.add("装扮");
        //构建fragments
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(StoreFragment.newInstance("item"));
        fragments.add(StoreFragment.newInstance("pack"));
        fragments.add(DecorationFragment.newInstance());
        StorePagerAdapter storePagerAdapter = new StorePagerAdapter(getSupportFragmentManager(), titles, fragments);

        //ViewPager设置adpter,TabLayout关联ViewPager
        viewPager.setAdapter(storePagerAdapter);
        // Builds the tabs from the adapter's page titles and keeps the tab selection and pager
        // page in sync.
        tabLayout.setupWithViewPager(viewPager);

        //初始化Toolbar上的钻石数量和牌坊币数量
        updateDiamondNum();
        updateCoinNum();

    }

    private void updateDiamondNum() {
        // The diamond label shows the primary count, formatted by AppUtils.formatCount.
        diamondNumTv.setText(AppUtils.formatCount(UserSession.getInstance().getStorage().getPrimaryCount()));
    }

    private void updateCoinNum() {
        coinNumTv.setText(AppUtils.formatCount(UserSession.getInstance().getStorage().getSecondaryCount()));
    }

    @Override
    public void onClick(View v) {
        // Ids come from a runtime lookup rather than compile-time constants, so an if-else chain
        // is used where a switch could not be.
        if (v.getId() == ResourceHelper.getIdId("btn_back")) {
            finish();
        } else if (v.getId() == ResourceHelper.getIdId("backpack_iv")) {
            BackpackActivity.start(this);
        } else if (v.getId() == ResourceHelper.getIdId("diamond_num_tv")) {
            // Tapping the diamond balance opens the recharge screen.
            RechargeActivity.start(activity);
        } else if (v.getId() == ResourceHelper.getIdId("help_iv")) {
            FeedbackActivity.startRechargeFeedback(activity, true);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Required for the two @Subscribe handlers below to receive events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDimondUpdateEvent(DiamondUpdateEvent event) {
        updateDiamondNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinUpdateEvent(CoinUpdateEvent event) {
        updateCoinNum();
    }
}
