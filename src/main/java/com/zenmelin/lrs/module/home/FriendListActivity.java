/*
 * Shows two FriendFollowingFragment pages, type 1 under the follow tab and type 3 under the fans
 * tab. A dot marks unseen new followers, and a dialog lets the user look someone up. The dot
 * starts from SessionCounter, turns on with each NewFollowEvent and turns off once the fans page
 * reports its list loaded, which also resets the counter. Text entered in the add dialog goes to
 * the userDetail API; a found user opens their detail page and closes the dialog. An "index" extra
 * chooses the starting tab.
 */
package com.zenmelin.lrs.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.base.TabPagerAdapter;
import com.zenmelin.lrs.event.NewFollowEvent;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.SessionCounter;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.module.friend.AddFriendDialog;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 好友列表
 */
public class FriendListActivity extends BaseActivity implements AddFriendDialog.InputListener, FriendFollowingFragment.FollowerLoadListener {

    private ImageView unreadDot;
    private TextView followTab, fansTab;
    private ViewPager viewPager;

    private List<Fragment> fragments;
    private AddFriendDialog addFriendDialog;
    private CompositeDisposable disposables;
    /**
     * Starting tab from the "index" extra: 0 or a missing extra means the follow tab, any other
     * value the fans tab.
     */
    private int tabIndex;

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayout("activity_friend_list");
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        unreadDot = (ImageView) findViewById(ResourceHelper.getId("iv_unread"));
        followTab = (TextView) findViewById(ResourceHelper.getId("btn_follow"));
        fansTab = (TextView) findViewById(ResourceHelper.getId("btn_fans"));
        viewPager = (ViewPager) findViewById(ResourceHelper.getId("viewPager"));
        fragments = new ArrayList<>(2);
        fragments.add(FriendFollowingFragment.newInstance(1));
        fragments.add(FriendFollowingFragment.newInstance(3));
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        ((FriendFollowingFragment)fragments.get(1)).setFollowerListener(this);
        // Any count above 0 shows the dot when the screen opens.
        unreadDot.setVisibility(SessionCounter.getCount() > 0 ? View.VISIBLE : View.GONE);
        disposables = new CompositeDisposable();
    }

    @Override
    protected void initData() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    followTab.setSelected(true);
                    fansTab.setSelected(false);
                } else if (position == 1) {
                    fansTab.setSelected(true);
                    followTab.setSelected(false);
                }
            }
        });
        findViewById(ResourceHelper.getId("btn_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        findViewById(ResourceHelper.getId("btn_add")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddFriendDialog();
            }
        });
        fansTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFansTab();
            }
        });
        followTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFollowTab();
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        if(intent != null) {
            // Defaults to 0 when the extra is missing, which is the case with start(), since it
            // sends none.
            tabIndex = intent.getIntExtra("index", 0);
        }
    }

    @Override
    protected void initViews() {
        if(tabIndex == 0) {
            followTab.setSelected(true);
            fansTab.setSelected(false);
        }else {
            // Any nonzero index, not only 1, switches to page 1.
            showFansTab();
            fansTab.setSelected(true);
            followTab.setSelected(false);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FriendListActivity.class));
    }

    public static void startAtTab(Context context, int index) {
        Intent intent = new Intent(context, FriendListActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    public void goBack() {
        finish();
    }

    public void showFollowTab() {
        viewPager.setCurrentItem(0);
    }

    public void showFansTab() {
        viewPager.setCurrentItem(1);
    }

    public void showAddFriendDialog() {
        // A new dialog is built on each tap, and the field keeps the latest one so a successful
        // search can dismiss it.
        addFriendDialog = new AddFriendDialog(activity);
        addFriendDialog.setListener(this);
        addFriendDialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewFollowEvent(NewFollowEvent event) {
        unreadDot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFollowerLoaded() {
        // Resetting the counter as well as hiding the dot keeps the dot hidden on the next open,
        // since initToolbar reads the count.
        SessionCounter.reset();
        unreadDot.setVisibility(View.GONE);
    }

    @Override
    public void onInput(String text) {
        // Without a network no request is made and no loading view appears; the user sees the
        // configured offline text.
        if(!NetworkUtils.isNetworkAvailable(activity)) {
            showToast(AppConfig.getNoNetworkText());
        }else {
            showLoading("正在搜索...");
            // The reply is handled on the main thread, and the subscription is stored so onDestroy
            // can dispose it.
            disposables.add(ApiClient.getApi().userDetail(text)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ApiResult<UserResponse.DetailResponse>>() {
                        @Override
                        public void accept(ApiResult<UserResponse.DetailResponse> detailResponseApiResult) throws Exception {
                            hideLoading();
                            // Both a success flag and non-null data are required; otherwise the
                            // server's message is shown and the dialog stays open for another try.
                            if(detailResponseApiResult.isSuccess() && detailResponseApiResult.data != null) {
                                UserDetailLauncher.openUserDetail(activity, detailResponseApiResult.data);
                                DialogUtils.dismissDialog(addFriendDialog);
                            }else {
                                showToast(detailResponseApiResult.message);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            // A request error gives a generic toast and leaves the dialog open.
                            showToast("搜索失败");
                        }
                    }));
        }
    }

    @Override
    protected void onDestroy() {
        if(disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }
}
