/*
 * Shows the user their own role in the crime game, read from CrimeGame's actor info: the role
 * picture and icon, the goal and skill texts, and for a witness or murderer a seat number plus two
 * cards. The constructor asks WolfHelper for countdown seconds. A nonzero value starts the
 * countdown. Zero makes the dialog cancellable by back press and by an outside touch, so while a
 * countdown runs the user cannot cancel it.
 */
package com.zenmelin.lrs.module.game.crime;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.module.game.wolf.base.helper.WolfHelper;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.protocol.Csi;

public class CrimeYourActorDetailDialog extends CompatDialog {

    private View killerGroupView;
    private TextView numberView;
    private CrimeInstrumentLayout instrumentView;
    private CrimeInstrumentLayout toolsView; // 作案工具
    private TextView targetView;
    private TextView abilityView;        // 技能
    private ImageView identityBigView;
    private ImageView identityView;

    private boolean dismissible = false;

    public CrimeYourActorDetailDialog(Context context, long gameId) {
        super(context);
        int countTime = WolfHelper.getCountdownSeconds(gameId);
        if (countTime != 0){
            startCountdown(countTime);
        } else {
            dismissible = true;
        }
    }

    @Override
    public void show() {
        super.show();
        // Applied on every show, from the flag that was fixed in the constructor.
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("layout_crime_show_identify");
    }

    @Override
    protected void bindViews(View inflatedView) {
        killerGroupView = inflatedView.findViewById(ResourceHelper.getIdId("killerGroupView"));
        numberView = inflatedView.findViewById(ResourceHelper.getIdId("numView"));
        identityBigView = inflatedView.findViewById(ResourceHelper.getIdId("identityBigView"));
        identityView = inflatedView.findViewById(ResourceHelper.getIdId("identityView"));
        instrumentView = inflatedView.findViewById(ResourceHelper.getIdId("mCrimeInstrumentView"));
        toolsView = inflatedView.findViewById(ResourceHelper.getIdId("mCrimeToolsView"));
        targetView = inflatedView.findViewById(ResourceHelper.getIdId("targetView"));
        abilityView = inflatedView.findViewById(ResourceHelper.getIdId("abilityView"));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // When info is null, the killer group is hidden and the identity views keep their layout
        // defaults.
        CrimeActorInfo info = CrimeGame.getInstance().getActorInfo();
        // For MURDER the number is the user's own seat, so the murderer sees this group only while
        // that seat is above zero.
        if (info != null && info.getNumber() > 0 &&
                (info.actor == Csi.CSIActor.WITNESS || info.actor == Csi.CSIActor.MURDER)) {
            killerGroupView.setVisibility(View.VISIBLE);
            numberView.setText(String.valueOf(info.getNumber()));
            // Cards are shown only when both ids are present; otherwise both card views are
            // hidden. The blue card fills instrumentView and the red card fills toolsView.
            if (info.murderInfo != null && info.murderInfo.hasRedCardId() && info.murderInfo.hasBlueCardId()) {
                int redCardId = info.murderInfo.getRedCardId();
                int blueCardId = info.murderInfo.getBlueCardId();

                instrumentView.setVisibility(View.VISIBLE);
                toolsView.setVisibility(View.VISIBLE);
                instrumentView.setInfo(CrimeDataCache.getInstance().getBlueCard(blueCardId));
                toolsView.setInfo(CrimeDataCache.getInstance().getRedCard(redCardId));

            } else {
                instrumentView.setVisibility(View.GONE);
                toolsView.setVisibility(View.GONE);
            }
        } else {
            killerGroupView.setVisibility(View.GONE);
        }
        if (info != null) {
            int identityIcon = WolfHelper.getCsiIdentityIcon(info.actor);
            int picIcon = WolfHelper.getCsiPictureRes(info.actor);
            identityBigView.setImageResource(picIcon);
            identityView.setImageResource(identityIcon);
            String[] strings = WolfHelper.getCsiGoalAndSkill(info.actor);
            // Texts are set only when the helper returns exactly two strings, read as goal then
            // skill; any other result leaves the layout's text in place.
            if (strings != null && strings.length == 2) {
                targetView.setText(strings[0]);
                abilityView.setText(strings[1]);
            }
        }

    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
    }

}
