/*
 * A BaseAdapter that shows one avatar per player in the review header. Double mode, fixed at
 * construction, uses a layout with identity card views; otherwise each row is an avatar with one
 * role icon. getView reuses convertView by keeping its holder as the tag. Both holders mark the
 * current user's seat number with a different background.
 */
package com.zenmelin.lrs.module.game.wolf.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.AppInitializer;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.widget.ReviewCardView;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.NumberAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Game;

import java.util.List;

public class ReviewHeaderAdapter extends BaseAdapter {

    /**
     * The caller's list is kept as given, so changes to it reach the adapter only after
     * notifyDataSetChanged.
     */
    private final List<Game.SGameReview.Actor> actors;
    LayoutInflater inflater;
    private final int headerType;

    public ReviewHeaderAdapter(@NonNull Context context,
                               @NonNull List<Game.SGameReview.Actor> actors) {
        this.actors = actors;
        inflater = LayoutInflater.from(context);
        // 2 means double mode and 1 anything else; the mode is read once, so a later mode change
        // does not affect this adapter.
        headerType = WolfHelper.isDoubleMode() ? 2 : 1;
    }

    @Override
    public int getCount() {
        return this.actors.size();
    }

    @Override
    public Object getItem(int position) {
        return getActor(position);
    }

    public Game.SGameReview.Actor getActor(int position) {
        return this.actors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position,
                        @Nullable View convertView,
                        @NonNull ViewGroup parent) {
        Game.SGameReview.Actor actor = getActor(position);
        // Because headerType never changes, a recycled convertView always carries the holder class
        // that this branch casts its tag to.
        if (headerType == 2) {
            DoubleHeaderHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(ResourceHelper.getLayoutId("item_double_review_header"), parent, false);
                holder = new ReviewHeaderAdapter.DoubleHeaderHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReviewHeaderAdapter.DoubleHeaderHolder) convertView.getTag();
            }
            holder.bind(actor);
        } else {
            HeaderHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(ResourceHelper.getLayoutId("item_review_header"), parent, false);
                holder = new ReviewHeaderAdapter.HeaderHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReviewHeaderAdapter.HeaderHolder) convertView.getTag();
            }
            holder.bind(actor);
        }
        return convertView;
    }

    private static class HeaderHolder {
        NumberAvatarView avatarView;
        ImageView roleView;

        public HeaderHolder(View convertView) {
            avatarView = convertView.findViewById(ResourceHelper.getIdId("avatarView"));
            roleView = convertView.findViewById(ResourceHelper.getIdId("roleView"));
        }

        public void bind(Game.SGameReview.Actor actor) {
            avatarView.setAvatarNumber(actor.getNumber());
            // Compares the session key with the player's user id; background type 0 marks the
            // current user and 1 marks everyone else.
            boolean isMySelf = UserSession.getInstance().getSessionKey().equals(actor.getUserId());
            avatarView.setNumberBackgroundType(isMySelf ? 0 : 1);
            ImageLoader2.loadAvatarUrl(AppController.getContext(), avatarView, actor.getAvatar());
            // The role icon comes from the first identity card; with no cards the icon is left as
            // it was.
            if (actor.getIdCardCount() > 0) {
                roleView.setImageResource(WolfHelper.getIdentityIconRes(actor.getIdCard(0).getActorType()));
            }
        }
    }

    private static class DoubleHeaderHolder {
        NumberAvatarView avatarView;
        ReviewCardView reviewCardView;

        DoubleHeaderHolder(View convertView) {
            avatarView = convertView.findViewById(ResourceHelper.getIdId("avatarView"));
            reviewCardView = convertView.findViewById(ResourceHelper.getIdId("reviewCardView"));
        }

        void bind(Game.SGameReview.Actor actor) {
            avatarView.setAvatarNumber(actor.getNumber());
            boolean isMySelf = UserSession.getInstance().getSessionKey().equals(actor.getUserId());
            avatarView.setNumberBackgroundType(isMySelf ? 0 : 1);
            // An exception while loading the avatar is printed and binding goes on to set the
            // cards.
            try {
                ImageLoader2.loadAvatarUrl(AppInitializer.getContext(), avatarView, actor.getAvatar());
            } catch (Exception e) {
                e.printStackTrace();
            }
            reviewCardView.setCards(WolfHelper.toIdentityCardsWithLive(actor.getIdCardList(), true));
        }
    }
}
