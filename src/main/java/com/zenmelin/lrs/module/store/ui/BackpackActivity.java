/*
 * Shows the player's diamond and coin balances and a tabbed view of backpack contents. initToolbar
 * binds the views, initData attaches click handlers, and initViews fills the balances and requests
 * the backpack. Only a successful response makes setupTabs build five BackpackFragment pages that
 * share one backpack object. Later EventBus events fan out to each page whose view exists, either
 * refreshing its list or removing an item.
 */
package com.zenmelin.lrs.module.store.ui;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.event.BackpackChangedEvent;
import com.zenmelin.lrs.event.ItemHolder;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.store.adapter.StorePagerAdapter;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BackpackActivity extends BaseActivity implements View.OnClickListener{

    public static void start(Context context) {
        context.startActivity(new Intent(context, BackpackActivity.class));
    }

    private WolfImageView backButton;
    private TextView coinNumView;
    private TextView diamondNumView;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    private StorePagerAdapter pagerAdapter;
    /**
     * Stays null until loadBackpack succeeds, and every tab fragment receives this same reference.
     */
    private BagpackResponse.Backpack backpack;

    @Override
    protected void initArgs() {
        // Passes btn_back to titleBar so the transparent status bar's insets are applied around
        // that view.
        ImmersionBar.with(this).transparentStatusBar().titleBar(ResourceHelper.getIdId("btn_back")).init();
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("activity_backpack");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        backButton = findViewById(ResourceHelper.getIdId("btn_back"));
        coinNumView = findViewById(ResourceHelper.getIdId("coin_num_tv"));
        diamondNumView = findViewById(ResourceHelper.getIdId("diamond_num_tv"));
        viewPager = findViewById(ResourceHelper.getIdId("backpack_view_pager"));
        tabLayout = findViewById(ResourceHelper.getIdId("backpack_tabs"));
    }

    @Override
    protected void initData() {
        // Relies on initToolbar having bound these fields first; otherwise they would be null
        // here.
        backButton.setOnClickListener(this);
        diamondNumView.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        // Balances come from the locally stored UserSession counts rather than the backpack
        // request: the primary count is shown as diamonds and the secondary count as coins.
        showCoinCount();
        showDiamondCount();

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Tabs appear only after this asynchronous request succeeds, and until then the pager has
        // no adapter.
        loadBackpack();
    }

    private void loadBackpack() {
        ApiClient.getApi().getBagpack()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<BagpackResponse.BackpackWrapper>>() {
                    @Override
                    public void handleData(ApiResult<BagpackResponse.BackpackWrapper> apiResult) {
                        // Any null link in the chain or a non-zero code leaves the pager empty and
                        // pagerAdapter null, so the event handlers below skip their work.
                        if (apiResult != null && apiResult.code == 0 && apiResult.data != null && apiResult.data.bagPack != null) {
                            backpack = apiResult.data.bagPack;
                            setupTabs();
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {

                    }
                });
    }

    /**
     * Titles and fragments are paired by list index, so position 0 is the all-items page built
     * with category "0" and so on up to "4". Both lists must keep the same order and length.
     */
    private void setupTabs() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部道具");
        titles.add("功能道具");
        titles.add("美化道具");
        titles.add("结婚戒指");
        titles.add("单身戒指");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(BackpackFragment.newInstance("0",backpack));
        fragments.add(BackpackFragment.newInstance("1",backpack));
        fragments.add(BackpackFragment.newInstance("2",backpack));
        fragments.add(BackpackFragment.newInstance("3",backpack));
        fragments.add(BackpackFragment.newInstance("4",backpack));

        // Assigning pagerAdapter here is what lets the event handlers start acting on pages.
        pagerAdapter = new StorePagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void showDiamondCount() {
        diamondNumView.setText(AppUtils.formatCount(UserSession.getInstance().getStorage().getPrimaryCount()));
    }

    private void showCoinCount() {
        coinNumView.setText(AppUtils.formatCount(UserSession.getInstance().getStorage().getSecondaryCount()));
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyUpdateEvent(BackpackChangedEvent event) {
        // Events that arrive before setupTabs has run are dropped, not queued.
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            BackpackFragment fragment = (BackpackFragment) pagerAdapter.getItem(i);
            // Only pages with a live view are refreshed; pages whose view hasn't been created yet,
            // or was destroyed, are passed over.
            if (fragment.getView() == null) {
                continue;
            }
            fragment.refreshList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDeleteEvent(ItemHolder itemHolder) {
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            BackpackFragment fragment = (BackpackFragment) pagerAdapter.getItem(i);
            if (fragment.getView() == null) {
                continue;
            }
            // Each live page gets the same itemHolder.item, so one event updates all tabs at once.
            fragment.removeItem(itemHolder.item);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceHelper.getIdId("btn_back")) {
            finish();
        }
    }
}
