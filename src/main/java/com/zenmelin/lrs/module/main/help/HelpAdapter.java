/*
 * Binds a mixed list of help entries to a RecyclerView and picks a row layout by the class of each
 * entry. getItemViewType maps GuideItem to 0, ClaimTactic to 2, RoleItem to 4, and GameRule to 1
 * or 3 depending on whether its title is null. onCreateViewHolder turns that number into a layout
 * and holder. onBindViewHolder recomputes the same number, so its casts of entry and holder agree.
 * Three of the five types share ProcessHolder, since a title, an icon background and a detail text
 * are enough for them. The list is held by reference: callers add entries to it, then notify the
 * adapter.
 */
package com.zenmelin.lrs.module.main.help;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.List;
import java.util.Locale;

public class HelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's own list, not a copy; changes made to it show up after a notify call.
     */
    private List<Object> items;

    public HelpAdapter(List<Object> entries) {
        this.items = entries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // Types 0 and 3 inflate the same process row and differ only in which entry fields
        // onBindViewHolder reads.
        switch (viewType) {
            case 0:
                holder = new ProcessHolder(LayoutInflater.from(parent.getContext())
                        .inflate(
                                ResourceHelper.getLayoutId("row_game_help_process"), parent, false));
                break;
            case 1:
                holder = new BoardConfigHolder(LayoutInflater.from(parent.getContext())
                        .inflate(
                                ResourceHelper.getLayoutId("row_game_help_board_config"), parent, false));
                break;
            case 2:
                holder = new ProcessHolder(LayoutInflater.from(parent.getContext())
                        .inflate(
                                ResourceHelper.getLayoutId("row_game_help_koutong"), parent, false));
                break;
            case 3:
                holder = new ProcessHolder(LayoutInflater.from(parent.getContext())
                        .inflate(
                                ResourceHelper.getLayoutId("row_game_help_process"), parent, false));
                break;
            case 4:
                holder = new RoleHolder(LayoutInflater.from(parent.getContext())
                        .inflate(
                                ResourceHelper.getLayoutId("row_game_help_role"), parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        final Object item = items.get(position);
        if (item instanceof GuideItem) {
            return 0;
        } else if (item instanceof ClaimTactic) {
            return 2;
        } else if (item instanceof GameRule) {
            // A GameRule without a title renders with the board configuration row and its title2
            // and rule fields. One with a title renders like a process step.
            if (((GameRule) item).title == null) {
                return 1;
            } else {
                return 3;
            }
        } else if (item instanceof RoleItem) {
            return 4;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputed from the entry so the casts below follow the same mapping that chose the
        // holder's layout.
        final int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
                final GuideItem item = (GuideItem) items.get(position);
                final ProcessHolder processHolder = (ProcessHolder) holder;
                processHolder.titleView.setText(item.title);
                // The icon is drawn as the title view's background, not in a separate image view.
                processHolder.titleView.setBackgroundResource(item.iconRes);
                processHolder.detailView.setText(item.description);
                break;
            case 1:
                final GameRule gameRule = (GameRule) items.get(position);
                final BoardConfigHolder boardHolder = (BoardConfigHolder) holder;
                boardHolder.titleView.setText(gameRule.title2);
                boardHolder.subtitleView.setText(gameRule.description2);
                boardHolder.boardView.setText(gameRule.wolfSelfExplodeRule);
                boardHolder.jobView.setText(gameRule.sheriffElectionRule);
                boardHolder.skillView.setText(gameRule.speechMode);
                // Holders are recycled, so role badges left from the previously bound rule are
                // removed before new ones are added.
                boardHolder.rewardLayout.removeAllViews();
                // A null or empty roles array leaves the flex layout empty.
                if (gameRule.roles != null && gameRule.roles.length > 0) {
                    for (GameRule.RoleCount rc : gameRule.roles) {
                        TextView tv = new TextView(boardHolder.rewardLayout.getContext());
                        // One badge per role: a count of 3 shows as x3, with the role's card
                        // drawable to the left of the text.
                        tv.setText(String.format(Locale.getDefault(), "x%d", rc.count));
                        tv.setCompoundDrawablesWithIntrinsicBounds(rc.cardId, 0, 0, 0);
                        // A 4dp gap between card and text and 14sp text, both converted to pixels
                        // for this context.
                        tv.setCompoundDrawablePadding(DensityUtil.dpToPx(boardHolder.rewardLayout.getContext(), 4f));
                        tv.setTextColor(ContextCompat.getColor(boardHolder.rewardLayout.getContext(), ResourceHelper.getColorId("colorMainText")));
                        tv.getPaint().setTextSize(DensityUtil.spToPx(boardHolder.rewardLayout.getContext(), 14f));
                        boardHolder.rewardLayout.addView(tv);
                    }
                }
                break;
            case 2:
                final ClaimTactic item2 = (ClaimTactic) items.get(position);
                final ProcessHolder processHolder2 = (ProcessHolder) holder;
                processHolder2.titleView.setText(item2.title);
                processHolder2.titleView.setBackgroundResource(item2.iconRes);
                // Tactic descriptions carry HTML markup, parsed into styled text here; the other
                // types set their strings as they are.
                processHolder2.detailView.setText(Html.fromHtml(item2.description));
                break;
            case 3:
                final GameRule gameRule2 = (GameRule) items.get(position);
                final ProcessHolder processHolder3 = (ProcessHolder) holder;
                processHolder3.titleView.setText(gameRule2.title);
                processHolder3.titleView.setBackgroundResource(gameRule2.iconRes);
                processHolder3.detailView.setText(gameRule2.description);
                break;
            case 4:
                final RoleItem roleItem = (RoleItem) items.get(position);
                RoleHolder roleHolder = (RoleHolder) holder;
                roleHolder.iconView.setImageResource(roleItem.iconRes);
                roleHolder.targetView.setText(roleItem.goal);
                roleHolder.skillView.setText(roleItem.ability);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    /**
     * Row with a title and a detail text, used for view types 0, 2 and 3.
     */
    private static class ProcessHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView detailView;

        ProcessHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceHelper.getIdId("titleView"));
            detailView = itemView.findViewById(ResourceHelper.getIdId("detailView"));
        }
    }

    /**
     * Board configuration row: texts for title2, description2 and three rule fields, plus a flex
     * layout that receives one badge per role.
     */
    private static class BoardConfigHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView subtitleView;
        TextView boardView;
        FlexboxLayout rewardLayout;
        TextView jobView;
        TextView skillView;

        BoardConfigHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceHelper.getIdId("yxrs"));
            subtitleView = itemView.findViewById(ResourceHelper.getIdId("jzp"));
            rewardLayout = itemView.findViewById(ResourceHelper.getIdId("flexboxLayout"));
            boardView = itemView.findViewById(ResourceHelper.getIdId("lrsb"));
            jobView = itemView.findViewById(ResourceHelper.getIdId("jzjx"));
            skillView = itemView.findViewById(ResourceHelper.getIdId("fyfs"));
        }
    }

    /**
     * Role row: an icon plus the role's goal and ability texts.
     */
    private static class RoleHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView targetView;
        TextView skillView;

        RoleHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ResourceHelper.getIdId("imageView"));
            targetView = itemView.findViewById(ResourceHelper.getIdId("targetView"));
            skillView = itemView.findViewById(ResourceHelper.getIdId("skillView"));
        }
    }

}
