package com.zenmelin.lrs.module.game.wolf.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.module.game.wolf.base.bean.OutPlayer;
import com.zenmelin.lrs.module.game.wolf.base.bean.Player;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.module.game.wolf.base.widget.PlayerView;
import com.zenmelin.lrs.widget.dialog.OutCardDialog;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Game;

import java.util.ArrayList;
import java.util.List;

/**
 * 公布情侣: the seats the cupid linked, shown like the out cards until the message's end time.
 */
class TrueLoveDisplayDialog extends OutCardDialog {

    TrueLoveDisplayDialog(Context context, Game.SCreateCouple createCouple, SparseArray<PlayerView> playerViews) {
        super(context, lovers(createCouple, playerViews), Defined.ActionType.CUPID_LINK,
                (int) (WolfHelper.getRemainingMillis(createCouple.getEndTime()) / 1000), false);
    }

    private static List<OutPlayer> lovers(Game.SCreateCouple createCouple, SparseArray<PlayerView> playerViews) {
        List<OutPlayer> lovers = new ArrayList<>(createCouple.getUserNumsCount());
        for (Integer number : createCouple.getUserNumsList()) {
            PlayerView view = playerViews.get(number);
            Player player = view == null ? null : view.getPlayer();
            if (player != null) {
                lovers.add(new OutPlayer(number, player.avatar, player.userId));
            }
        }
        return lovers;
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        ((TextView) findViewById(ResourceHelper.getIdId("titleView"))).setText("情侣");
    }
}
