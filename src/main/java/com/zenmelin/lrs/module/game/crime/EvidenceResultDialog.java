/*
 * Shows the outcome of an accusation event: the accuser's seat, the accused seat, a success or
 * failure title, and the two cards the event points at. The event carries card positions, not card
 * ids. Those positions index the player's selected clue and card lists, and the ids found there
 * are resolved through CrimeDataCache. A five-second countdown is started at construction, and the
 * dialog stays cancellable.
 */
package com.zenmelin.lrs.module.game.crime;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.util.DensityUtil;

public class EvidenceResultDialog extends CompatDialog {

    private TextView playerNumView;
    private TextView toNumView;
    private TextView resultView;
    private CrimeInstrumentLayout blueInstrumentView;
    private CrimeInstrumentLayout redInstrumentView;
    private final Csi.SAllegeEvent allegeEvent;
    private final CrimePlayerData player;

    public EvidenceResultDialog(Context context, CrimePlayerData player, Csi.SAllegeEvent allegeEvent) {
        super(context);
        this.allegeEvent = allegeEvent;
        this.player = player;
        startCountdown(5L);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("layout_crime_allege_display");
    }

    @Override
    protected void bindViews(View inflatedView) {
        playerNumView = inflatedView.findViewById(ResourceHelper.getIdId("text01"));
        toNumView = inflatedView.findViewById(ResourceHelper.getIdId("text02"));
        resultView = inflatedView.findViewById(ResourceHelper.getIdId("titleView"));
        blueInstrumentView = inflatedView.findViewById(ResourceHelper.getIdId("mCrimeInstrumentView01"));
        redInstrumentView = inflatedView.findViewById(ResourceHelper.getIdId("mCrimeInstrumentView02"));
    }

    @Override
    protected void initData() {
        playerNumView.setText(String.valueOf(allegeEvent.getPlayerNum()));
        toNumView.setText(String.valueOf(allegeEvent.getToNum()));
        resultView.setText(allegeEvent.getResult() ? "指证成功" : "指证失败");
        // getBlueCard is used as an index into selectedClues: with selectedClues [12, 7] and
        // blueCard 1, card id 7 is looked up. A null player, a null list, an index past the end,
        // or an id the cache does not know leaves the view at its layout default.
        if (player != null && player.selectedClues != null && player.selectedClues.size() > allegeEvent.getBlueCard()){
            int blueCardId = player.selectedClues.get(allegeEvent.getBlueCard());
            CrimeCard crimeCard = CrimeDataCache.getInstance().getBlueCard(blueCardId);
            if (crimeCard != null){
                blueInstrumentView.setInfo(crimeCard);
            }
        }
        // Same lookup for the red card, using selectedCards and getRedCard.
        if (player != null && player.selectedCards != null && player.selectedCards.size() > allegeEvent.getRedCard()){
            int redCardId = player.selectedCards.get(allegeEvent.getRedCard());
            CrimeCard crimeCard = CrimeDataCache.getInstance().getRedCard(redCardId);
            if (crimeCard != null){
                redInstrumentView.setInfo(crimeCard);
            }
        }
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        // Width is 72% of the screen width and height is wrap-content (-2); on a 1080 px wide
        // screen, 777.6 truncates to 777 px.
        window.setLayout((int) (DensityUtil.getScreenWidth(getContext()) * 0.72f), -2);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initListeners() {
        // The dialog registers itself as its own dismiss listener, and onDismiss only passes the
        // call to the superclass.
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }


}
