/*
 * Feeds an AdapterView with one avatar cell per protocol player, keeping a view holder in each
 * view's tag. Each cell shows the seat number, marks the number background when the player is the
 * signed-in user, loads the avatar image and shows the role icon. The adapter keeps the caller's
 * list reference, so positions index straight into that list.
 */
package com.zenmelin.lrs.module.game.silent.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.NumberAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Avalon;

import java.util.List;

public class PlayerGridAdapter extends BaseAdapter {

    LayoutInflater inflater;
    /**
     * Stored by reference, not copied; position n reads element n.
     */
    private final List<Avalon.Player> players;

    @Override
    public Object getItem(int position) {
        return getPlayer(position);
    }

    public PlayerGridAdapter(@NonNull Context context, @NonNull List<Avalon.Player> players) {
        this.players = players;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return players.size();
    }

    public Avalon.Player getPlayer(int position) {
        return players.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the list order rather than the player.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Avalon.Player player = getPlayer(position);
        PlayerGridViewHolder holder;
        // Only new views are inflated and given a holder; recycled views reuse the holder in their
        // tag and skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(ResourceHelper.getLayoutId("item_review_header"), parent, false);
            holder = new PlayerGridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PlayerGridViewHolder) convertView.getTag();
        }
        holder.bind(player);
        return convertView;
    }

    private static class PlayerGridViewHolder {

        NumberAvatarView avatarView;

        ImageView roleView;

        public PlayerGridViewHolder(View itemView) {
            avatarView = itemView.findViewById(ResourceHelper.getIdId("avatarView"));
            roleView = itemView.findViewById(ResourceHelper.getIdId("roleView"));
        }

        public void bind(Avalon.Player player) {
            avatarView.setAvatarNumber(player.getNumber());
            // Background type 0 marks the player whose userId equals the session key, type 1
            // everyone else.
            int id = UserSession.getInstance().getSessionKey().equals(player.getUserId()) ? 0 : 1;
            avatarView.setNumberBackgroundType(id);
            ImageLoader2.loadAvatarUrl(AppController.getContext(), avatarView, player.getAvatar());
            // The role icon comes straight from the actor, whoever is viewing.
            roleView.setImageResource(WolfHelper.getAvalonIdentityIcon(player.getActor()));
        }
    }
}
