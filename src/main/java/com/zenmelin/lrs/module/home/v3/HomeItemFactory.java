/*
 * Builds the list of home game entries that HomeGameAdapter shows.
 */
package com.zenmelin.lrs.module.home.v3;

import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeItemFactory {

    /**
     * Returns two entries, with categories 0 and 1, plus a third with category 8 only when
     * ProfileStorageUtil reports the voice channel as open. Each entry is a HomeGameItem, so all
     * share item type 0 and the same layout.
     */
    static List<HomeItem> createItems() {
        List<HomeItem> items = new ArrayList<>();
        HomeItem oneCaptain = new HomeGameItem(0, ResourceHelper.getDrawableId("ui_icon_yule"));
        items.add(oneCaptain);
        HomeItem hunter = new HomeGameItem(1, ResourceHelper.getDrawableId("ui_icon_biaozhun"));
        items.add(hunter);
        if (ProfileStorageUtil.isChannelOpenVoice()) {
            HomeItem voiceRoom = new HomeGameItem(8, ResourceHelper.getDrawableId("ui_icon_yuyinfang"));
            items.add(voiceRoom);
        }
        return items;
    }

}
