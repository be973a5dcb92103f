/*
 * Binds room-list rows from RoomInfo records: room title, reputation score, a mode-and-occupancy
 * line and a mode icon. WolfHelper supplies the mode name and icon resource name from gameType and
 * numType, and a recommended flag toggles an extra marker image.
 */
package com.zenmelin.lrs.module.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.http.result.RoomListResult;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.Locale;

public class RoomListAdapter extends BaseQuickAdapter<RoomListResult.RoomInfo, BaseViewHolder> {

    public RoomListAdapter() {
        super(ResourceHelper.getLayoutId("item_room_list"));
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListResult.RoomInfo item) {
        bindRoomItem(helper, item);
    }

    protected void bindRoomItem(BaseViewHolder helper, final RoomListResult.RoomInfo item) {
        ImageView imageView = helper.getView(ResourceHelper.getIdId("image"));
        // Without a custom name the title is built from the room number, e.g. roomNo 15 gives
        // "15号房".
        if (TextUtils.isEmpty(item.roomName)) {
            helper.setText(ResourceHelper.getIdId("roomNoView"), String.format(Locale.getDefault(), "%s号房", item.roomNo));
        } else {
            helper.setText(ResourceHelper.getIdId("roomNoView"), item.roomName);
        }
        helper.setText(ResourceHelper.getIdId("score"), String.format(Locale.getDefault(), "信誉：%d", item.score));
        String gameName = WolfHelper.getGameModeName(item.gameType);
        // An empty mode name means gameType is not known to WolfHelper, so a fixed unknown-type
        // label is shown with only the occupancy.
        if (TextUtils.isEmpty(gameName)) {
            helper.setText(ResourceHelper.getIdId("roomInfoView"), String.format(Locale.getDefault(), "%s（%d/%d）", "未知房间类型", item.playerNum, item.numType));
        } else {
            // numType is the seat count and appears twice: numType 9 with playerNum 5 gives
            // gameName + "9人场（5/9）".
            helper.setText(ResourceHelper.getIdId("roomInfoView"), String.format(Locale.getDefault(), "%s%d人场（%d/%d）", gameName, item.numType, item.playerNum, item.numType));
        }

        // The icon resource name depends on both mode and seat count and is resolved by name, so
        // each combination needs a matching drawable.
        imageView.setImageResource(ResourceHelper.getDrawableId(WolfHelper.getAvatarResName(item.gameType, item.numType)));
        // With setGone, the "image01" marker is visible only for recommended rooms.
        helper.setGone(ResourceHelper.getIdId("image01"), item.recommend);
    }
}
