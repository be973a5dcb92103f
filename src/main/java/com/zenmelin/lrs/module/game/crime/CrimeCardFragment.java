/*
 * Shows one evidence page per room seat in a horizontal pager, lets the local player step through
 * the pages and submit a card choice. The attached CrimeMainActivity supplies the presenter used
 * as the action controller, and CrimeGame supplies the room size, the local seat number and the
 * actor info. initData reads the mode from the arguments, builds the adapter and opens the
 * starting page. Page swipes, arrow clicks and setup all pass through selectPage and
 * updatePageIndex, which keep currentPosition, the arrow states and the seat badge in step. Pager
 * positions are 0-based while child fragments are keyed by 1-based seat numbers, so every lookup
 * adds one.
 */
package com.zenmelin.lrs.module.game.crime;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.base.BaseFragment;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.lrs.widget.SimpleAvatarView;
import com.zenmelin.lrs.widget.WrapViewPager;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Csi;
import com.zenmelin.wolf.common.protocol.Defined;

import java.util.List;
import java.util.Locale;

public class CrimeCardFragment extends BaseFragment implements View.OnClickListener {

    private ImageView previewView;
    private ImageView nextView;
    private WrapViewPager viewPager;
    private CrimePagerAdapter pagerAdapter;
    private View closeButton;
    private TextView tipText;
    private TextView subTipText;
    private TextView submitButton;
    private TextView numberView;
    private SimpleAvatarView avatarView;

    /**
     * Mirrors the pager's 0-based current item; onClick steps it for the arrows and selectPage
     * rewrites it on each page change.
     */
    private int currentPosition=0;
    /**
     * Bounds the next arrow and defaults to 4 until initViews reads the room's size; with 6 seats
     * the last reachable position is 5.
     */
    private int roomSize=4;
    /**
     * Chooses between view mode (murder action or watching) and choose mode (allegation); initData
     * overwrites it from the arguments.
     */
    private int pageType=CrimePagerAdapter.TYPE_CHOOSE;
    private boolean canEvidence;

    /**
     * Both this and actionController are set only when the host is a CrimeMainActivity; otherwise
     * they stay null, which is why most uses check activity first.
     */
    private CrimeMainActivity activity;

    private CrimeContract.CrimeMainView actionController;

    /**
     * Stores the mode and the evidence flag in the argument bundle; initData reads them back under
     * the same keys.
     */
    public static CrimeCardFragment newInstance(int type,boolean canEvidence){
        Bundle bundle=new Bundle();
        CrimeCardFragment fragment=new CrimeCardFragment();
        bundle.putInt("type",type);
        bundle.putBoolean("canEvidence",canEvidence);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof CrimeMainActivity){
            activity=(CrimeMainActivity)context;
            // The cast requires the activity's presenter to implement CrimeContract.CrimeMainView,
            // or it throws ClassCastException.
            actionController = (CrimeContract.CrimeMainView) activity.presenter;
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_crime_clue_choose");
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);
        // This value is the bound that selectPage and onClick use for the next arrow.
        roomSize=CrimeGame.getInstance().getRoomInfo().getRoomSize();
        numberView=v.findViewById(ResourceHelper.getIdId("numView"));
        previewView=v.findViewById(ResourceHelper.getIdId("preview"));
        nextView=v.findViewById(ResourceHelper.getIdId("nextView"));
        viewPager=v.findViewById(ResourceHelper.getIdId("viewPager"));
        tipText=v.findViewById(ResourceHelper.getIdId("text01"));
        submitButton=v.findViewById(ResourceHelper.getIdId("btn_submit"));
        closeButton=v.findViewById(ResourceHelper.getIdId("btn_close"));
        subTipText=v.findViewById(ResourceHelper.getIdId("text02"));
        avatarView=v.findViewById(ResourceHelper.getIdId("avatarView"));
    }

    @Override
    protected void initData() {
        Bundle bundle=getArguments();
        pageType=bundle.getInt("type",pageType);
        canEvidence=bundle.getBoolean("canEvidence",canEvidence);
        pagerAdapter=new CrimePagerAdapter(pageType,getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Up to four pages on either side of the current one are kept, so nearby evidence
        // fragments keep their state while the player swipes.
        viewPager.setOffscreenPageLimit(4);
        if(pageType==CrimePagerAdapter.TYPE_VIEW) {
            CrimeActorInfo info= CrimeGame.getInstance().getActorInfo();
            if(info!=null){
                // A witness is fixed to the page of the seat in the actor info, with the arrows,
                // swiping and submit button turned off. The disabling comes after selectPage, so
                // selectPage cannot switch the arrows back on. A number of 0 or less leaves the
                // pager on its default page without setting the badge.
                if(info.actor== Csi.CSIActor.WITNESS) {
                    if(info.getNumber()>0) {
                        selectPage(info.getNumber() - 1, true);
                        updatePageIndex(info.getNumber() - 1);
                    }
                    submitButton.setVisibility(View.GONE);
                    previewView.setEnabled(false);
                    nextView.setEnabled(false);
                    viewPager.setEnabled(false);
                    viewPager.setNoScroll(true);
                }else if(info.actor== Csi.CSIActor.MURDER){
                    // getMySeatNumber() is a 1-based seat number: seat 3 opens page index 2.
                    selectPage(CrimeGame.getInstance().getMySeatNumber()-1,true);
                    updatePageIndex(CrimeGame.getInstance().getMySeatNumber()-1);
                    // The murderer gets the submit button, which onClick handles as the kill
                    // action on the page of the murderer's own seat.
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setText("确定");
                }else{
                    // Here, and for a spectator with no actor info, the arrows are disabled first
                    // and then selectPage(0) sets them again from the position. So the next arrow
                    // ends up enabled whenever the room has more than one seat.
                    previewView.setEnabled(false);
                    nextView.setEnabled(false);
                    viewPager.setEnabled(false);
                    viewPager.setNoScroll(false);
                    submitButton.setVisibility(View.GONE);
                    selectPage(0,true);
                    updatePageIndex(0);
                }
            }else{
                //旁观者
                previewView.setEnabled(false);
                nextView.setEnabled(false);
                viewPager.setEnabled(false);
                viewPager.setNoScroll(false);
                submitButton.setVisibility(View.GONE);
                selectPage(0,true);
                updatePageIndex(0);
            }
            closeButton.setVisibility(View.GONE);
            subTipText.setVisibility(View.GONE);
            // Card taps are turned off game-wide while this view-mode panel is in use.
            CrimeGame.getInstance().setCardsEnabled(false);
        }else if(pageType==CrimePagerAdapter.TYPE_CHOOSE){
            // Choose mode always opens on the first seat. The submit button and sub tip follow
            // isSelfDead, and both stay hidden when no activity is attached.
            selectPage(0,true);
            updatePageIndex(0);
            //选择卡片状态
            subTipText.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            submitButton.setText("指证");
            // Picks one of two fixed messages by isSelfDead; showActionTip later replaces it with
            // a version that includes the countdown.
            tipText.setText((activity != null && activity.isSelfDead())?"请发言，点击置灰，60秒后结束":"请聆听，点击置灰，60秒后结束");
            submitButton.setVisibility((activity != null && activity.isSelfDead())?View.VISIBLE:View.GONE);
            subTipText.setVisibility((activity != null && activity.isSelfDead())?View.VISIBLE:View.GONE);
        }
    }



    /**
     * Takes a 0-based position and shows it 1-based. The badge for the user's own seat wins over
     * the actor info's seat; any other seat gets the default badge.
     */
    public void updatePageIndex(int position){
        // Example: with local seat 3 and actor seat 5, index 2 shows "3" with the own-seat badge,
        // index 4 shows "5" with the actor badge, and index 0 shows "1" with the default badge.
        numberView.setText(String.valueOf(position+1));
        CrimeActorInfo info=CrimeGame.getInstance().getActorInfo();
        if(position+1==CrimeGame.getInstance().getMySeatNumber()){
            numberView.setBackgroundResource(ResourceHelper.getDrawableId("ui_xuhao_03"));
        }else if(info!=null&&info.getNumber()==position+1){
            numberView.setBackgroundResource(ResourceHelper.getDrawableId("ui_xuhao_01"));
        }else{
            numberView.setBackgroundResource(ResourceHelper.getDrawableId("ui_xuhao_04"));
        }
         if(activity!=null) {
             // The avatar is reloaded only when the seat has a player view with a player;
             // otherwise the previous seat's avatar stays on screen.
             CrimePlayerView playerView = activity.getPlayerViewByNumber(position + 1);
             if (playerView != null && playerView.getPlayer() != null) {
                 ImageLoader2.loadAvatarUrl(context,avatarView,playerView.getPlayer().avatar);
             }
         }
    }




    @Override
    protected void initListeners() {
        // Arrow clicks also arrive here through setCurrentItem. setCurrent is false because the
        // pager is already on this page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                updatePageIndex(position);
                selectPage(position,false);
            }
        });

        previewView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

    }

    /**
     * With setCurrent true the pager is moved first, as initData needs. The method then reloads
     * the evidence list of the fragment for seat position+1 and records the position. It enables
     * each arrow only if a move that way is possible: in a 4-seat room, position 0 disables the
     * preview arrow and position 3 disables the next arrow.
     */
    public void selectPage(int position, boolean setCurrent){
        if(setCurrent) {
            viewPager.setCurrentItem(position);
        }
        // A page whose fragment has not been created yet returns null, so its list is not loaded
        // now.
        CrimeEvidenceDetailFragment fg=pagerAdapter.findFragmentByPosition(position+1);
        if(fg!=null){
            fg.loadEvidenceList();
        }
        currentPosition=position;
        previewView.setEnabled(currentPosition>0);
        nextView.setEnabled(currentPosition<roomSize-1);
    }


    @Override
    public void onClick(View v) {
        // The arrows change only currentPosition and the pager item; the page listener then runs
        // selectPage, which stores the same position and updates both arrows.
        if(v.getId()==ResourceHelper.getIdId("preview")){
            if(currentPosition>0){
                currentPosition-=1;
                viewPager.setCurrentItem(currentPosition);
            }
        }else if(v.getId()==ResourceHelper.getIdId("nextView")){
            if(currentPosition<roomSize-1){
                currentPosition+=1;
                viewPager.setCurrentItem(currentPosition);
            }
        }else if(v.getId()==ResourceHelper.getIdId("btn_close")){
            if(activity!=null){
                activity.refreshActionPanel();
            }
        }else if(v.getId()==ResourceHelper.getIdId("btn_submit")){
            // The kill goes to the fragment numbered with the local seat, which is already 1-based
            // and matches the fragment numbers directly.
            if(pageType==CrimePagerAdapter.TYPE_VIEW){
                //凶手作案
               CrimeEvidenceDetailFragment fg=pagerAdapter.findFragmentByPosition(CrimeGame.getInstance().getMySeatNumber());
               if(fg!=null){
                   // selectAction gets the selected blue and red card indices; the selection is
                   // cleared and the panel refreshed only when it returns true.
                   boolean sent=actionController.selectAction(Csi.ACT_TYPE.MURDER_KILL,fg.getBlueCardIndex(),fg.getRedCardIndex());
                   if(sent && activity != null) {
                       fg.clearSelection();
                       activity.refreshActionPanel();
                   }else{
                       // A false result from selectAction, or a missing activity, ends up here;
                       // the tool-selection toast is shown only if an activity exists.
                       if(activity!=null)
                       activity.showToast("请选择作案工具");
                   }
               }else{
                   if(activity!=null) {
                       activity.showToast("视图不存在");
                   }
               }
            }else if(pageType==CrimePagerAdapter.TYPE_CHOOSE){
                // The allegation targets the seat of the current page. A pending index of -1 means
                // no card picked. Blue is checked first, so with both cards missing only the blue
                // prompt appears.
                CrimeEvidenceDetailFragment fg=pagerAdapter.findFragmentByPosition(viewPager.getCurrentItem()+1);
                if(fg!=null){
                    if(fg.getPendingBlueCardIndex()==-1){
                        activity.showToast("请选择蓝色牌");
                    }else if(fg.getPendingRedCardIndex()==-1){
                        activity.showToast("请选择红色牌");
                    }else{
                        // The seat passed is the current item plus one, so pager item 2 alleges
                        // seat 3. Pending cards and the selection are cleared right after the
                        // call, since its result is not checked.
                        actionController.selectActionOnSeat(Csi.ACT_TYPE.ALLEGE,fg.getPendingBlueCardIndex(),fg.getPendingRedCardIndex(),viewPager.getCurrentItem()+1);
                        fg.resetPendingCards();
                        fg.clearSelection();
                    }
                }else{
                    if(activity!=null) {
                        activity.showToast("视图不存在");
                    }
                }
            }
        }
    }

    /**
     * View mode formats the countdown into an HTML string resource. Choose mode depends on
     * actionType: in the speak phase the text follows isSpeakingNow, and it is left unchanged
     * without an activity. In the allege phase the same text is used either way. Other action
     * types leave the tip as it is.
     */
    public void showActionTip(int countdown, Defined.CSIActionType actionType){
        if(tipText!=null&&this.pageType==CrimePagerAdapter.TYPE_VIEW){
            CrimeActorInfo info=CrimeGame.getInstance().getActorInfo();
            // The self variant of the tip is shown only when the actor info holds the acting seat
            // and that seat is above 0.
            if(info!=null&&info.getNumber()==CrimeGame.getInstance().getMySeatNumber()&&CrimeGame.getInstance().getMySeatNumber()>0){
                tipText.setText(Html.fromHtml(context.getString(ResourceHelper.getStringId("murder_action_tip_self"),countdown)));
            }else {
                tipText.setText(Html.fromHtml(context.getString(ResourceHelper.getStringId("murder_action_tip"),countdown)));
            }

        }else if(pageType==CrimePagerAdapter.TYPE_CHOOSE&&tipText!=null){
            if(actionType==Defined.CSIActionType.CSI_SPEAK_ACT){
                if(activity!=null && activity.isSpeakingNow()){
                    tipText.setText(String.format(Locale.getDefault(),"请发言，点击置灰，%d秒后结束",countdown));
                }else if(activity!=null&&!activity.isSpeakingNow()){
                    tipText.setText(String.format(Locale.getDefault(),"请聆听，点击置灰，%d秒后结束",countdown));
                }
            }else if(actionType==Defined.CSIActionType.CSI_ALLEGE_ACT){
                if(activity != null && activity.isSelfDead()){
                    tipText.setText(String.format(Locale.getDefault(),"强制指证阶段，%d秒后结束",countdown));
                }else{
                    tipText.setText(String.format(Locale.getDefault(),"强制指证阶段，%d秒后结束",countdown));
                }
            }
        }
    }

    public void resetTip(int currentNumber){
        // Both branches empty the tip, so currentNumber does not change the result.
        if(currentNumber==CrimeGame.getInstance().getMySeatNumber()&&currentNumber>0){
            tipText.setText("");
        }else{
            tipText.setText("");
        }
    }

    /**
     * Always leaves the tip empty, and does nothing if the views are not bound yet.
     */
    public void clearTipText(){
        if(tipText!=null) {
            tipText.setText((activity != null && activity.isSelfDead())?"":"");
        }
    }


    /**
     * Only a player whose own actor is WITNESS highlights the card, and only on the page whose
     * number equals the actor info's seat. Seat 0 matches no page.
     */
    public void forwardSelectedCard(Csi.SelectCard card){
        //证人
        if(activity!=null){
            CrimePlayerView playerView=activity.getSelfPlayerView();
            if(playerView.getPlayer()!=null&&playerView.getPlayer().actor== Csi.CSIActor.WITNESS){
                // The child fragments are scanned directly rather than through the adapter, and
                // the scan stops at the first fragment whose number matches the actor info's seat.
                List<Fragment> fragments=this.getChildFragmentManager().getFragments();
                if(CrimeGame.getInstance().getActorInfo()!=null) {
                    int clickedNumber=CrimeGame.getInstance().getActorInfo().getNumber();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof CrimeEvidenceDetailFragment) {
                            CrimeEvidenceDetailFragment detailFragment = (CrimeEvidenceDetailFragment) fragment;
                            if (detailFragment.getNumber() ==clickedNumber&&clickedNumber!=0) {
                                detailFragment.highlightCard(card);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the submit button and the current page's evidence are
        // brought up to date.
        if(!hidden){
            refreshButtons();
        }
    }


    @Override
    public String getPageName() {
        return "CrimeRotationEvidenceFragment";
    }


    /**
     * Hides the submit button and sub tip for a living player and reloads the current page's
     * evidence list. It does nothing before the submit button is bound, or without an attached
     * activity that is still running.
     */
    public void refreshPage(){
        if(submitButton!=null&&activity!=null && !activity.isFinishing()){
            if(activity==null || !activity.isSelfDead()){
                submitButton.setVisibility(View.GONE);
                subTipText.setVisibility(View.GONE);
            }
            if(pagerAdapter!=null&&viewPager!=null){
                CrimeEvidenceDetailFragment fg=pagerAdapter.findFragmentByPosition(viewPager.getCurrentItem()+1);
                if(fg!=null){
                    fg.loadEvidenceList();
                }
            }
        }
    }

    /**
     * Works like refreshPage but leaves subTipText unchanged; onHiddenChanged calls it when the
     * fragment becomes visible.
     */
    private void refreshButtons(){
        if(submitButton!=null&&activity!=null && !activity.isFinishing()){
            if(activity==null || !activity.isSelfDead()){
                submitButton.setVisibility(View.GONE);
            }
            if(pagerAdapter!=null&&viewPager!=null){
                CrimeEvidenceDetailFragment fg=pagerAdapter.findFragmentByPosition(viewPager.getCurrentItem()+1);
                if(fg!=null){
                    fg.loadEvidenceList();
                }
            }
        }
    }

    /**
     * Creates one page per seat. getItem numbers each new fragment position+1, so fragment numbers
     * are the 1-based seat numbers that the lookups rely on.
     */
    private static class CrimePagerAdapter extends FragmentPagerAdapter{
        static final int TYPE_VIEW=0;
        static final int TYPE_CHOOSE=1;


        private final int type;

        /**
         * The manager is kept so findFragmentByPosition can scan the fragments it currently holds.
         */
        private FragmentManager fragmentManager;

        CrimePagerAdapter(int type,FragmentManager fm){
            super(fm);
            this.type=type;
            this.fragmentManager=fm;
        }

        @Override
        public Fragment getItem(int position) {
            return CrimeEvidenceDetailFragment.newInstance(type,position+1);
        }

        /**
         * The argument is a 1-based seat number compared with each fragment's getNumber, so
         * callers pass pager position plus one. Returns the first match, or null when the list is
         * empty or that page is not created yet.
         */
        public CrimeEvidenceDetailFragment findFragmentByPosition(int position) {
            List<Fragment> fg=fragmentManager.getFragments();
            if(fg!=null&&fg.size()!=0) {
                for (Fragment fragment : fg) {
                    if (fragment instanceof CrimeEvidenceDetailFragment) {
                        if (((CrimeEvidenceDetailFragment) fragment).getNumber() == position) {
                            return (CrimeEvidenceDetailFragment) fragment;
                        }
                    }
                }
            }
            return null;
        }




        @Override
        public int getCount() {
            // The count is read from the room info on each call, while the outer fragment's
            // roomSize is read once in initViews.
            return CrimeGame.getInstance().getRoomInfo().getRoomSize();
        }
    }


}
