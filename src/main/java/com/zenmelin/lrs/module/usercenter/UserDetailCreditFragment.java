/*
 * Lists a user's credit records inside UserDetailCreditActivity, borrowing that activity's
 * presenter when attached. fetchPage asks ApiClient.creditList for the full list and repackages it
 * as a single PageResult for BaseListFragment. The empty text reflects the current state:
 * "获取记录中..." while loading, a good-standing message for an empty list, and a retry message on
 * error.
 */
package com.zenmelin.lrs.module.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.BaseListFragment;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.RankRecordResult;
import com.zenmelin.lrs.module.usercenter.adapter.CreditChangedListAdapter;
import com.zenmelin.lrs.module.usercenter.contract.UserTagContract;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class UserDetailCreditFragment extends BaseListFragment {

    private UserTagContract.View2 presenter;
    private String userId;

    @Override
    protected Presenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    public void onAttach(Context context) {
        // When hosted anywhere else, presenter stays null, and createPresenter returns null as
        // well.
        if (context instanceof UserDetailCreditActivity) {
            presenter = (UserTagContract.View2) ((UserDetailCreditActivity) context).presenter;
        }
        super.onAttach(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void initViews(View view) {
        // Reads userId before the base setup, since fetchPage sends it to creditList. The
        // arguments must exist, so the fragment must be built with newInstance.
        userId = getArguments().getString("userId", null);
        super.initViews(view);
        getRecyclerView().setEmptyText("获取记录中...");
    }

    protected CreditChangedListAdapter newAdapter() {
        return new CreditChangedListAdapter();
    }

    @Override
    public Observable<ApiResult<PageResult<RankRecordResult.RankRecord>>> fetchPage(String offset, int page) {
        // Each call returns the whole list, since the request takes only userId. A null data list
        // becomes an empty one with count 0. For example, 3 records give count 3 and 3 items. Only
        // the response code and the wrapped page are copied into the new result.
        return ApiClient.getApi().creditList(userId).map(new Function<ApiResult<List<RankRecordResult.RankRecord>>, ApiResult<PageResult<RankRecordResult.RankRecord>>>() {
            @Override
            public ApiResult<PageResult<RankRecordResult.RankRecord>> apply(ApiResult<List<RankRecordResult.RankRecord>> response) throws Exception {
                PageResult<RankRecordResult.RankRecord> p = new PageResult<>();
                int count = response.data == null ? 0 : response.data.size();
                List<RankRecordResult.RankRecord> result = new ArrayList<>(response.data == null ? new ArrayList<RankRecordResult.RankRecord>(0) : response.data);
                p.items = result;
                p.count = count;

                ApiResult<PageResult<RankRecordResult.RankRecord>> r = new ApiResult<>();
                r.code = response.code;
                r.data = p;
                return r;
            }
        });
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Paging is off, so getPageSize does not limit what fetchPage returns.
        return false;
    }

    @Override
    public int getPageSize() {
        // Not applied to the request, since creditList takes only userId and load-more is off.
        return 10;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected void onItemsLoaded(List data) {
        super.onItemsLoaded(data);
        // Runs after the base handling, so an empty or null result replaces the loading text with
        // the good-standing message.
        if (data == null || data.size() == 0) {
            getRecyclerView().setEmptyText("信誉良好，无需证明");
        }
    }

    @Override
    protected void onLoadError(int code, String msg) {
        super.onLoadError(code, msg);
        // Set after the base error handling, so the retry text shows in place of the loading text.
        getRecyclerView().setEmptyText("加载失败，请稍候重试");
    }

    public UserTagContract.View2 getPresenter() {
        return presenter;
    }

    @Override
    public String getPageName() {
        return "UserDetailCreditFragment";
    }

    public static UserDetailCreditFragment newInstance(String userId) {
        Bundle data = new Bundle();
        data.putString("userId", userId);
        UserDetailCreditFragment fragment = new UserDetailCreditFragment();
        fragment.setArguments(data);
        return fragment;
    }
}
