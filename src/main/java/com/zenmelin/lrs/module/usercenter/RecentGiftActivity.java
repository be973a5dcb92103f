/*
 * Lists the gifts a user has received, for the user id in the launching intent's "userId" extra.
 * loadRecentGifts fetches that user's gift history on an IO thread. Back on the main thread, it
 * either fills the adapter or shows the server message as a toast. The same request runs on first
 * view setup and on each pull-to-refresh, and each run stops the refresh spinner on success and
 * failure alike. Every request's Disposable is gathered into one CompositeDisposable that
 * onDestroy disposes. Tapping a row opens that sender's user detail page.
 */
package com.zenmelin.lrs.module.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.GiftHistoryResult;
import com.zenmelin.lrs.manager.UserDetailLauncher;
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.usercenter.adapter.ReceiveGiftListAdapter;
import com.zenmelin.lrs.widget.LrsRecyclerView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RecentGiftActivity extends LrsCommonMVCActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the "userId" extra that start writes; it is null when the activity is launched
     * without that extra.
     */
    private String userId;

    private SwipeRefreshLayout swipeRefreshLayout;
    private LrsRecyclerView recyclerView;
    /**
     * Holds every request's Disposable so onDestroy can dispose them, which stops callbacks of a
     * still-running request from reaching the views afterwards.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private ReceiveGiftListAdapter adapter;

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("layout_base_page");
    }

    @Override
    protected void initData() {
        // With this activity as the listener, a pull gesture calls onRefresh, which reruns the
        // same request.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initViews() {
        // loadRecentGifts passes userId to the request, so userId has to be read before that call.
        userId = getIntent().getStringExtra("userId");
        loadRecentGifts();
    }

    private void loadRecentGifts() {
        Disposable d = ApiClient.getApi().getRecentGiftList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResult<GiftHistoryResult.GiftHistory>>() {
                    @Override
                    public void accept(ApiResult<GiftHistoryResult.GiftHistory> apiResult) throws Exception {
                        // A code of 0 counts as success, and setNewData replaces the adapter's
                        // whole list with the history records instead of appending to it.
                        if (apiResult.code == 0) {
                            adapter.setNewData(apiResult.data.his);
                        } else {
                            ToastUtil.show3(apiResult.message);
                        }
                        // Stops the spinner after either outcome of a completed response; the
                        // error consumer below does the same when the request itself fails.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
        // Each call adds one more Disposable, so repeated refreshes accumulate them in the
        // container until onDestroy.
        compositeDisposable.add(d);
    }

    @Override
    protected void initSavedState(Bundle savedInstanceState) {
        super.initSavedState(savedInstanceState);
        setTitle("收到的礼物", 0);
        // loadRecentGifts uses compositeDisposable, adapter and swipeRefreshLayout, so all three
        // must be set up here before the first request is sent.
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        swipeRefreshLayout = findViewById(ResourceHelper.getIdId("swipeRefreshLayout"));
        recyclerView = findViewById(ResourceHelper.getIdId("recyclerView"));
        adapter = new ReceiveGiftListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyText("暂无数据~");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The item at the tapped position is cast to GiftRecord, and a null item opens
                // nothing.
                GiftHistoryResult.GiftRecord giftRecord = (GiftHistoryResult.GiftRecord) baseQuickAdapter.getItem(i);
                if (giftRecord != null) {
                    // A ChatOne built from the record's avatar, nickname and uid identifies the
                    // sender for the detail page.
                    ChatOne one = ChatOne.create(giftRecord.avatar, giftRecord.nickname, giftRecord.uid);
                    UserDetailLauncher.openUserDetail(activity, one);
                }
            }
        });

    }

    @Override
    protected int getContentLayoutId() {
        return ResourceHelper.getLayoutId("layout_email_list_content");
    }

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, RecentGiftActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        loadRecentGifts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initSavedState has created the container.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
