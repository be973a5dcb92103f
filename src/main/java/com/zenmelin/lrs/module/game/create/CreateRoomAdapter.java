/*
 * Feeds the create-room list a fixed three-entry list of room modes and, for each row, shows that
 * entry's image in the item layout's image view.
 */
package com.zenmelin.lrs.module.game.create;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.module.game.create.model.RoomModeItem;
import com.zenmelin.wolf.common.ResourceUtil;

import java.util.Arrays;

public class CreateRoomAdapter extends BaseQuickAdapter<RoomModeItem, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, RoomModeItem item) {
        setRoomModeImage(helper, item);
    }

    public CreateRoomAdapter() {
        // Layout and drawables are looked up by name here. The list order is the display order,
        // and each item carries its own mode number.
        super(ResourceUtil.getLayoutId("item_create_room"), Arrays.asList(
                new RoomModeItem(ResourceUtil.getDrawableId("ui_btn_create_lrs"), 0),
                new RoomModeItem(ResourceUtil.getDrawableId("ui_btn_create_chuanqinghuayi"), 6),
                new RoomModeItem(ResourceUtil.getDrawableId("ui_btn_create_csi"), 5)


        ));
    }

    protected void setRoomModeImage(BaseViewHolder holder, RoomModeItem roomMode){
        holder.setImageResource(ResourceUtil.getViewId("image"), roomMode.imageRes);
    }
}
