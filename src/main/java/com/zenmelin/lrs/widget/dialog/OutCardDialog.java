/*
 * Shows the players who are out as a single row of numbered avatars. The title above the row
 * depends on the action type, and a first-wolf-kill badge is optional. All setup, including the
 * countdown started with duration, happens in bindViews, so initData and initListeners have
 * nothing to do. The nested adapter binds each player's number and avatar.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.module.game.wolf.base.bean.OutPlayer;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.GridSpacingDecoration;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.List;

public class OutCardDialog extends CompatDialog {

    private List<OutPlayer> players;
    private RecyclerView recyclerView;
    private TextView titleView;
    private Defined.ActionType actionType;
    private ImageView firstWolfKillView;
    private int duration;
    private boolean showFirstWolfKill;

    public OutCardDialog(Context context, List<OutPlayer> players, Defined.ActionType actionType, int duration, boolean showFirstWolfKill) {
        super(context);
        this.players = players;
        this.duration = duration;
        this.actionType = actionType;
        this.showFirstWolfKill = showFirstWolfKill;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_out_card");
    }

    @Override
    protected void bindViews(View rootView) {
        recyclerView = (RecyclerView) findViewById(ResourceHelper.getIdId("recyclerView"));
        titleView = (TextView) findViewById(ResourceHelper.getIdId("titleView"));
        firstWolfKillView = (ImageView) findViewById(ResourceHelper.getIdId("first_wolf_kill_iv"));
        int spanCount = 1;
        // One column per player keeps everyone on one row, so 3 players give 3 columns; an empty
        // list still needs a span of at least 1, so it falls back to 1.
        if (players.size() > 0) {
            spanCount = players.size();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        // Spacing is added only when there is more than one column, with 10 dp in both directions.
        if (spanCount > 1) {
            GridSpacingDecoration decoration = new GridSpacingDecoration(spanCount);
            decoration.setSpacing(DensityUtil.dp2px(getContext(), 10), DensityUtil.dp2px(getContext(), 10));
            recyclerView.addItemDecoration(decoration);
        }
        OutPlayerAdapter adapter = new OutPlayerAdapter(players);
        recyclerView.setAdapter(adapter);
        // The layout-id form of setEmptyView inflates against the adapter's RecyclerView, so the
        // adapter must be bound first; the empty layout shows when players is empty.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(ResourceHelper.getLayoutId("layout_out_card_empty"));
        // WOLF_EXPLODE gets the self-explode title; every other action type gets the generic
        // out-players title.
        if (actionType == Defined.ActionType.WOLF_EXPLODE) {
            titleView.setText("玩家自爆");
        } else {
            titleView.setText("出局玩家");
        }
        startCountdown(duration);
        if (showFirstWolfKill) {
            firstWolfKillView.setVisibility(View.VISIBLE);
        } else {
            firstWolfKillView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The window fills the screen height and 85% of its width, e.g. 918 px on a 1080 px
        // screen.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.85f);
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Static, so it holds no reference to the dialog; it inflates item_out_player_user for each
     * player.
     */
    private static class OutPlayerAdapter extends BaseQuickAdapter<OutPlayer, BaseViewHolder> {

        OutPlayerAdapter(@Nullable List<OutPlayer> data) {
            super(ResourceHelper.getLayoutId("item_out_player_user"), data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OutPlayer player) {
            SimpleAvatarView avatarView = helper.getView(ResourceHelper.getIdId("avatarView"));
            // The seat number is shown as text and the avatar URL is loaded into the avatar view.
            helper.setText(ResourceHelper.getIdId("avatarNumber"), String.valueOf(player.number));
            ImageLoader2.loadAvatarUrl(mContext, avatarView, player.avatar);
        }
    }
}
