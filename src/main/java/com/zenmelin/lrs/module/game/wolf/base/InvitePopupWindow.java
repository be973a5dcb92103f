/*
 * Shows a popup listing online players in a horizontal list and sends a room invite to the player
 * the user taps. The static show method builds the window and anchors it below a view. The
 * constructor inflates the layout, wires the adapter and buttons, and starts the first player load
 * at once. The refresh button repeats that load, and the more button closes the window and hands
 * off to the listener's onInvite. Dismissing the window in any way reports onDismissed to the
 * listener.
 */
package com.zenmelin.lrs.module.game.wolf.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.module.game.crime.CrimeGame;
import com.zenmelin.lrs.module.game.crime.CrimeMainActivity;
import com.zenmelin.lrs.module.game.draw.DrawGameState;
import com.zenmelin.lrs.module.game.draw.DrawMainActivity;
import com.zenmelin.lrs.module.game.silent.RoomInfoStore;
import com.zenmelin.lrs.module.game.silent.SilentWolfMainActivity;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.lrs.module.game.wolf.base.adapter.InviteAndDiscoverListAdapter;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.widget.LrsRecyclerView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 邀请在线玩家的弹窗
 */
public class InvitePopupWindow extends PopupWindow {

    private final LrsRecyclerView recyclerView;

    private final InviteAndDiscoverListAdapter adapter;

    private final ImageView refreshButton;

    private final ImageView moreButton;

    private Activity activity;

    private String roomNo;

    private int gameType;

    private InviteListener listener;

    private int page = 0;

    private int pageSize = 10;

    /**
     * Passed as the count to allOnline on every load, so at most this many players are requested
     * at a time.
     */
    private int limit = 4;

    /**
     * True only until the first load finishes or fails. While it is true, a successful load shows
     * no toast, so only refreshes give feedback.
     */
    private boolean firstLoad = true;

    private InvitePopupWindow(
            int gameType,
            final Activity activity,
            final String roomNo,
            final InviteListener listener
    ) {
        super(activity);
        this.activity = activity;
        this.roomNo = roomNo;
        this.gameType = gameType;
        this.listener = listener;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);

        // A fully transparent background keeps the popup see-through; a non-null background is
        // also what lets outside touches dismiss a PopupWindow on older Android versions.
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        setBackgroundDrawable(colorDrawable);
        final View contentView= LayoutInflater.from(this.activity).inflate(ResourceHelper.getLayoutId("layout_game_invite_pop"),null);
        recyclerView = (LrsRecyclerView) contentView.findViewById(ResourceHelper.getIdId("recyclerView"));
        refreshButton = (ImageView) contentView.findViewById(ResourceHelper.getIdId("invite_refresh_iv"));
        moreButton = (ImageView) contentView.findViewById(ResourceHelper.getIdId("invite_more_iv"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        // The recycler view shows this text when the adapter has no items, e.g. when the server
        // returns an empty list.
        recyclerView.setEmptyText("暂无在线玩家");
        adapter = new InviteAndDiscoverListAdapter(2);
        recyclerView.setAdapter(adapter);
        setContentView(contentView);

        // The adapter is bound to the recycler view after setAdapter so that its empty view and
        // load-more handling work on that view.
        adapter.bindToRecyclerView(recyclerView);
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to FollowUser, so the adapter must hold only FollowUser
                // entries; a null item is ignored with no toast.
                FollowHelper.FollowUser data = (FollowHelper.FollowUser) adapter.getItem(position);
                if (data != null) {
                    String targetRoomNo = null;
                    // The room id comes from whichever game screen is on top of the activity
                    // stack, each reading its own game-state singleton. If the top screen is none
                    // of these four, or its singleton has no id, targetRoomNo stays null.
                    BaseActivity topBaseActivity = ActivityStack.getInstance().getTopBaseActivity();
                    if (topBaseActivity instanceof DrawMainActivity) {
                        targetRoomNo = DrawGameState.getInstance().getGameId();
                    } else if (topBaseActivity instanceof RoomReadyActivity) {
                        targetRoomNo = WolfGameRoom.getInstance().getGameId();
                    } else if (topBaseActivity instanceof CrimeMainActivity) {
                        targetRoomNo = CrimeGame.getInstance().getGameId();
                    } else if (topBaseActivity instanceof SilentWolfMainActivity) {
                        targetRoomNo = RoomInfoStore.INSTANCE.getRoomNo();
                    }

                    if (targetRoomNo != null) {
                        // The invite goes out over the socket connection with the target user's
                        // id. The analytics event and the success toast follow at once; they do
                        // not wait for any reply.
                        NettyManager.send(Room.CInviteFriend.newBuilder()
                                .setRoomNo(targetRoomNo)
                                .setUserId(data.id)
                                .build());
                        AnalyticsEvents.trackInviteButtonClick("发出邀请");
                        ToastUtil.showCenter(null, "已发出邀请");
                    } else {
                        // Reached when the top activity matched none of the game screens or its
                        // game id was null.
                        ToastUtil.showCenter(null, "缺少必要的邀请参数");
                    }
                }
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener may be null. The window then still dismisses but notifies no one.
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });

        // The first load runs while firstLoad is still true, so it fills the list without a toast.
        loadOnlinePlayers();

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOnlinePlayers();
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // dismiss runs first, and it fires the dismiss listener, so onDismissed
                    // reaches the listener before onInvite. With a null listener the button does
                    // nothing, not even close the window.
                    dismiss();
                    listener.onInvite();
                }
            }
        });
    }

    /**
     * Fetches up to limit online players and handles the result on the main thread. On success the
     * list is replaced, not appended, so a refresh shows only the newest batch. A result that is
     * not a success leaves the list and firstLoad unchanged. An error only clears firstLoad, so no
     * toast or message appears.
     */
    private void loadOnlinePlayers() {
        ApiClient.getApi().allOnline(limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<FollowHelper.FollowList>>() {
                    @Override
                    public void handleData(ApiResult<FollowHelper.FollowList> data) {
                        if (data.isSuccess()) {
                            adapter.setNewData(data.data.items);
                            if (!firstLoad) {
                                ToastUtil.showCenter(null, "获取成功");
                            }
                            firstLoad = false;
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        firstLoad = false;
                    }
                });
    }

    /**
     * Callbacks to the screen that opened the popup: onDismissed after every close, and onInvite
     * when the user asks for the fuller invite screen.
     */
    public interface InviteListener {
        void onDismissed();
        void onInvite();
    }

    /**
     * @param roomNo 房间号
     */
    public static InvitePopupWindow show(
            int gameType,
            final Activity activity,
            View anchorView,
            String roomNo,
            InviteListener listener
    ) {
        InvitePopupWindow inviteWindow = new InvitePopupWindow(gameType, activity, roomNo, listener);
        // The popup drops below the anchor, moved 15dp right and pulled up by 28dp from the
        // anchor's bottom. For example, a 100px anchor at density 2 gives an x offset of 30px and
        // a y offset of 100 - 56 = 44px.
        PopupWindowCompat.showAsDropDown(
                inviteWindow,
                anchorView,
                DensityUtil.dp2px(activity, 15F),
                anchorView.getHeight() - DensityUtil.dp2px(activity, 28F),
                Gravity.BOTTOM
        );
        return inviteWindow;
    }
}
