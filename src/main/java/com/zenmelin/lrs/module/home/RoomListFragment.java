/*
 * Lists game rooms of one game type, either the match list or the list of rooms in play, fetched
 * from the roomList API in one request. The list kind and game type come from the arguments
 * written by newInstance and read in onCreate. setGameType later changes the game type and
 * refreshes. fetchPage turns the RoomList response into the PageResult shape the base list uses,
 * and turns a failed response into code -1. Tapping a room joins it by room number; tapping the
 * empty view opens room creation.
 */
package com.zenmelin.lrs.module.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.BaseListFragment;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.PageResult;
import com.zenmelin.lrs.http.result.RoomListResult;
import com.zenmelin.lrs.listener.ThrottledItemClickListener;
import com.zenmelin.lrs.module.game.create.CreateRoomActivity;
import com.zenmelin.lrs.module.home.contract.RoomListContract;
import com.zenmelin.lrs.module.home.adapter.RoomListAdapter;
import com.zenmelin.lrs.module.home.presenter.EmptyPresenter;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;

/**
 * 游戏房间列表或者观战房间列表
 */
public class RoomListFragment extends BaseListFragment implements RoomListContract.RoomListView {
    /**
     * 0 asks for match_list and any other value asks for gaming_list; see fetchPage.
     */
    private int listType;
    /**
     * Sent to the roomList API as is. Defaults to 1 when no argument is given and is changed
     * through setGameType.
     */
    private int gameType;
    /**
     * Set in createAdapter and used in initListeners, so createAdapter must have run before the
     * click listener is attached.
     */
    private RoomListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once here. A missing Bundle or key gives type 0 and game type 1.
        listType = getArguments() != null ? getArguments().getInt("type", 0) : 0;
        gameType = getArguments() != null ? getArguments().getInt("game_type", 1) : 1;
    }

    @Override
    protected EmptyPresenter createPresenter() {
        // No presenter logic is needed, since fetchPage calls the API itself.
        return new EmptyPresenter(this);
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        int padding = DensityUtil.dp2px(context, 10f);
        getRecyclerView().setPadding(padding, padding, padding, padding);
        getRecyclerView().setEmptyImage(ResourceHelper.getDrawableId("pic_fangjian"));
        getRecyclerView().setEmptyText("还没有房间\n快去创建房间玩耍吧~");
        getRecyclerView().setOnEmptyClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Creating a room is offered as the way out of an empty list.
                CreateRoomActivity.start(context);
            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter.setOnItemClickListener(new ThrottledItemClickListener() {
            @Override
            protected void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding RoomInfo items, which is what fetchPage
                // supplies.
                RoomListResult.RoomInfo info = (RoomListResult.RoomInfo) adapter.getItem(position);
                if (info != null) {
                    // Only the tapped room's roomNo is used to join; the first argument is passed
                    // as null.
                    RoomEntry.joinRoom(null, info.roomNo);
                }
            }
        });
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // The divider drawable is looked up by name at runtime.
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, ResourceHelper.getDrawableId("room_list_divider")));
        return itemDecoration;
    }

    @Override
    public String getPageName() {
        return "RoomListFragment";
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected RoomListAdapter createAdapter() {
        adapter = new RoomListAdapter();
        return adapter;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public Observable<ApiResult<PageResult<RoomListResult.RoomInfo>>> fetchPage(String cursor, int count) {
        // listType 0 asks for match_list; every other value, such as 1, asks for gaming_list.
        // Neither cursor nor count is sent, so each call fetches the whole list.
        boolean match = listType == 0;
        String type = match ? "match_list" : "gaming_list";
        return ApiClient.getApi().roomList(type, gameType)
                .flatMap(new Function<ApiResult<RoomListResult.RoomList>, ObservableSource<ApiResult<PageResult<RoomListResult.RoomInfo>>>>() {
                    @Override
                    public ObservableSource<ApiResult<PageResult<RoomListResult.RoomInfo>>> apply(ApiResult<RoomListResult.RoomList> result) throws Exception {
                        // On success the response is rewrapped: code and message pass through
                        // unchanged, and data becomes a PageResult.
                        if (result.isSuccess()) {
                            PageResult<RoomListResult.RoomInfo> pageResult = new PageResult<>();
                            // Null data leaves the PageResult with its default fields. A null list
                            // is replaced by an empty one, giving count 0. For example, a list of
                            // 7 rooms gives count 7, with items being that same list.
                            if (result.data != null) {
                                result.data.list = result.data.list != null ? result.data.list : new ArrayList<RoomListResult.RoomInfo>();
                                pageResult.count = result.data.list.size();
                                pageResult.items = result.data.list;
                            }
                            ApiResult<PageResult<RoomListResult.RoomInfo>> reformedResult = new ApiResult<>();
                            reformedResult.code = result.code;
                            reformedResult.message = result.message;
                            reformedResult.data = pageResult;
                            return Observable.just(reformedResult);
                        }
                        // Any non-success response is replaced by code -1 and a fixed failure
                        // message, dropping the server's own code and message. It is still emitted
                        // as a normal value, not as a stream error.
                        ApiResult<PageResult<RoomListResult.RoomInfo>> failureResult = new ApiResult<>();
                        failureResult.code = -1;
                        failureResult.message = "获取失败";
                        return Observable.just(failureResult);
                    }
                });
    }

    @Override
    public int getPageSize() {
        // fetchPage ignores the requested count, so this value does not limit what the server
        // returns.
        return 100;
    }

    /**
     * type picks the list kind and gameType the API game type. Both go into the Bundle that
     * onCreate reads.
     */
    public static RoomListFragment newInstance(int type, int gameType) {
        Bundle bundle = new Bundle();
        RoomListFragment fragment = new RoomListFragment();
        bundle.putInt("type", type);
        bundle.putInt("game_type", gameType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setGameType(int gameType) {
        // Maps the given value to the API game type: 3 becomes 6, and any other value v becomes
        // v+1. For example, 0 becomes 1 and 2 becomes 3.
        if (gameType == 3) {
            this.gameType = gameType + 3;
        } else {
            this.gameType = gameType + 1;
        }
        // Reloads the list with the new game type; listType stays the same.
        refresh();
    }
}
