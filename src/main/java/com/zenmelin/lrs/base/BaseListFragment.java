/*
 * Paged list screen built from an optional SwipeRefreshLayout and an LrsRecyclerView with a
 * BaseQuickAdapter, fed by the cursor-based fetchPage. Pull-to-refresh, reload and the first load
 * clear nextCursor; load-more sends the cursor returned by the previous response. PageObserver
 * receives results on the main thread, and onPageLoaded replaces the data for a first page or
 * appends it for later pages. The spinner and the load-more footer are then updated through
 * finishLoading and updateLoadMoreState. Loading starts after 300 ms, either from initData or,
 * when isLazyLoad is true, from loadData once the fragment is visible and inflated.
 */
package com.zenmelin.lrs.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.widget.LrsRecyclerView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.util.List;

public abstract class BaseListFragment<E, AD extends BaseQuickAdapter<E, BaseViewHolder>, P extends Presenter>
        extends BaseLazyMvpFragment<P> {

    /**
     * Load-more states passed to updateLoadMoreState.
     */
    private static final int LOAD_FAIL = -1;
    private static final int LOAD_COMPLETE = 0;
    private static final int LOAD_END = 1;

    LrsRecyclerView recyclerView;
    private AD adapter;
    /**
     * Cached from getPageSize in initViews; it sets the request size and the load-more check, and
     * a response with fewer items marks the last page.
     */
    private int pageSize;
    /**
     * Holds the in-flight request. It is cleared before each new request, so a late response from
     * an older request is not delivered, and cleared again in onDestroyView.
     */
    private CompositeDisposable disposables;

    /**
     * The cursor for the next request; null or "1" means the next response is treated as a first
     * page.
     */
    private String nextCursor;

    @Nullable
    SwipeRefreshLayout refreshLayout;
    /**
     * Set in onCreateView; lazy loading waits for it.
     */
    private boolean inflated;
    /**
     * Cleared when a reload starts and set by finishLoading; onHiddenChanged uses it to show the
     * spinner again for a load that is still pending.
     */
    private boolean loadFinished;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        inflated = true;
        return view;
    }

    @Override
    public void loadData() {
        if (visible && inflated && isLazyLoad()) {
            // Skips loading when the list already has items or a refresh is running, so becoming
            // visible again does not reload.
            if (adapter != null && adapter.getData().size() > 0) {
                return;
            }
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                return;
            }
            onPrepareRefresh();

            // A Handler made with no arguments posts to the current thread's looper; after 300 ms
            // it shows the spinner and requests a page unless one is already loading.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(true);
                    }
                    loadIfIdle();
                }
            }, 300);
        }
    }

    protected void onPrepareRefresh() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Stops the spinner while hidden; when shown again before the load has finished, the
        // spinner returns.
        if (hidden) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
                refreshLayout.destroyDrawingCache();
                refreshLayout.clearAnimation();
            }
        } else {
            if (refreshLayout != null && !loadFinished) {
                refreshLayout.setRefreshing(true);
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        recyclerView = view.findViewById(ResourceHelper.getId("recyclerView"));
        refreshLayout = view.findViewById(ResourceHelper.getId("swipeRefreshLayout"));
        initRefreshLayout();
        initRecyclerView();
        // initRecyclerView has already called getPageSize directly, because this field is only
        // assigned here.
        pageSize = getPageSize();
        disposables = new CompositeDisposable();
    }

    private void initRecyclerView() {
        adapter = createAdapter();
        recyclerView.setLayoutManager(createLayoutManager());
        // Set false until the first result arrives, then set true by onItemsLoaded or onLoadError.
        recyclerView.setUseEmptyViewImm(false);
        onBindAdapter(recyclerView.getLayoutManager(), adapter);
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // Preloading is triggered when this many items remain, equal to one page.
        adapter.setPreLoadNumber(getPageSize());
        if (isLoadMoreEnabled()) {
            // Lets the adapter turn off load-more when the first page does not fill the screen.
            adapter.disableLoadMoreIfNotFullPage(recyclerView);
        }
        recyclerView.setEmptyText("暂无数据");
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public LrsRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public AD getAdapter() {
        return adapter;
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    protected void onBindAdapter(RecyclerView.LayoutManager layoutManager, AD adapter) {

    }

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract AD createAdapter();

    protected boolean isRefreshEnabled() {
        return true;
    }

    private void initRefreshLayout() {
        if (!isRefreshEnabled()) {
            if (refreshLayout != null) {
                refreshLayout.setEnabled(false);
            }
        }
    }

    @Override
    protected void initData() {
        // Non-lazy lists start the first load 300 ms later through the refresh layout; without a
        // refresh layout nothing starts here.
        if (!isLazyLoad()) {
            if (refreshLayout != null) {
                refreshLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                        refresh();
                    }
                }, 300);
            }
        }
    }

    public void refresh() {
        // Resets the cursor for a first page; when offline it re-enables load-more instead of
        // requesting.
        nextCursor = null;
        if (NetworkUtils.isNetworkAvailable(context)) {
            requestPage();
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    public void scrollToTop() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
        }
    }

    public void scrollToTopAndRefresh() {
        scrollToTop();
        reload();
    }

    public void reloadFirstPage() {
        nextCursor = null;
        loadFinished = false;
        requestPage();
    }

    public void reload() {
        // When offline it only stops the spinner. Without a refresh layout it falls through, and
        // requestPage shows the no-network toast.
        if (!NetworkUtils.isNetworkAvailable(context) && refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            return;
        }

        if (adapter != null) {
            // A load already in progress wins; the reload is ignored.
            if (adapter.isLoading()) {
                return;
            }
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(true);
            }
            reloadFirstPage();
        }
    }

    private void loadIfIdle() {
        if (!NetworkUtils.isNetworkAvailable(context) && refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        } else {
            if (adapter.isLoading()) return;
            requestPage();
        }
    }

    private void requestPage() {
        // Offline requests show a toast, stop the spinner and mark load-more as failed, so the
        // user can retry.
        if (NetworkUtils.isNetworkAvailable(context)) {
            disposables.clear();
            // A null Observable from fetchPage means there is nothing to load, and no request is
            // made.
            if (fetchPage(nextCursor, pageSize) != null) {
                disposables.add(fetchPage(nextCursor, pageSize)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new PageObserver()));
            }
        } else {
            showToast(getString(ResourceHelper.getStringId("no_network")));
            finishLoading();
            updateLoadMoreState(LOAD_FAIL);
        }
    }

    public int getPageSize() {
        return 10;
    }

    /**
     * nextCursor is null for the first page; the Observable may be null to skip the request.
     */
    public abstract Observable<ApiResult<PageResult<E>>> fetchPage(String nextCursor, int pageSize);

    /**
     * True moves the first load from initData to loadData.
     */
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void initListeners() {
        if (isLoadMoreEnabled()) {
            adapter.setOnLoadMoreListener(new LoadMoreListener(), recyclerView);
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new RefreshListener());
        }
    }

    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public void onLoadMoreRequested() {
            // Disables pull-to-refresh while the next page loads so the two do not overlap;
            // updateLoadMoreState turns it back on.
            if (refreshLayout != null) {
                refreshLayout.setEnabled(false);
            }
            // Requests only when the list holds at least a full page; with pageSize 10 and 7
            // items, no request is made.
            if (getAdapter().getData().size() >= pageSize) {
                requestPage();
            }
        }
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // A pull resets the cursor and the finished flag and requests the first page.
            nextCursor = null;
            loadFinished = false;
            requestPage();
        }
    }

    private class PageObserver extends ResultObserver<ApiResult<PageResult<E>>> {

        @Override
        public void handleData(ApiResult<PageResult<E>> result) {
            // Only a successful result with non-null data counts as a page; anything else goes to
            // onLoadError with the server's code and message.
            if (result.isSuccess() && result.data != null) {
                onPageLoaded(result.data);
            } else {
                onLoadError(result.code, result.message);
            }
        }

        @Override
        public void handleError(Throwable e) {
            // Exceptions are reported with code -1, then passed to the subclass hook.
            onLoadError(-1, e.getMessage());
            BaseListFragment.this.handleError(e);
        }
    }

    protected void handleError(Throwable e) {
    }

    public void resetCursor() {
        nextCursor = null;
    }

    public void onPageLoaded(PageResult<E> data) {
        boolean isFirst;
        // Whether this is a first page is decided from the cursor sent with the request, before it
        // is overwritten with the response's cursor.
        boolean fullPage = nextCursor == null || "1".equals(nextCursor);
        isFirst = fullPage;
        nextCursor = data.nextCursor;

        List<E> items = data.items;
        // Example with pageSize 10: after a refresh, nextCursor is null, so 4 items replace the
        // data and loadMoreEnd(true) marks the end. A later page of 3 items is appended and then
        // reported as LOAD_END. An empty later page appends nothing and ends loading.
        if (isFirst) {
            getAdapter().setNewData(items);
            onItemsLoaded(items);
            finishLoading();
            updateLoadMoreState(LOAD_COMPLETE);
            if (items == null || items.size() < pageSize) {
                getAdapter().loadMoreEnd(true);
            }
        } else {
            if (items != null && items.size() > 0) {
                getAdapter().addData(items);
                updateLoadMoreState(LOAD_COMPLETE);
            }
            if (items == null || items.size() < pageSize) {
                finishLoading();
                updateLoadMoreState(LOAD_END);
            }
        }
    }

    /**
     * Called only for first pages.
     */
    protected void onItemsLoaded(List<E> items) {
        recyclerView.setUseEmptyViewImm(true);
    }

    protected void onLoadError(int code, String msg) {
        // Redraws the adapter with the empty view turned on, stops the spinner and shows the
        // load-more failure state.
        recyclerView.setUseEmptyViewImm(true);
        getAdapter().notifyDataSetChanged();
        finishLoading();
        updateLoadMoreState(LOAD_FAIL);
    }

    public void finishLoading() {
        // Stops the spinner if it is running, marks the load finished and resets the adapter's
        // loading state.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        loadFinished = true;
        getAdapter().loadMoreComplete();
    }

    public void updateLoadMoreState(int loadState) {
        // Re-enables pull-to-refresh, which load-more disabled, but only when refresh is enabled;
        // unknown states change nothing else.
        if (refreshLayout != null && isRefreshEnabled()) {
            refreshLayout.setEnabled(true);
        }
        switch (loadState) {
            case LOAD_FAIL:
                getAdapter().loadMoreFail();
                break;

            case LOAD_COMPLETE:
                getAdapter().loadMoreComplete();
                break;

            case LOAD_END:
                getAdapter().loadMoreEnd(shouldShowNoMoreData());
                break;
        }
    }

    /**
     * Passed to loadMoreEnd when a later page comes back short.
     */
    protected boolean shouldShowNoMoreData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain a view with id recyclerView; swipeRefreshLayout is optional,
        // since every use checks for null.
        return ResourceHelper.getLayoutId("fragment_common_refresh");
    }

    @Override
    public void onDestroyView() {
        // Drops any pending request before the views go away, so no result reaches a destroyed
        // view.
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
