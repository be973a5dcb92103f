/*
 * Shows one player's selected cards and clues, or that player's list of allegations, inside a
 * CrimeInstrumentUseLayout, and records the local user's card picks. The hosting CrimeMainActivity
 * supplies the player views and the presenter in onAttach. initViews reads type and number from
 * the arguments that newInstance builds, and initData fills both rows and sets the selection mode.
 * Picks arrive through onInstrumentSelected: in type 0 they are bound and forwarded to the
 * presenter's selectCard, while in type 1 they are only held as pending indices that callers read
 * and clear with resetPendingCards.
 */
package com.zenmelin.lrs.module.game.crime;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zenmelin.lrs.base.BaseFragment;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Csi;

import java.util.ArrayList;
import java.util.List;

public class CrimeEvidenceDetailFragment extends BaseFragment implements CrimeInstrumentUseLayout.OnInstrumentSelectListener {
    private CrimeInstrumentUseLayout instrumentView;
    private int type;
    private int number;
    private CrimeMainActivity mainActivity;
    private CrimeContract.CrimeMainView instrumentListener;
    /**
     * -1 means no card; both bound indices are written only by onInstrumentSelected on a type 0
     * page.
     */
    private int blueCardIndex = -1;  // 绑定蓝色证据牌
    private int redCardIndex = -1;  // 绑定红色证据牌
    /**
     * Pending indices are written only on a type 1 page and are never sent from here; callers read
     * them through the getters.
     */
    private int pendingBlueCardIndex = -1;  // 待选择的蓝色证据牌
    private int pendingRedCardIndex = -1;  // 待选择的红色证据牌

    public int getBlueCardIndex() {
        return blueCardIndex;
    }

    public int getRedCardIndex() {
        return redCardIndex;
    }

    public int getPendingBlueCardIndex() {
        return pendingBlueCardIndex;
    }

    public int getPendingRedCardIndex() {
        return pendingRedCardIndex;
    }

    /**
     * Clears only the pending pair; the bound blue and red indices keep their values.
     */
    public void resetPendingCards() {
        this.pendingBlueCardIndex = -1;
        this.pendingRedCardIndex = -1;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Activity挂接, 提供回调的接口
        if (context instanceof CrimeMainActivity) {
            this.mainActivity = (CrimeMainActivity) context;
            // The presenter is cast to CrimeMainView and used as the selection callback. initData
            // dereferences mainActivity, so the fragment must be attached to a CrimeMainActivity.
            this.instrumentListener = (CrimeContract.CrimeMainView) this.mainActivity.presenter;
        }
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        Bundle args = getArguments();
        // getArguments must be non-null, so the fragment has to be created through newInstance; a
        // missing key falls back to 1 for both type and number.
        type = args.getInt("type", 1);
        number = args.getInt("number", 1);
        instrumentView = (CrimeInstrumentUseLayout) rootView.findViewById(ResourceHelper.getId("mCrimeInstrumentUseView"));
    }

    @Override
    protected void initListeners() {
        instrumentView.setOnInstrumentSelectListener(this);
    }

    @Override
    protected void initData() {
        // 填充上下两排的证据, 线索数据
        CrimePlayerData player;
        // If the seat has no view or no player data, both rows stay empty, but the mode below is
        // still set.
        CrimePlayerView playerView = mainActivity.getPlayerViewByNumber(number);
        if (playerView != null && playerView.getPlayer() != null) {
            player = playerView.getPlayer();
            instrumentView.setBottomInstruments(player.selectedCards);
            instrumentView.setTopInstruments(player.selectedClues);
        }

        // In type 0 the row is selectable only when the local actor is MURDER and this page's
        // number equals CrimeGame's getMySeatNumber() value.
        if (type == 0) {
            CrimeActorInfo actorInfo = CrimeGame.getInstance().getActorInfo();
            boolean isEnabled = false;
            if (actorInfo != null) {
                if (actorInfo.actor == Csi.CSIActor.MURDER && number == CrimeGame.getInstance().getMySeatNumber()) {
                    isEnabled = true;
                }
            }
            instrumentView.setMode(0, isEnabled);
        } else if (type == 1) {
            // A type 1 page also lists allegations. A type other than 0 or 1 gets no mode at all.
            loadEvidenceList();
            // Type 1 stays selectable while getMySeatNumber() is above zero.
            boolean isEnabled = CrimeGame.getInstance().getMySeatNumber() > 0;
            instrumentView.setMode(1, isEnabled);
        }
    }

    /**
     * 填充[证据列表]玩家的发送的指控事件的证据数据
     */
    public void loadEvidenceList() {
        // Returns with no effect on type 0 pages, when the page is detached, when the number is
        // not a seat (0 or less), or when initViews has not yet set instrumentView.
        if (type == 0 || mainActivity == null || number <= 0 || instrumentView == null) {
            return;
        }
        CrimePlayerView playerView = mainActivity.getPlayerViewByNumber(number);
        if (playerView != null && playerView.getPlayer() != null) {
            List<Csi.Allege> allegations = playerView.getPlayer().allegations;
            List<CrimeInstrumentUseLayout.CrimeInstrumentUseData> datas = new ArrayList<>();
            if (allegations != null) {
                for (Csi.Allege allegation : allegations) {
                    // Each Allege becomes one entry holding its blue and red card with kind 2. A
                    // null list leaves the layout's current data untouched, while an empty list
                    // replaces it with an empty set.
                    datas.add(new CrimeInstrumentUseLayout.CrimeInstrumentUseData(allegation.getBlueCard(), allegation.getRedCard(), 2));
                }
                this.instrumentView.setNewDataSet(datas);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("layout_crime_evidence_detail");
    }

    @Override
    public String getPageName() {
        return "CrimeEvidenceDetailFragment";
    }

    public static CrimeEvidenceDetailFragment newInstance(int type, int number) {
        Bundle bundle = new Bundle();
        bundle.putInt("number", number);
        bundle.putInt("type", type);
        CrimeEvidenceDetailFragment fragment = new CrimeEvidenceDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getNumber() {
        return number;
    }

    public void highlightCard(Csi.SelectCard selectCard) {
        if (this.instrumentView != null) {
            // Selects in row 0 the card matching the message's card type and index. It does
            // nothing before initViews has run.
            this.instrumentView.selectByIds(0, selectCard.getCardType(), selectCard.getCardIndex());
        }
    }

    @Override
    public void onInstrumentSelected(int color, int cardId, int type) {
        // Only the page whose number matches the local actor's number binds a choice. Color 0 is blue
        // and 1 is red; any other color sets neither index but is still passed to selectCard.
        if (this.type == 0 && CrimeGame.getInstance().getActorInfo() != null
                && number == CrimeGame.getInstance().getActorInfo().getNumber()) {
            if (color == 0) {
                blueCardIndex = cardId;
            } else if (color == 1) {
                redCardIndex = cardId;
            }
            instrumentListener.selectCard(color, cardId, type);
        } else if (this.type == 1 && CrimeGame.getInstance().getMySeatNumber() > 0) {
            if (color == 0) {
                pendingBlueCardIndex = cardId;
            } else if (color == 1) {
                pendingRedCardIndex = cardId;
            }
        }
    }

    /**
     * Delegates to the layout and does nothing before initViews; the stored indices are not
     * changed.
     */
    public void clearSelection() {
        if (this.instrumentView != null) {
            instrumentView.clearSelection();
        }
    }
}
