/*
 * Fragment that lazily builds a two-column grid of help videos the first time its view exists and
 * it is visible. loadData sets up the RecyclerView, adapter, decoration and header. loadHelpVideos
 * then fetches the list on an io thread and delivers it on the main thread. showVideos fills the
 * adapter and makes each tap open that video. Subscriptions are collected in a CompositeDisposable
 * that loadData creates, so loadHelpVideos must only run after it.
 */
package com.zenmelin.lrs.module.main.help;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.BaseLazyFragment;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.NewsResult;
import com.zenmelin.lrs.module.basic.VideoActivity;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 游戏帮助-视频教程
 */
public class HelpVideoFragment extends BaseLazyFragment {

    private RecyclerView recyclerView;
    private HelpVideoListAdapter adapter;
    /**
     * Created in loadData just before the first request; loadHelpVideos dereferences it, so it
     * must not run before that.
     */
    private CompositeDisposable disposables;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        recyclerView = view.findViewById(ResourceHelper.getIdId("recyclerView"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    private void loadHelpVideos() {
        // The result is observed on the main thread because showVideos updates the adapter and
        // sets its listener.
        Disposable disposable = ApiClient.getApi().getHelpVideoList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiResult<List<NewsResult.NewsItem>>>() {
            @Override
            public void accept(final ApiResult<List<NewsResult.NewsItem>> result) throws Exception {
                if(result.isSuccess()) {
                    // A null or empty list leaves the adapter as it is, so only the header stays
                    // visible.
                    if(result.data != null && result.data.size() > 0) {
                        showVideos(result.data);
                    }
                } else {
                    // A failed API result shows the server's message as a toast instead of
                    // changing the list.
                    ToastUtil.show3(result.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request changes nothing, so only the header stays on screen.
            }
        });
        disposables.add(disposable);
    }

    private void showVideos(final List<NewsResult.NewsItem> videos) {
        adapter.setNewData(videos);
        // The listener captures the same list just passed to setNewData, so it looks up the tapped
        // video in that list by position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoActivity.start(activity, videos.get(position));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_game_help_video");
    }

    @Override
    public String getPageName() {
        return HelpVideoFragment.class.getName();
    }

    /**
     * The type value travels in the arguments Bundle under the key "type", which the framework
     * keeps across fragment recreation.
     */
    public static HelpVideoFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type",type);
        HelpVideoFragment fragment = new HelpVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        // Returns early unless the view has been created and the page is visible, so the grid is
        // built only when both hold.
        if(!this.viewCreated || !this.visible) {
            return;
        }

        // Skips setup when the adapter already reports items, so a repeated call does not add a
        // second decoration or refetch.
        if(adapter != null && adapter.getItemCount() > 0) {
            return;
        }

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.addItemDecoration(new GridSpacingDecoration());
        adapter = new HelpVideoListAdapter();

        recyclerView.setAdapter(adapter);
        // Inflating with a null parent means the header root's XML layout params are not resolved
        // against a parent.
        View view = LayoutInflater.from(context).inflate(ResourceHelper.getLayoutId("layout_help_video_head"), null);
        adapter.addHeaderView(view);
        // An existing CompositeDisposable is reused rather than replaced.
        if(disposables == null) {
            disposables = new CompositeDisposable();
        }
        loadHelpVideos();
    }
}
