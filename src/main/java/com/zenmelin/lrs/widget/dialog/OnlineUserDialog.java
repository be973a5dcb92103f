/*
 * Shows a centered dialog listing online players, each row with an invite button, plus a control
 * that reloads the list. bindViews sizes the list from the screen height and stores rowCount,
 * which loadOnlineUsers then sends as the number of users to fetch, so the first request depends
 * on that sizing having run. An invite click reads the room id from whichever game screen is on
 * top of the activity stack and sends an invite message for that room over the socket connection.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.result.FollowHelper;
import com.zenmelin.lrs.http.support.ResultObserver;
import com.zenmelin.lrs.listener.ThrottledChildClickListener;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.module.friend.adapter.InviteOnlineAdapter;
import com.zenmelin.lrs.module.game.crime.CrimeGame;
import com.zenmelin.lrs.module.game.crime.CrimeMainActivity;
import com.zenmelin.lrs.module.game.draw.DrawGameState;
import com.zenmelin.lrs.module.game.draw.DrawMainActivity;
import com.zenmelin.lrs.module.game.live.LiveGame;
import com.zenmelin.lrs.module.game.live.LiveMainActivity;
import com.zenmelin.lrs.module.game.silent.RoomInfoStore;
import com.zenmelin.lrs.module.game.silent.SilentWolfMainActivity;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.lrs.module.game.wolf.base.RoomReadyActivity;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.widget.LrsRecyclerView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class OnlineUserDialog extends CompatDialog implements View.OnClickListener{

    private View changeView;
    /**
     * Serves both as the list height in rows and as the page size asked of the server; the value 6
     * holds only until bindViews recomputes it.
     */
    private int rowCount = 6;

    private InviteOnlineAdapter adapter;
    /**
     * Stays true until the first response or error arrives, so the success toast only follows
     * manual reloads.
     */
    private boolean firstLoad = true;

    public OnlineUserDialog(Context context) {
        super(context);
    }

    @Override
    protected void bindViews(View rootView) {
        LrsRecyclerView recyclerView = (LrsRecyclerView) findViewById(ResourceHelper.getIdId("recyclerView"));
        changeView = findViewById(ResourceHelper.getIdId("changeView"));

        adapter = new InviteOnlineAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyText("暂无在线玩家");

        //计算行数
        float height = DensityUtil.getScreenHeight(getContext()) * 0.6f; //最大为屏幕的百分之60
        int rowHeight = DensityUtil.dp2px(getContext(), 56);
        // Counts the rows that fit in 60% of the screen, minus one: a 1920 px screen gives 1152
        // px, a 56 dp row at density 3 is 168 px, 1152 / 168 truncates to 6, so rowCount becomes
        // 5.
        rowCount = (int) (height / rowHeight) - 1;

        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // Fixing the height to whole rows makes the list exactly as tall as one page of results; 5
        // rows of 168 px give 840 px.
        layoutParams.height = rowHeight * rowCount;
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    protected void initListeners() {
        changeView.setOnClickListener(this);
        adapter.setOnItemChildClickListener(new ThrottledChildClickListener() {
            @Override
            protected void onChildClicked(BaseQuickAdapter quickAdapter, View view, int position) {
                // A null item makes the click do nothing.
                FollowHelper.FollowUser user = (FollowHelper.FollowUser) quickAdapter.getItem(position);
                if (user != null) {
                    // The room comes from the game screen on top of the stack, and each screen
                    // type reads its id from its own game singleton; any other screen leaves
                    // roomNo null.
                    BaseActivity currActivity = ActivityStack.getInstance().getTopBaseActivity();
                    String roomNo;
                    if (currActivity instanceof DrawMainActivity) {
                        roomNo = DrawGameState.getInstance().getGameId();
                    } else if (currActivity instanceof RoomReadyActivity) {
                        roomNo = WolfGameRoom.getInstance().getGameId();
                    } else if (currActivity instanceof CrimeMainActivity) {
                        roomNo = CrimeGame.getInstance().getGameId();
                    } else if (currActivity instanceof SilentWolfMainActivity) {
                        roomNo = RoomInfoStore.INSTANCE.getGameId();
                    } else if (currActivity instanceof LiveMainActivity) {
                        roomNo = LiveGame.INSTANCE.getGameId();
                    } else {
                        roomNo = null;
                    }
                    if (roomNo != null) {
                        Room.CInviteFriend.Builder builder = Room.CInviteFriend.newBuilder()
                                .setRoomNo(roomNo)
                                .setUserId(user.id);
                        // Only the live screen sets a game type on the message; the other screens
                        // send it without one.
                        if (currActivity instanceof LiveMainActivity) {
                            builder.setGameType(Defined.GameType.LIVE);
                        }

                        NettyManager.send(builder.build());
                        ((TextView) view).setText("已邀请");
                        // The clicked child is relabeled as invited and disabled, so that button
                        // cannot send a second invite.
                        view.setEnabled(false);
                        AnalyticsEvents.trackInviteButtonClick("发出邀请");
                    } else {
                        // Reached when the top screen is none of the five game screens, or when
                        // its game id is null.
                        ToastUtil.showCenter(null, "缺少必要的邀请参数");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadOnlineUsers();
    }

    private void loadOnlineUsers() {
        // Asks for rowCount online users and handles the result on the main thread, where the
        // adapter may be touched.
        ApiClient.getApi().allOnline(rowCount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<ApiResult<FollowHelper.FollowList>>() {
                    @Override
                    public void handleData(ApiResult<FollowHelper.FollowList> apiResult) {
                        // A failed result leaves both the list and firstLoad unchanged.
                        if (apiResult.isSuccess()) {
                            adapter.setNewData(apiResult.data.items);
                            if (!firstLoad) {
                                ToastUtil.showCenter(null, "获取成功");
                            }
                            firstLoad = false;
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // An error also ends the first load, so the next manual reload shows the
                        // success toast.
                        firstLoad = false;
                    }
                });
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Centered at 76% of the screen width, e.g. 820 px on a 1080 px screen; touching outside
        // or pressing back closes it.
        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.76f);
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_online_users");
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showCenter(null, "正在获取...");
        loadOnlineUsers();
    }

}
