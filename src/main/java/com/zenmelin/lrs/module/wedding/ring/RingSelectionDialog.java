/*
 * Bottom sheet dialog fragment for choosing a ring. The ring is either proposed to a nest member
 * or set as the nest's ring. initViews builds a PresentPresenter bound to this fragment and a
 * RingSelectionPanel. bindViews then passes the arguments to the panel, and initData wires its
 * submit button. For a member, the presenter's answer opens a text input dialog, then a confirm
 * dialog, then proposeRing. Results come back through onBagItemSent or onUpdateNestInfoResult,
 * which post an EventBus event on success and close the sheet.
 */
package com.zenmelin.lrs.module.wedding.ring;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.zenmelin.lrs.event.ItemSentEvent;
import com.zenmelin.lrs.event.RingChangedEvent;
import com.zenmelin.lrs.http.result.BagpackResponse;
import com.zenmelin.lrs.http.result.NestResponse;
import com.zenmelin.lrs.module.lovers.LoversExpressConfirmDialog;
import com.zenmelin.lrs.module.lovers.LoversExpressInputDialog;
import com.zenmelin.lrs.module.present.GiftInfo;
import com.zenmelin.lrs.module.present.PresentActionListener;
import com.zenmelin.lrs.module.present.PresentContract;
import com.zenmelin.lrs.module.present.PresentMessage;
import com.zenmelin.lrs.module.present.PresentPresenter;
import com.zenmelin.lrs.widget.dialog.BaseDialogFragment;
import com.zenmelin.wolf.common.ResourceHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RingSelectionDialog extends BaseDialogFragment implements PresentContract.Presenter {
    /**
     * Typed as PresentContract.View2 but holds the PresentPresenter. This fragment is the
     * presenter's callback side.
     */
    private PresentContract.View2 presenter;
    private RingSelectionPanel panel;
    private PresentActionListener callback;
    private LoversExpressInputDialog inputDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PresentActionListener) {
            // A host activity implementing PresentActionListener becomes the target for
            // onPresentSend.
            callback = (PresentActionListener) context;
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof PresentActionListener) {
            // A child fragment that attaches later replaces any activity set in onAttach, so the
            // most recent attachment wins.
            callback = (PresentActionListener) childFragment;
        }
    }

    @Override
    protected String getPageName() {
        return "EasyRingController";
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Created before the panel, because the panel keeps this presenter for its submit button.
        presenter = new PresentPresenter(this);

        panel = new RingSelectionPanel(this, context, presenter);
        panel.bindViews(rootView);
        // Started only after the panel has its views, so anything the presenter pushes back has
        // views to land in.
        presenter.start();
    }

    @Override
    protected void bindViews() {
        // The null checks keep bindViews and initData harmless if they run before initViews has
        // made the panel.
        if (panel != null) {
            panel.readArguments(getArguments());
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
        // The window itself is transparent, full width and content height, and pinned to the
        // bottom. Only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"));
        WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.windowAnimations = ResourceHelper.getStyleId("BottomPushAnimation");
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(windowParams);
    }

    @Override
    protected boolean shouldDimBackground() {
        return false;
    }

    @Override
    protected AnimatorSet createEnterAnimator(View container) {
        return null;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // The presenter is detached before the base class tears down the view, so late results
            // stop reaching this fragment. panel.release unhooks the pager listener and the
            // pager's callback.
            presenter.detach();
        }
        if (panel != null) {
            panel.release();
        }
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        if (panel != null) {
            panel.setupSubmitListener();
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("fragment_easy_ring");
    }

    @Override
    public void updateGifts(List<GiftInfo> infoList) {

    }

    @Override
    public void onBagItemChecked(NestResponse.NestMember user, BagpackResponse.ItemsSimple selectedItem) {
        // Proposing to a member needs a message, so the presenter's check result opens the text
        // input step.
        showInputDialog(user, selectedItem);
    }

    private void showInputDialog(NestResponse.NestMember user, BagpackResponse.ItemsSimple selectedItem) {
        // Kept in a field so the confirm dialog's send button can close it as well.
        inputDialog = new LoversExpressInputDialog(getActivity(), selectedItem);
        inputDialog.setOnSubmitListener(new Function2<Dialog, String, Unit>() {
            @Override
            public Unit invoke(Dialog dialog, String s) {
                // s is the text typed in the input dialog. The input dialog stays open underneath
                // until the user confirms.
                showConfirmDialog(dialog.getContext(), user, selectedItem, s);
                return null;
            }
        });
        inputDialog.show();
    }

    private void showConfirmDialog(Context context, NestResponse.NestMember user, BagpackResponse.ItemsSimple selectedItem, String inputValue) {
        final LoversExpressConfirmDialog dialog = new LoversExpressConfirmDialog(context, selectedItem);
        dialog.setOnButtonClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only button value 1 sends. Any other value closes just the confirm dialog,
                // leaving the input dialog open to edit the text.
                if (which == 1) {
                    // This progress alert stays up until onBagItemSent calls dismissAlert.
                    showAlert("正在发送...");
                    presenter.proposeRing(user.id, selectedItem, inputValue);

                    // Both small dialogs close as soon as the request starts. The ring sheet
                    // itself stays until the result arrives.
                    inputDialog.dismiss();
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onBagItemSent(BagpackResponse.ItemsSimple item, String tip, String message) {
        dismissAlert();
        if (item != null) {
            EventBus.getDefault().post(new ItemSentEvent(item, tip));
        } else {
            showMessage(message);
        }
        dismiss();
    }

    @Override
    public void onUpdateNestInfoResult(BagpackResponse.ItemsSimple item, String message) {
        // The message is shown whether or not the update worked. Only a non-null item posts
        // RingChangedEvent with its icon and file URL.
        showMessage(message);
        if (item != null) {
            EventBus.getDefault().post(new RingChangedEvent(item.icon, item.fileUrl));
        }
        dismiss();
    }

    @Override
    public void onPresentSend(PresentMessage pm) {
        // Forwarded only when onAttach or onAttachFragment found a PresentActionListener;
        // otherwise it is dropped.
        if (callback != null) {
            callback.onPresentSend(pm);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * The keys "ring_list" and "user" must match those read in RingSelectionPanel.readArguments.
     * Passing a null user makes the submit button update the nest ring instead of proposing.
     */
    public static RingSelectionDialog newInstance(NestResponse.NestMember user, ArrayList<BagpackResponse.ItemsSimple> ringList) {
        Bundle args = new Bundle();
        RingSelectionDialog fragment = new RingSelectionDialog();
        args.putParcelableArrayList("ring_list", ringList);
        args.putSerializable("user", user);

        fragment.setArguments(args);
        return fragment;
    }
}
