/*
 * End-of-game dialog for the crime game, built from a Csi.SGameReview. It splits the players into
 * MURDER actors and everyone else, shows each group in its own GridView through PlayerAdapter, and
 * shows a result label. When the review carries murder info, it also shows that info's number and
 * the blue and red cards looked up in CrimeDataCache. The dialog sits near the top of the screen
 * and can be cancelled by touching outside it.
 */
package com.zenmelin.lrs.module.game.crime;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.NumberAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏结束 显示结果
 */

public class CrimeGameResultDialog extends CompatDialog {

    private final Csi.SGameReview gameReview;

    private TextView resultView;
    private GridView goodManGrid;
    private GridView badManGrid;
    private TextView numView;

    private CrimeInstrumentLayout instrumentView;
    private CrimeInstrumentLayout toolsView;

    public CrimeGameResultDialog(Context context, Csi.SGameReview gameReview) {
        super(context);
        this.gameReview = gameReview;
        // The base dialog's countdown starts in the constructor, before any view is bound or the
        // dialog is shown.
        startCountdown(20L);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("layout_crime_game_result");
    }

    @Override
    protected void bindViews(View view) {
        resultView = view.findViewById(ResourceHelper.getIdId("resultView"));
        goodManGrid =  view.findViewById(ResourceHelper.getIdId("goodManGridView"));
        badManGrid = view.findViewById(ResourceHelper.getIdId("badManGridView"));
        numView = view.findViewById(ResourceHelper.getIdId("numView"));

        instrumentView = view.findViewById(ResourceHelper.getIdId("mCrimeInstrumentView"));
        toolsView = view.findViewById(ResourceHelper.getIdId("mCrimeToolsView"));
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        // The width is 90% of the screen, truncated to int; for example, 1080 px gives 972 px.
        window.setLayout((int)(DensityUtil.getScreenWidth(getContext()) * 0.9f), WindowManager.LayoutParams.WRAP_CONTENT);
        // Top gravity is what makes the verticalMargin below act as a downward offset from the top
        // edge.
        window.setGravity(Gravity.TOP);
        // 偏移距离占可用总高度的比例
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.verticalMargin = 0.1f;
        window.setAttributes(attr);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        List<Csi.Player> goodPlayers = new ArrayList<Csi.Player>();
        List<Csi.Player> badPlayers = new ArrayList<Csi.Player>();

        List<Csi.Player> playerList = gameReview.getPlayersList();
        for (Csi.Player player : playerList) {
            // Only the MURDER actor goes to the bad list, and every other actor, including unknown
            // ones, counts as good.
            if (player.getActor() == Csi.CSIActor.MURDER) {
                badPlayers.add(player);
            } else {
                goodPlayers.add(player);
            }
        }

        // Result 1 selects the first label, and any other value selects the second.
        resultView.setText(gameReview.getGameResult() == 1 ? "好人胜利" : "凶手胜利");
        badManGrid.setAdapter(new PlayerAdapter(getContext(),badPlayers));
        goodManGrid.setAdapter(new PlayerAdapter(getContext(),goodPlayers));

        // Without murder info, the two card views and the number view keep their layout defaults.
        if (gameReview.hasMurderInfo()) {
            Csi.MurderInfo info = gameReview.getMurderInfo();
            CrimeCard blueCard = CrimeDataCache.getInstance().getBlueCard(info.getBlueCardId());
            // Cards missing from the cache are skipped individually, so one card can appear
            // without the other.
            if (blueCard != null) {
                instrumentView.setInfo(blueCard);
            }
            CrimeCard redCard = CrimeDataCache.getInstance().getRedCard(info.getRedCardId());
            if (redCard != null) {
                toolsView.setInfo(redCard);
            }
            numView.setText(String.valueOf(info.getNumber()));
        }
    }

    /**
     * Adapter over a fixed player list that recycles item views through a ViewHolder stored in
     * each view's tag. The item id is simply the position.
     */
    private static class PlayerAdapter extends BaseAdapter{

        private final List<Csi.Player> players;

        LayoutInflater inflater;

        @Override
        public Object getItem(int position) {
            return getPlayer(position);
        }

        public PlayerAdapter(@NonNull Context context, @NonNull List<Csi.Player> players){
            this.players = players;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return players.size();
        }

        public Csi.Player getPlayer(int position) {
            return this.players.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            final Csi.Player player = getPlayer(position);
            PlayerAdapter.ViewHolder holder;
            // A fresh row is inflated only when there is no recycled view. A recycled view already
            // carries its holder in the tag, so the lookups in ViewHolder run once per row view.
            if(convertView == null) {
                convertView = this.inflater.inflate(ResourceHelper.getLayoutId("item_review_header"), parent, false);
                holder = new PlayerAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PlayerAdapter.ViewHolder) convertView.getTag();
            }
            // Binding runs for recycled views too, so every field a row shows must be set in bind.
            holder.bind(player);
            return convertView;
        }

        private static class ViewHolder {

            NumberAvatarView avatarView;
            ImageView roleView;


            public ViewHolder(View view) {
                avatarView = view.findViewById(ResourceHelper.getIdId("avatarView"));
                roleView = view.findViewById(ResourceHelper.getIdId("roleView"));
            }

            public void bind(Csi.Player player) {
                avatarView.setAvatarNumber(player.getNumber());
                // Background type 0 is used when the player's user id equals the session key from
                // UserSession, and type 1 for everyone else.
                avatarView.setNumberBackgroundType(UserSession.getInstance().getSessionKey().equals(player.getUserId()) ? 0 : 1);
                ImageLoader2.loadAvatarUrl(avatarView.getContext(), avatarView, player.getAvatar());
                // The role icon comes from the player's actor through WolfHelper, so murderers and
                // others get different icons in the two grids.
                roleView.setImageResource( WolfHelper.getCsiIdentityIconAlt(player.getActor()));
            }

        }
    }



}
