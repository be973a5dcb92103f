/*
 * Shows a horizontal, paged list of room spectators in a drop-down popup below a view. The
 * constructor registers the popup as an HTTP response listener, builds the list and sends the
 * first page request at once. Reaching the end of the list sends the next request through the
 * load-more listener. Replies arrive in onResponse, which keeps only this room's data, puts the
 * current user first on the first page when they have no seat in the game selected by watchType,
 * and advances startIndex. The listener is removed when the popup is dismissed.
 */
package com.zenmelin.lrs.module.game.wolf.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.lrs.http.ResponseCallback;
import com.zenmelin.lrs.http.support.ResponseUtil;
import com.zenmelin.lrs.listener.ThrottledSimpleItemClickListener;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.bean.PlayerInfo;
import com.zenmelin.lrs.module.game.crime.CrimeGame;
import com.zenmelin.lrs.module.game.draw.DrawGameState;
import com.zenmelin.lrs.module.game.silent.RoomInfoStore;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.lrs.module.usercenter.UserDetailCardDialog;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.LrsRecyclerView;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Resp;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示观察者列表
 */

public class WatcherPopup extends PopupWindow implements ResponseCallback {

    private final LrsRecyclerView recyclerView;
    private final WatcherAdapter watcherAdapter;

    /**
     * Chooses which game state decides whether the current user is unseated (0 wolf room, 1 crime,
     * 2 draw, 3 room info seat number). In the adapter it also picks the item layout, where 0
     * differs from every other value.
     */
    private int watchType = 0;
    private Activity activity;
    private String roomNo;
    /**
     * Offset sent as the viewer start index. It is set to the adapter's row count after each
     * reply, a count that includes the self row when one was added.
     */
    private int startIndex = 0;
    /**
     * Page size sent with each request; a reply with fewer entries than this ends loading more.
     */
    private int pageLimit = 10;
    private int playerIndex;

    /**
     * Anchors the popup under atView, 15dp to the right and raised by a sixth of the anchor's
     * height; for example, a 120px anchor gives a y offset of -20.
     */
    public static void show(int watchType, Activity activity, View atView, String roomNo, int playerIndex) {
        WatcherPopup popup = new WatcherPopup(watchType, activity, roomNo, playerIndex);
        int xOffset = DensityUtil.dp2px(activity, 15);
        int yOffset = -atView.getHeight()/6;
        PopupWindowCompat.showAsDropDown(popup, atView, xOffset, yOffset,
                Gravity.BOTTOM);
    }

    private WatcherPopup(int type, Activity activity, String roomNo, int playerIndex) {
        super(activity);
        // Paired with the removal in the dismiss listener; until dismissal this popup receives
        // every HTTP response passed to SocketManager listeners.
        SocketManager.getInstance().addHttpListener(this);
        this.activity = activity;
        this.roomNo = roomNo;
        this.watchType = type;
        this.playerIndex = playerIndex;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null background lets outside touches dismiss the popup together with the
        // outside-touchable and focusable flags; transparency keeps the row's own layout visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        View root = inflater.inflate(ResourceHelper.getLayoutId("layout_game_watch_draw"), null);
        recyclerView = root.findViewById(ResourceHelper.getIdId("recyclerView"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new WatcherItemDecoration());
        // The empty text stays blank until a reply arrives, so the empty message does not flash
        // before the first page is loaded.
        recyclerView.setEmptyText("");
        watcherAdapter = new WatcherAdapter(type);
        recyclerView.setAdapter(watcherAdapter);
        setContentView(root);
        watcherAdapter.setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return ResourceHelper.getLayoutId("layout_watcher_loadmore");
            }

            @Override
            protected int getLoadingViewId() {
                return ResourceHelper.getIdId("load_more_loading_view");
            }

            @Override
            protected int getLoadFailViewId() {
                return ResourceHelper.getIdId("load_more_load_fail_view");
            }

            @Override
            protected int getLoadEndViewId() {
                return ResourceHelper.getIdId("load_more_load_end_view");
            }
        });
        watcherAdapter.bindToRecyclerView(recyclerView);
        watcherAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        watcherAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more request asks for the page that starts at the current startIndex.
                loadWatchers();
            }
        }, recyclerView);

        recyclerView.addOnItemTouchListener(new ThrottledSimpleItemClickListener() {

            @Override
            protected void onSimpleClicked(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The profile card is blocked while the wolf game is playing, whatever watchType
                // is.
                if (WolfGameRoom.getInstance().isPlaying()) {
                    ToastUtil.showShort("游戏中不能进入个人资料页");
                    return;
                }
                PlayerInfo player = (PlayerInfo) baseQuickAdapter.getItem(position);
                UserDetailCardDialog dialog = UserDetailCardDialog.newInstance(player.userId, player.avatar, player.nickName);
                // The card opens with number 0, this room and the seat index given to show() as
                // its operate number.
                dialog.setNum(0).setRoomNo(roomNo).setOperateNum(playerIndex);
                UserDetailCardDialog.showDialog(activity, dialog, "detail_card");
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Without this removal SocketManager would keep referencing the popup and keep
                // feeding it replies after it closes.
                SocketManager.getInstance().removeHttpListener(WatcherPopup.this);
            }
        });
        // First request goes out with startIndex 0, so its reply takes the first-page branch in
        // onResponse.
        loadWatchers();
    }

    /**
     * Fire-and-forget send on io.reactivex.schedulers.Schedulers.io(). The result is not read here; the server's answer
     * comes back through onResponse.
     */
    private void loadWatchers() {
        // Limit, room and start index are read at send time; startIndex only moves when a reply is
        // handled.
        Room.CViewerInfo request = Room.CViewerInfo.newBuilder()
                .setLimit(pageLimit)
                .setRoomNo(roomNo)
                .setViewerStartIndex(startIndex)
                .build();
        NettyManager.send(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }

    @Override
    public void onResponse(int api, Resp.SResponse protobuf) throws Exception {
        // Responses for every API reach this listener; only the two codes below are handled and
        // the rest are ignored.
        switch (api) {
            case 4110:
            case 6107:
                if (ResponseUtil.isOk(protobuf)) {
                    if (watcherAdapter == null) {
                        return;
                    }
                    Room.SViewerInfo response = Room.SViewerInfo.parseFrom(protobuf.getData());
                    // Replies for another room are dropped, because the listener sees all traffic
                    // and not just this popup's requests.
                    if (response.getRoomNo().equals(roomNo)) {
                        List<PlayerInfo> newWatchers = new ArrayList<>();
                        List<Defined.PlayerBrief> watchers = response.getPlayersList();
                        // On the first page setNewData replaces any rows; later pages are appended
                        // with addData.
                        if (startIndex == 0) {
                            //第一页时，满足条件则把自己放在首位
                            if (watchType == 0) {
                                boolean isWatching = WolfGameRoom.getInstance().isUnseated();
                                if (isWatching) {
                                    PlayerInfo myself =new PlayerInfo(
                                            UserSession.getInstance().getSessionKey(),
                                            UserSession.getInstance().getUser().avatar,
                                            UserSession.getInstance().getUser().nickname
                                    );
                                    newWatchers.add(myself);
                                }
                            } else if (watchType == 1) {
                                boolean isWatching = CrimeGame.getInstance().isUnseated();
                                if (isWatching) {
                                    PlayerInfo myself =new PlayerInfo(
                                            UserSession.getInstance().getSessionKey(),
                                            UserSession.getInstance().getUser().avatar,
                                            UserSession.getInstance().getUser().nickname
                                    );
                                    newWatchers.add(myself);
                                }
                            } else if (watchType == 2) {
                                boolean isWatching = DrawGameState.getInstance().isUnseated();
                                if (isWatching) {
                                    PlayerInfo myself =new PlayerInfo(
                                            UserSession.getInstance().getSessionKey(),
                                            UserSession.getInstance().getUser().avatar,
                                            UserSession.getInstance().getUser().nickname
                                    );
                                    newWatchers.add(myself);
                                }
                            } else if (watchType == 3) {
                                // In this mode the user counts as a spectator when their seat
                                // number is 0 or less.
                                boolean hasSeat = RoomInfoStore.INSTANCE.getYourNumber() > 0;
                                if (!hasSeat) {
                                    PlayerInfo myself =new PlayerInfo(
                                            UserSession.getInstance().getSessionKey(),
                                            UserSession.getInstance().getUser().avatar,
                                            UserSession.getInstance().getUser().nickname
                                    );
                                    newWatchers.add(myself);
                                }
                            }

                            // Server entries follow the optional self row, so the current user is
                            // always shown first.
                            newWatchers.addAll(PlayerInfo.fromBriefs(watchers));
                            watcherAdapter.setNewData(newWatchers);
                        } else {
                            newWatchers.addAll(PlayerInfo.fromBriefs(watchers));
                            watcherAdapter.addData(newWatchers);
                        }
                        // For example, a first page of 10 watchers plus the self row sets
                        // startIndex to 11; a second page of 4 then sets it to 15.
                        startIndex = watcherAdapter.getData().size();
                        // With pageLimit 10, a reply of 7 entries calls loadMoreEnd and stops
                        // paging, while exactly 10 calls loadMoreComplete and allows another
                        // request.
                        if (watchers.size() < pageLimit) {
                            watcherAdapter.loadMoreEnd();
                        } else {
                            watcherAdapter.loadMoreComplete();
                        }
                        // The empty message appears only when the list has no rows at all, not
                        // even a self row.
                        if (watcherAdapter.getData().size() == 0 && recyclerView != null) {
                            recyclerView.setEmptyViewColor(Color.WHITE);
                            recyclerView.setEmptyViewStrokeColor(0xff5980ac);
                            recyclerView.setEmptyText("所有围观群众都散开啦~");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Uses item_watcher_layout for watch type 0 and the draw layout for every other type; the two
     * layouts hold different avatar views.
     */
    private static class WatcherAdapter extends BaseQuickAdapter<PlayerInfo, BaseViewHolder> {

        private int watchType = 0;

        WatcherAdapter(int watchType) {
            super(watchType == 0 ? ResourceHelper.getLayoutId("item_watcher_layout") : ResourceHelper.getLayoutId("item_watcher_layout_draw"), null);
            this.watchType = watchType;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, PlayerInfo playerInfo) {
            bindWatcher(baseViewHolder, playerInfo);
        }

        protected void bindWatcher(BaseViewHolder helper, PlayerInfo player) {
            helper.setText(ResourceHelper.getIdId("nickname"), player.nickName);
            // Type 0 loads into an avatar view. Other types load a plain image and set the frame
            // on both branches, so a recycled row never keeps the current user's highlight frame.
            if (watchType == 0) {
                SimpleAvatarView avatarView = helper.getView(ResourceHelper.getIdId("avatar"));
                ImageLoader2.loadAvatarUrl(mContext, avatarView, player.avatar);
            } else {
                ImageView imgAvatar = helper.getView(ResourceHelper.getIdId("avatar"));
                ImageLoader2.loadUrlIntoView(mContext, imgAvatar, player.avatar);
                if (player.userId != null
                        && player.userId.equals(UserSession.getInstance().getSessionKey())) {
                    helper.setImageResource(ResourceHelper.getIdId("avatar_frame"), ResourceHelper.getDrawableId("ui_frame_touxiang02"));
                } else {
                    helper.setImageResource(ResourceHelper.getIdId("avatar_frame"), ResourceHelper.getDrawableId("ui_frame_touxiang01"));
                }
            }
        }
    }

    /**
     * Gives the first item a 4dp left gap and every other item 8dp, measured from its layout
     * position.
     */
    private static class WatcherItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int childAdapterPosition = parent.getChildLayoutPosition(view);
            if (childAdapterPosition == 0) {
                outRect.set(DensityUtil.dp2px(view.getContext(), 4), 0, 0, 0);
            } else {
                outRect.set(DensityUtil.dp2px(view.getContext(), 8), 0, 0, 0);
            }
        }
    }
}
