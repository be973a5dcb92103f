/*
 * Shows a row of player avatars with seat numbers and role icons, deciding per cell whether the
 * viewer may see that role. With showAllRoles true every role is shown. Otherwise the own seat
 * number and actor from RoomInfoStore decide which roles are revealed.
 */
package com.zenmelin.lrs.module.game.silent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.silent.RoomInfoStore;
import com.zenmelin.lrs.module.game.silent.SilentPlayerInfo;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Avalon;

public class SilenceReviewHeaderAdapter extends BaseQuickAdapter<SilentPlayerInfo, BaseViewHolder> {

    /**
     * Fixed at construction; ReviewMultiAdapter passes true.
     */
    private boolean showAllRoles;

    public SilenceReviewHeaderAdapter(boolean showAllRoles) {
        super(ResourceHelper.getLayoutId("item_silence_record_avatar"));
        this.showAllRoles = showAllRoles;
    }

    @Override
    protected void convert(BaseViewHolder helper, SilentPlayerInfo item) {
        bindAvatar(helper, item);
    }

    protected void bindAvatar(BaseViewHolder helper, SilentPlayerInfo player) {
        SimpleAvatarView avatarView = helper.getView(ResourceHelper.getIdId("avatarView"));
        ImageView roleView = helper.getView(ResourceHelper.getIdId("roleView"));
        TextView avatarNumber = helper.getView(ResourceHelper.getIdId("avatarNumber"));

        avatarNumber.setText(player.number + "");
        // The signed-in player's number uses ui_frame_player_num_03; every other player uses
        // ui_frame_player_num_01.
        int id = UserSession.getInstance().getSessionKey().equals(player.userId) ? ResourceHelper.getDrawableId("ui_frame_player_num_03") : ResourceHelper.getDrawableId("ui_frame_player_num_01");
        avatarNumber.setBackgroundResource(id);

        ImageLoader2.loadAvatarUrl(AppController.getContext(), avatarView, player.avatar);
        if (!showAllRoles) {
            // The own seat is found by position: adapter position p counts as seat p+1, which
            // holds only if the list runs in seat order from 1. E.g. with your number 4, the cell
            // at position 3 shows its role.
            if (RoomInfoStore.INSTANCE.getYourNumber() == helper.getAdapterPosition()+1) {
                roleView.setImageResource(WolfHelper.getAvalonIdentityIcon(player.actor));
                roleView.setVisibility(View.VISIBLE);
            } else {
                // Another seat reveals its role only if it equals your actor, or if you are
                // AVALON_WITNESS and it is AVALON_DISTURBER. INVISIBLE hides the icon but keeps
                // its space, so cells stay aligned.
                if (player.actor == RoomInfoStore.INSTANCE.getYourActor()
                        || (RoomInfoStore.INSTANCE.getYourActor() == Avalon.Actor.AVALON_WITNESS && player.actor == Avalon.Actor.AVALON_DISTURBER)) {
                    roleView.setImageResource(WolfHelper.getAvalonIdentityIcon(player.actor));
                    roleView.setVisibility(View.VISIBLE);
                } else {
                    roleView.setVisibility(View.INVISIBLE);
                }
            }
        }else {
            // Full reveal: every cell shows its role icon.
            roleView.setImageResource(WolfHelper.getAvalonIdentityIcon(player.actor));
            roleView.setVisibility(View.VISIBLE);
        }
    }
}
