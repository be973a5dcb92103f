/*
 * Builds the game-entry cards of the home menu from MenuEntry items, asking GameRoleConfigLayout
 * for the role setup and its image for the current game mode. Cards that are selected get a title
 * bar and possibly the "ll_close_rooms" panel, and a level limit, when present, replaces the role
 * layout. The adapter keeps one flag across binds and writes enabled back into the entries, so
 * what is shown depends on the order rows are bound.
 */
package com.zenmelin.lrs.module.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.module.home.model.MenuEntry;
import com.zenmelin.lrs.widget.GameRoleConfigLayout;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.lrs.widget.dialog.BaseAnimationDialogAdapter;
import com.zenmelin.wolf.common.ResourceHelper;

public class HomeGameAdapter extends BaseAnimationDialogAdapter<MenuEntry, BaseViewHolder> {
    // 是否还未有场次显示 ll_close_rooms
    private boolean roomUnlockAvailable = true;

    // 当前游戏模式
    private int gameMode;

    public HomeGameAdapter(int mode) {
        super(ResourceHelper.getLayoutId("item_home_game"));
        this.gameMode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuEntry item) {
        bindHomeGameItem(helper, item);
    }

    protected void bindHomeGameItem(BaseViewHolder helper, final MenuEntry item) {
        WolfImageView imageView = helper.getView(ResourceHelper.getIdId("image"));
        GameRoleConfigLayout gameLayout = helper.getView(ResourceHelper.getIdId("configLayout"));
        // applyRoleConfig fills the role layout and returns the drawable shown in "image1", so it
        // must run before that image is set.
        int resID = gameLayout.applyRoleConfig(gameMode, item.gameType, item.playerCount);
        TextView lockView = helper.getView(ResourceHelper.getIdId("lockView"));
        // 房间图片
        imageView.setImageResource(item.iconRes);
        helper.setImageResource(ResourceHelper.getIdId("image1"), resID);
        if (!item.selected) {
            ViewGroup lockWrap = (ViewGroup) lockView.getParent();
            lockWrap.setVisibility(View.GONE);

            helper.setGone(ResourceHelper.getIdId("ll_close_rooms"), false);

        } else {
            // With setGone, true means visible. Example: entries A and B are selected and not
            // enabled. Binding A shows the panel, marks A enabled and clears the flag; binding B
            // then hides it, while rebinding A still shows it because A is now enabled.
            if (!roomUnlockAvailable && !item.enabled) {
                helper.setGone(ResourceHelper.getIdId("ll_close_rooms"), false);
            } else {
                helper.setGone(ResourceHelper.getIdId("ll_close_rooms"), true);
                item.enabled = true;
                roomUnlockAvailable = false;
            }
            ViewGroup lockWrap = (ViewGroup) lockView.getParent();
            lockWrap.setVisibility(View.VISIBLE);
            lockView.setText(item.title);
        }
        // badgeCount is checked first as an upper level limit, so an entry with both values set
        // shows only the "以下" text; order is then a lower limit, e.g. order 10 gives
        // "LV.10级以上玩家可玩".
        if (item.badgeCount > 0) {
            helper.setText(ResourceHelper.getIdId("levelLimitView"), "LV." + item.badgeCount + "级以下玩家可玩");
            helper.setGone(ResourceHelper.getIdId("levelLimitView"), true);
            gameLayout.setVisibility(View.GONE);
        } else {
            if (item.order > 0) {
                helper.setText(ResourceHelper.getIdId("levelLimitView"), "LV." + item.order + "级以上玩家可玩");
                helper.setGone(ResourceHelper.getIdId("levelLimitView"), true);
                gameLayout.setVisibility(View.GONE);
            } else {
                helper.setGone(ResourceHelper.getIdId("levelLimitView"), false);
                gameLayout.setVisibility(View.VISIBLE);
            }
        }

        // Mode 0 uses a purple limit text and every other mode uses a pale yellow one; both are
        // ARGB values with full alpha.
        if (this.gameMode == 0) {
            helper.setTextColor(ResourceHelper.getIdId("levelLimitView"), 0xffdcb4f7);
        } else {
            helper.setTextColor(ResourceHelper.getIdId("levelLimitView"), 0xfff9f9bd);
        }
    }
}
