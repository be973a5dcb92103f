/*
 * Shows one help topic as a vertical list, filled from a static content source chosen by the type
 * argument. initViews creates the list. loadData acts only once the view exists and the page is
 * visible: it installs a fresh HelpAdapter over that list, refills it and notifies the adapter.
 * Types 1, 3 and 4 load stage rules, roles and claim tactics with a top padding. Types 10 to 20
 * each load the rule set of one board, and any other type leaves the list empty.
 */
package com.zenmelin.lrs.module.main.help;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenmelin.lrs.base.BaseLazyFragment;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HelpDetailFragment extends BaseLazyFragment {

    private List<Object> entries;
    private RecyclerView recyclerView;
    /**
     * Copied from the arguments on each load.
     */
    private int type;
    private DividerItemDecoration divider;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created once on attach, so loadData can remove and re-add this same decoration instance.
        divider = new DividerItemDecoration(this.context, LinearLayoutManager.VERTICAL);
        Drawable d = ContextCompat.getDrawable(this.context, ResourceHelper.getDrawableId("divider_game_help"));
        divider.setDrawable(d);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_game_help_detail");
    }

    @Override
    public String getPageName() {
        return HelpDetailFragment.class.getName();
    }

    /**
     * loadData reads the type from these arguments without a null check, so the fragment needs its
     * arguments set the way this factory does.
     */
    public static HelpDetailFragment newInstance(int type){
        Bundle b = new Bundle();
        b.putInt("type", type);
        HelpDetailFragment fragment = new HelpDetailFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        // A fresh list per view. The adapter built in loadData holds this same list.
        entries = new ArrayList<>();
        recyclerView = root.findViewById(ResourceHelper.getIdId("recyclerView"));
    }

    @Override
    public void loadData() {
        if(viewCreated && visible){
            // A new layout manager and adapter are set on every load, so a repeated load starts
            // from a clean state.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Removing first keeps the divider from being added twice when loadData runs again.
            recyclerView.removeItemDecoration(divider);
            recyclerView.addItemDecoration(divider);
            // Cleared before the switch so a repeated load does not append the same entries twice.
            entries.clear();
            final HelpAdapter helpAdapter = new HelpAdapter(entries);
            // The adapter is attached while the list is still empty; the notify call after the
            // switch shows what was added.
            recyclerView.setAdapter(helpAdapter);

            final Bundle args = getArguments();
            type = args.getInt("type");
            switch (type){
                case 1:
                    entries.addAll(GuideItem.getStageRules());
                    // Only the topic lists get a 10dp top padding; board rule lists keep the
                    // padding the view already has.
                    recyclerView.setPadding(0, DensityUtil.dpToPx(context, 10f),0,0);
                    break;
                case 3:
                    entries.addAll(RoleItem.getRoles());
                    recyclerView.setPadding(0, DensityUtil.dpToPx(context, 10f),0,0);
                    break;
                case 4:
                    entries.addAll(ClaimTactic.getTactics());
                    recyclerView.setPadding(0, DensityUtil.dpToPx(context, 10f),0,0);
                    break;
                case 10:
                    entries.addAll(GameRule.threePlayerRules());
                    break;
                case 11:
                    entries.addAll(GameRule.sixPlayerDualIdentityRules());
                    break;
                case 12:
                    entries.addAll(GameRule.sixPlayerStandardRules());
                    break;
                case 13:
                    entries.addAll(GameRule.ninePlayerStandardRules());
                    break;
                case 14:
                    entries.addAll(GameRule.twelvePlayerStandardRules());
                    break;
                case 15:
                    entries.addAll(GameRule.twelvePlayerIdiotRules());
                    break;
                case 16:
                    entries.addAll(GameRule.twelvePlayerWhiteWolfKingRules());
                    break;
                case 17:
                    entries.addAll(GameRule.twelvePlayerCupidRules());
                    break;
                case 18:
                    entries.addAll(GameRule.ninePlayerWolfHuntRules());
                    break;
                case 19:
                    entries.addAll(GameRule.ninePlayerRandomEventRules());
                    break;
                case 20:
                    entries.addAll(GameRule.avalonStyleRules());
                    break;
            }
            helpAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }
}
