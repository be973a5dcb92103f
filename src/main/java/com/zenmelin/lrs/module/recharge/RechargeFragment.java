/*
 * Bottom-anchored recharge screen that lists diamond products in a four-column grid, adds an
 * exchange tile, and shows the diamond and coin balances. bindViews asks the presenter for items,
 * which arrive through showItems. Tapping a product starts a payment through UnionSdkManager, and
 * tapping the exchange tile opens RechargeDialog. The screen registers as a pay callback in
 * initData and unregisters in onDestroyView. Payment callbacks close the progress alert, and
 * EventBus balance events refresh the counts and close the screen unless type is 1.
 */
package com.zenmelin.lrs.module.recharge;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.event.CoinUpdateEvent;
import com.zenmelin.lrs.event.DiamondUpdateEvent;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.c.PayCallback;
import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ChannelUtil;
import com.zenmelin.lrs.widget.dialog.BaseDialogFragment;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值界面
 */
public class RechargeFragment extends BaseDialogFragment implements PayCallback, RechargeContract.ListView {

  private RecyclerView recyclerView;
  private EasyRechargeAdapter adapter;
  private TextView diamondNumView;
  private TextView coinNumView;
  private RechargeContract.Presenter presenter;
  private TextView titleView;
  private View backView;
  /**
   * Read from the "type" argument; it stays 0 when there are no arguments.
   */
  private int type;


  @Override
  protected String getPageName() {
    return RechargeFragment.class.getSimpleName();
  }

  @Override
  public void onResume() {
    super.onResume();
    FragmentActivity activity = getActivity();
    if (activity != null) {
      // Hands the current activity to the SDK on every resume.
      UnionSdkManager.getInstance().attachActivity(activity);
    }
  }

  @Override
  protected void initViews(View rootView) {
    super.initViews(rootView);
    if (getArguments() != null) {
      type = getArguments().getInt("type");
    }
    // Only the list callback is supplied; exchange results are handled by RechargeDialog.
    presenter = new RechargePresenter(this, null);
    backView = rootView.findViewById(ResourceHelper.getViewId("btn_back"));
    recyclerView = rootView.findViewById(ResourceHelper.getViewId("recyclerView"));
    titleView = rootView.findViewById(ResourceHelper.getViewId("title_tv"));

    // Type 1 shows the back button, type 2 shows the title, and any other value shows neither.
    if (type == 1) {
      titleView.setVisibility(View.GONE);
      backView.setVisibility(View.VISIBLE);
    } else if (type == 2) {
      titleView.setVisibility(View.VISIBLE);
      backView.setVisibility(View.GONE);
    } else {
      titleView.setVisibility(View.GONE);
      backView.setVisibility(View.GONE);
    }

    Drawable itemDividerDrawable = ContextCompat.getDrawable(context, ResourceHelper.getDrawableId("divider_easy_recharge"));
    // The divider is added only when the drawable resolves.
    if (itemDividerDrawable != null) {
      DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
      itemDecoration.setDrawable(itemDividerDrawable);
      recyclerView.addItemDecoration(itemDecoration);
    }
    diamondNumView = rootView.findViewById(ResourceHelper.getViewId("diamond_num_tv"));
    coinNumView = rootView.findViewById(ResourceHelper.getViewId("coin_num_tv"));
    recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
    adapter = new EasyRechargeAdapter();
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void initData() {
    // Paired with removePayCallback in onDestroyView.
    UnionSdkManager.getInstance().addPayCallback(this);
    backView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter ada, View view, int position) {
        Object item = ada.getItem(position);
        if (item instanceof EasyRechargeItem) {
          // When ChannelUtil.isAli() holds, product taps only show a message instead of starting a
          // payment.
          if (ChannelUtil.isAli()) {
            showMessage("暂不开放");
          } else {
            RechargeFragment.this.exchange((EasyRechargeItem) item);
          }
        } else {
          // Every item that is not a product, meaning the appended placeholder, opens the exchange
          // dialog.
          RechargeFragment.this.showExchangeDialog();
        }
      }
    });

  }

  public void refreshBalance() {
    diamondNumView.setText(AppUtils.formatCount(UserSession.getInstance().getStorage().getPrimaryCount()));
    coinNumView.setText(AppUtils.formatCount(UserSession.getInstance().getStorage().getSecondaryCount()));
  }

  @Override
  protected void bindViews() {
    // Passing true makes the repository append the exchange tile after the products.
    presenter.load(true);
    refreshBalance();
  }


  private void showExchangeDialog() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      FragmentManager fm = activity.getSupportFragmentManager();
      Fragment fragment = fm.findFragmentByTag("exchange");
      // The tag lookup keeps repeated taps from stacking a second exchange dialog.
      if (fragment == null || !fragment.isAdded()) {
        RechargeDialog.newInstance().show(fm, "exchange");
      }
    }
  }

  private void exchange(EasyRechargeItem productInfo) {
    // The alert returned by showAlert goes to the payment call; onPay closes it.
    UnionSdkManager.getInstance().recharge(productInfo, showAlert("正在处理..."));
    AnalyticsEvents.trackOrderCreate(productInfo);
  }

  @Override
  protected int getLayoutId() {
    return ResourceHelper.getLayoutId("fragment_easy_recharge");
  }

  public static RechargeFragment newInstance(int type) {
    Bundle args = new Bundle();
    RechargeFragment fragment = new RechargeFragment();
    // Stored in the arguments so that initViews can read it back.
    args.putInt("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void onDialogCreated(Dialog dialog) {
    super.onDialogCreated(dialog);
    dialog.setCancelable(true);
    // Type 1 can be cancelled with back but not by touching outside.
    if (type == 1) {
      dialog.setCanceledOnTouchOutside(false);
    } else {
      dialog.setCanceledOnTouchOutside(true);
    }
  }

  @Override
  public void onDestroyView() {
    UnionSdkManager.getInstance().removePayCallback(this);
    super.onDestroyView();
  }

  @Override
  protected void applyWindowLayout() {
    dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"));
    dialog.getWindow().setDimAmount(0.3f);
    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    layoutParams.gravity = Gravity.BOTTOM;
    // Slides in and out using the BottomPushAnimation style.
    layoutParams.windowAnimations = ResourceHelper.getStyleId("BottomPushAnimation");
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    dialog.getWindow().setAttributes(layoutParams);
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
  public void showItems(List<Object> items) {
    if (adapter != null) {
      // Replaces the whole list with what the presenter delivered.
      adapter.setNewData(items);
    }
  }

  @Override
  public void onPay(int code, String message) {

    // Codes 12 and 13 each show a toast with their own prefix before the message.
    if (code == 12) {
      ToastUtil.showCenter(null, "支付失败" + message);
    } else if (code == 13) {
      ToastUtil.showCenter(null, "支付取消" + message);
    }
    // Every callback code closes the progress alert, including codes with no toast.
    dismissAlert();
  }

  @Override
  protected boolean useEventBus() {
    return true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void UpdateDiamondEvent(DiamondUpdateEvent event) {
    refreshBalance();
    // Type 1 stays open after a balance change; every other type closes.
    if (type != 1) {
      dismiss();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void UpdateCoinEvent(CoinUpdateEvent event) {
    refreshBalance();
    if (type != 1) {
      dismiss();
    }
  }
}
