/*
 * Builds game dialogs and popups, shows each one at once and returns it so the caller can keep or
 * dismiss it. Dialogs take a plain Context. Popups take an Activity because they are shown against
 * that Activity window's decor view.
 */
package com.zenmelin.lrs.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.PopupWindow;

import com.zenmelin.lrs.event.NewFollowEvent;
import com.zenmelin.lrs.module.basic.bean.ResBundle;
import com.zenmelin.lrs.module.game.wolf.base.bean.ActorCard;
import com.zenmelin.lrs.module.game.wolf.base.bean.NamedCount;
import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.lrs.widget.dialog.DoubleIdCardDialog;
import com.zenmelin.lrs.widget.dialog.FollowUserPopup;
import com.zenmelin.lrs.widget.dialog.InviteUserPopup;
import com.zenmelin.lrs.widget.dialog.ServerNoticePopup;
import com.zenmelin.lrs.widget.dialog.SheriffAlertDialog;
import com.zenmelin.lrs.widget.dialog.ShowActorDialog2;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.protocol.Home;

import java.util.List;

public class DialogFactory {

    public static Dialog showSheriffAlert(Context c, NamedCount target, int seat) {
        SheriffAlertDialog dialog = new SheriffAlertDialog(c, target, seat);
        dialog.show();
        return dialog;
    }

    /**
     * Picks the dialog by how many cards were dealt. One card shows a single role panel built from
     * that card's role; two cards show the paired card dialog with the whole list. Any other
     * count, an empty list included, shows nothing and returns null, so callers must check the
     * result. A null list throws.
     */
    public static Dialog showActorOrIdCardDialog(Context c, List<ActorCard> cards, int selfSeat) {
        CompatDialog dialog = null;
        if (cards.size() == 1) {
            ResBundle bundle = WolfHelper.buildRoleInfo(cards.get(0).getRole());
            dialog = new ShowActorDialog2(c, bundle, selfSeat);
            dialog.show();
        }else if(cards.size() == 2){
            dialog = new DoubleIdCardDialog(c, cards, selfSeat);
            dialog.show();
        }
        return dialog;
    }

    public static PopupWindow showInvitePopup(Activity activity, Home.SInviteMsg inviteMsg) {
        InviteUserPopup popup = new InviteUserPopup(activity, inviteMsg);
        // The anchor is the root view of the Activity's window, so any screen of that Activity can
        // raise the popup without a view of its own.
        popup.show(activity.getWindow().getDecorView());
        return popup;
    }

    public static PopupWindow showActionPopup(Activity activity, NewFollowEvent followEvent) {
        FollowUserPopup popup = new FollowUserPopup(activity, followEvent);
        popup.show(activity.getWindow().getDecorView());
        return popup;
    }

    public static PopupWindow showTextPopup(Activity activity, String content) {
        ServerNoticePopup popup = new ServerNoticePopup(activity, content);
        popup.show(activity.getWindow().getDecorView());
        return popup;
    }
}
