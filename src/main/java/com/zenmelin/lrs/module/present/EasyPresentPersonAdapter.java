/*
 * Lists the people a present can go to, one row per PersonPopItem, and highlights the selected one
 * by user id. The selection is a plain string; an observer registered while attached clears it
 * whenever notifyDataSetChanged runs and no item equals it, so no row stays highlighted for a
 * vanished person. With no selection the first row is highlighted instead. Each row shows the
 * display name, the avatar and, when enabled and positive, the player number.
 */
package com.zenmelin.lrs.module.present;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EasyPresentPersonAdapter extends BaseQuickAdapter<PersonPopItem, BaseViewHolder> {

    private RecyclerView.AdapterDataObserver dataObserver;
    /**
     * Holds the selected person's user id; null and empty both mean no selection, since every
     * check uses TextUtils.isEmpty.
     */
    private String selectedName = "";
    /**
     * Fixed at construction; when false the player number view is hidden on every row.
     */
    private boolean showPlayerNum;

    EasyPresentPersonAdapter(String selectValue, List<PersonPopItem> data, boolean showPlayerNum) {
        super(ResourceHelper.getLayoutId("item_easy_present_person"), data);
        this.selectedName = selectValue;
        this.showPlayerNum = showPlayerNum;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (!TextUtils.isEmpty(selectedName)) {
                    // The probe has number 0, so PersonPopItem.equals skips the group rule and
                    // compares user ids; contains therefore succeeds only if some item has the
                    // same user id.
                    PersonPopItem personPopItem = new PersonPopItem(selectedName, 0, null, null);
                    if (!getData().contains(personPopItem)) {
                        selectedName = "";
                    }
                }
            }
        };
        // Registered on attach and removed on detach, so the observer lives only while the adapter
        // is on a RecyclerView.
        registerAdapterDataObserver(dataObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        unregisterAdapterDataObserver(dataObserver);
    }

    public String getSelectedName() {
        return selectedName;
    }

    /**
     * With force false only the stored id changes and bound rows keep their old highlight until
     * rebound; true rebinds all rows and also runs the observer, which clears an id not in the
     * data.
     */
    public void setSelectedName(String selectedName, boolean force) {
        this.selectedName = selectedName;
        if (force) {
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonPopItem item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, PersonPopItem item) {
        if (TextUtils.isEmpty(selectedName)) {
            // Example: with no selection, position 0 gets the highlight and every other row gets
            // resource 0, which removes a highlight left on a reused view.
            int resId = helper.getAdapterPosition() == 0 ? ResourceHelper.getDrawableId("bg_present_number_item_selected") : 0;
            helper.setBackgroundRes(ResourceHelper.getIdId("root"), resId);
        } else {
            // Items must have a non-null user id once a selection exists, because equals is called
            // on it.
            boolean selected = item.getUserId().equals(selectedName);
            int resId = selected ? ResourceHelper.getDrawableId("bg_present_number_item_selected") : 0;
            helper.setBackgroundRes(ResourceHelper.getIdId("root"), resId);
        }
        // toString returns the display name, so a null name gives an empty row label.
        helper.setText(ResourceHelper.getIdId("text1"), item.toString());

        CircleImageView avatarView = helper.getView(ResourceHelper.getIdId("avatarView"));
        ImageLoader2.loadUrlIntoView(mContext, avatarView, item.getAvatarUrl());

        // setGone takes visibility: true shows the number view, false hides it. Example: playerNum
        // 3 with showPlayerNum shows "3"; playerNum 0 hides it.
        if (item.getPlayerNum() > 0 && showPlayerNum) {
            helper.setGone(ResourceHelper.getIdId("player_num"), true);
            helper.setText(ResourceHelper.getIdId("player_num"), String.valueOf(item.getPlayerNum()));
        } else {
            helper.setGone(ResourceHelper.getIdId("player_num"), false);
        }
    }
}
