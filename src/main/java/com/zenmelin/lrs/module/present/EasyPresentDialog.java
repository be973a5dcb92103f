/*
 * Shows a full-width, bottom-anchored gift dialog whose content is driven by a PresentPanel and a
 * PresentPresenter that are created together in initViews, with the dialog itself passed to both
 * as the contract counterpart. Arguments set by the static factories and the chainable setters are
 * read by the panel in bindViews. Sent presents travel from the presenter back through
 * onPresentSend to the PresentActionListener assigned last, either the host or a child fragment.
 * Main-thread EventBus handlers forward balance, person-list and balance-error events to the
 * panel, and each dismissal posts EasyPresentDismissEvent. Every panel call is null-guarded, so
 * events that arrive before initViews are ignored.
 */
package com.zenmelin.lrs.module.present;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zenmelin.lrs.event.DiamondUpdateEvent;
import com.zenmelin.lrs.event.CoinUpdateEvent;
import com.zenmelin.lrs.event.EasyPresentDismissEvent;
import com.zenmelin.lrs.event.PersonListChangedEvent;
import com.zenmelin.lrs.event.BalanceNotEnoughEvent;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.result.NestResponse;
import com.zenmelin.lrs.widget.dialog.BaseDialogFragment;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom-anchored gift picker. It forwards sent presents to a PresentActionListener and refreshes
 * its panel from EventBus balance and person-list events.
 */
public class EasyPresentDialog extends BaseDialogFragment implements PresentContract.Presenter {

    private PresentContract.View2 presenter;
    private PresentPanel panel;

    private PresentActionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only set when the host implements the interface. Otherwise sent presents are dropped in
        // onPresentSend.
        if (context instanceof PresentActionListener) {
            listener = (PresentActionListener) context;
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // A child fragment that implements the listener overwrites any host listener set in
        // onAttach.
        if (childFragment instanceof PresentActionListener) {
            listener = (PresentActionListener) childFragment;
        }
    }

    @Override
    protected String getPageName() {
        return "EasyPresentController";
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        // Created before the panel because the panel constructor takes it; start is called only
        // after the panel has bound its views to root.
        presenter = new PresentPresenter(this);
        panel = new PresentPanel(this, context, presenter);
        panel.bindViews(root);
        presenter.start();
    }

    @Override
    protected void bindViews() {
        // Null when initViews has not run yet. In the shown code this is the only place the
        // arguments, including flags added later by hidePersonList or setUserId, are handed to the
        // panel.
        if (panel != null) {
            panel.applyArguments(getArguments());
        }
    }

    @Override
    protected void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void applyWindowLayout() {
        // Transparent background, full width, content height and bottom gravity place the window
        // as a sheet along the bottom edge; the animation style is resolved by name at runtime.
        this.dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"));
        WindowManager.LayoutParams params = this.dialog.getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = ResourceHelper.getStyleId("BottomPushAnimation");
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.dialog.getWindow().setAttributes(params);
    }

    @Override
    protected boolean shouldDimBackground() {
        return false;
    }

    @Override
    protected AnimatorSet createEnterAnimator(View rootView) {
        return null;
    }

    @Override
    public void onDestroyView() {
        // Teardown runs before super.onDestroyView, so the presenter and panel are released while
        // the view hierarchy still exists.
        if (null != this.presenter) {
            this.presenter.detach();
        }
        if (null != this.panel) {
            this.panel.release();
        }
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        if (null != this.panel) {
            this.panel.bindListeners();
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_easy_present");
    }

    @Override
    public void updateGifts(List<GiftInfo> gifts) {
        if (null != this.panel) {
            this.panel.setData(gifts);
        }
    }

    @Override
    public void onBagItemChecked(NestResponse.NestMember nestMember, BagpackResponse.ItemsSimple item) {

    }

    @Override
    public void onBagItemSent(BagpackResponse.ItemsSimple item, String proposeContent, String message) {}

    @Override
    public void onUpdateNestInfoResult(BagpackResponse.ItemsSimple item, String message) {}

    @Override
    public void onPresentSend(PresentMessage gift) {
        if (listener != null) {
            listener.onPresentSend(gift);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including a cancel by back press or by the outside touch
        // enabled in onDialogCreated.
        EventBus.getDefault().post(new EasyPresentDismissEvent());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateDiamondEvent(DiamondUpdateEvent event) {
        if (null != panel) {
            this.panel.refreshCoins();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateCoinEvent(CoinUpdateEvent event) {
        if (null != panel) {
            this.panel.refreshCoins();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonListChnagedEvent(PersonListChangedEvent event) {
        if (null != this.panel) {
            this.panel.updatePersonList(event.personList);
        }
        if (null != this.panel) {
            this.panel.refreshAvatars(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceNotEnoughEvent(BalanceNotEnoughEvent event) {
        if (null != this.panel) {
            this.panel.onResourceError(event);
        }

    }

    /**
     * PersonPopItem must be Parcelable for putParcelableArrayList. Because the values are stored
     * as fragment arguments, they survive fragment recreation.
     */
    public static EasyPresentDialog newInstance(int type, String roomNo, ArrayList<PersonPopItem> personList, boolean isGroup) {
        Bundle args = new Bundle();
        EasyPresentDialog fragment = new EasyPresentDialog();
        args.putInt("entry_type", type);
        args.putParcelableArrayList("person_list", personList);
        args.putString("roomNo", roomNo);
        args.putBoolean("isGroup", isGroup);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mutates the existing arguments bundle and returns this so the call can be chained after a
     * factory. On an instance without arguments it does nothing.
     */
    public EasyPresentDialog hidePersonList() {
        Bundle args =  getArguments();
        if (null != args) {
            args.putBoolean("forceHidePersonList", true);
        }
        return this;
    }

    /**
     * Same as newInstance, plus a preselected recipient stored under toUid and toNickname.
     */
    public static EasyPresentDialog newInstanceWithTarget(int type, String roomNo, ArrayList<PersonPopItem> personList, boolean isGroup, String userId, String nickname) {
        Bundle args = new Bundle();
        EasyPresentDialog fragment = new EasyPresentDialog();
        args.putInt("entry_type", type);
        args.putParcelableArrayList("person_list", personList);
        args.putString("roomNo", roomNo);
        args.putBoolean("isGroup", isGroup);
        args.putString("toUid", userId);
        args.putString("toNickname", nickname);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stored under userId, a key separate from the toUid recipient set by newInstanceWithTarget.
     * It is ignored when the fragment has no arguments.
     */
    public void setUserId(String userId) {
        Bundle args = getArguments();
        if (null != args) {
            args.putString("userId", userId);
        }
    }
}
