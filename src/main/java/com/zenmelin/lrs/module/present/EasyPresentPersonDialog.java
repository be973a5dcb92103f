/*
 * Shows a popup list of people to pick as a gift recipient. It is not dimmed, does not take focus,
 * and sits near the bottom-left of the screen. newInstance packs the offset, selected user id,
 * person list and count flag into the arguments bundle. initViews and bindViews read them back and
 * build the adapter, whose item clicks update the selection and notify the PersonSelectListener.
 * The selected id lives both in a field and in the arguments bundle, and EventBus
 * PersonListChangedEvent posts make the list redraw.
 */
package com.zenmelin.lrs.module.present;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.event.PersonListChangedEvent;
import com.zenmelin.lrs.widget.dialog.BaseDialogFragment;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class EasyPresentPersonDialog extends BaseDialogFragment {

    private RecyclerView recyclerView;

    /**
     * Vertical distance in pixels from the bottom edge of the screen to the window; initViews adds
     * a 12dp gap to the value passed in.
     */
    private int offsetY;
    private String currentUserId;
    private EasyPresentPersonAdapter adapter;
    private PersonSelectListener listener;
    private ArrayList<PersonPopItem> personList;
    private boolean showUserNum = true;               // 是否展示人数信息

    @Override
    protected String getPageName() {
        return EasyPresentPersonDialog.class.getSimpleName();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        recyclerView = (RecyclerView) contentView.findViewById(ResourceHelper.getIdId("recyclerView"));
        // The 260dp default applies only when the bundle lacks the key, and newInstance always
        // stores it; the 12dp added next keeps a fixed gap above whatever offset was given.
        offsetY = getArguments().getInt("offsetY", DensityUtil.dp2px(context, 260f));
        offsetY = offsetY + DensityUtil.dp2px(context, 12f);
        // initViews reads the arguments without a null check, so it relies on the bundle that
        // newInstance sets.
        currentUserId = getArguments().getString("currentUserId", null);
        showUserNum = getArguments().getBoolean("showUserNum", true);
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_easy_present_user_list");
    }

    @Override
    protected void bindViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Bundle args = getArguments();
        if (args != null) {
            personList = args.getParcelableArrayList("person_list");
            // A bundle without a person list yields an empty list rather than null; with no
            // arguments at all, personList stays null.
            personList = personList == null ? new ArrayList<PersonPopItem>() : personList;
        }
        adapter = new EasyPresentPersonAdapter(currentUserId, personList, showUserNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback parameter named adapter shadows the field, so the outer instance is
                // named explicitly.
                PersonPopItem item = EasyPresentPersonDialog.this.adapter.getItem(position);
                if (item != null) {
                    // The id reaches the arguments before the adapter changes; a tap passes true
                    // to setSelectedName, while setCurrentUserId passes false.
                    saveCurrentUserId(item.getUserId());
                    EasyPresentPersonDialog.this.adapter.setSelectedName(item.getUserId(), true);
                    if (listener != null) {
                        listener.onPersonSelected(position, item);
                    }
                }
            }
        });
    }

    public String getCurrentUserId() {
        if (adapter == null) {
            return "";
        }
        // Once the adapter exists its selection is the source of truth and the field is refreshed
        // from it; before bindViews the method returns an empty string.
        currentUserId = adapter.getSelectedName();
        return currentUserId;
    }

    public void setCurrentUserId(String userId) {
        // Can be called before the views exist: the id lands in the arguments, and initViews later
        // hands it to the adapter through currentUserId.
        saveCurrentUserId(userId);
        if (adapter != null) {
            adapter.setSelectedName(userId, false);
        }
    }

    private void saveCurrentUserId(String userId) {
        this.currentUserId = userId;
        // Fragment arguments survive recreation of the fragment, so storing the id here lets
        // initViews restore the selection.
        Bundle args = getArguments();
        if (args != null) {
            args.putString("currentUserId", userId);
        }
    }

    @Override
    protected boolean shouldDimBackground() {
        return false;
    }

    @Override
    protected AnimatorSet createEnterAnimator(View contentView) {
        return null;
    }

    @Override
    protected void applyWindowLayout() {
        final Window window = dialog.getWindow();
        //设置背景
        window.setBackgroundDrawableResource(ResourceHelper.getDrawableId("present_person_list_bg"));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With BOTTOM and LEFT gravity, y counts upward from the bottom edge and x rightward from
        // the left edge, here 30dp.
        wlp.gravity = Gravity.LEFT | Gravity.BOTTOM;
        wlp.y = offsetY;
        wlp.x = DensityUtil.dp2px(context, 30f);
        // FLAG_NOT_FOCUSABLE keeps the window from taking input focus, so the screen behind it
        // keeps keyboard focus.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setAttributes(wlp);
    }

    public void setOnPersonSelectListener(PersonSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The bundle keys written here must match the ones read in initViews and bindViews.
     */
    public static EasyPresentPersonDialog newInstance(String currentUserId, int offsetY, ArrayList<PersonPopItem> personList, boolean showUserNum) {
        Bundle args = new Bundle();
        EasyPresentPersonDialog fragment = new EasyPresentPersonDialog();
        args.putInt("offsetY", offsetY);
        args.putString("currentUserId", currentUserId);
        args.putParcelableArrayList("person_list", personList);
        args.putBoolean("showUserNum", showUserNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * MAIN thread mode delivers on the UI thread, where the adapter can be notified; events
     * arriving before bindViews are ignored, and a non-empty event name replaces the stored id.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonListChnagedEvent(PersonListChangedEvent event) {
        if (adapter != null) {
            if (!TextUtils.isEmpty(event.name)) {
                currentUserId = event.name;
            }
            adapter.notifyDataSetChanged();
        }
    }
}
