/*
 * Lets the user pick how many diamonds to turn into coins, at ten coins per diamond, and submits
 * the choice to a presenter that answers through showResult. The chosen amount lives both in count
 * and in the edit text. The buttons change count and write it back through setCount, which fires
 * the text watcher that clamps the value again and refreshes the coin preview. initViews creates
 * the presenter and finds the views, initData attaches the listeners, and bindViews fills in the
 * starting value.
 */
package com.zenmelin.lrs.module.recharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.widget.WFTextView;
import com.zenmelin.lrs.widget.WolfImageView;
import com.zenmelin.lrs.widget.dialog.BaseDialogFragment;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.text.SimpleTextWatcher;
import com.zenmelin.wolf.common.util.DensityUtil;

public class RechargeDialog extends BaseDialogFragment implements View.OnClickListener, RechargeContract.ResultView {

  private RechargeContract.Presenter presenter;

  /**
   * Diamonds to exchange; starts at 1 and is 0 only while the field is empty.
   */
  private int count = 1;
  private EditText numEdit;
  private WolfImageView startButton;
  private TextView exchangeView;
  private WolfImageView endButton;
  private WolfImageView allButton;
  private WFTextView submitButton;


  /**
   * Runs on every edit, including the setText calls made by setCount, so each path ends with count
   * and the coin preview in agreement; typing "0" resets the value to 1.
   */
  private TextWatcher textWatcher = new SimpleTextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      if ("0".equals(s.toString())) {
        RechargeDialog.this.count = 1;
        setCount(RechargeDialog.this.count);
      } else if (!TextUtils.isEmpty(s)) {
        // A typed value above the diamond balance is clamped down to the balance, or to 1 when the balance is zero.
        RechargeDialog.this.count = Integer.parseInt(s.toString());
        // 当编辑的数字大于当前的钻石个数时，数字自动等于当前最大数
        int maxNum = Math.max(UserSession.getInstance().getStorage().getPrimaryCount(), 1);
        // For example, with a balance of 40, typing 55 sets count to 40 and rewrites the field,
        // which re-enters this watcher with "40".
        if (RechargeDialog.this.count > maxNum) {
          RechargeDialog.this.count = maxNum;
          setCount(RechargeDialog.this.count);
        }
      } else {
        // An empty field leaves count at 0, so the preview reads 0 until submit restores 1.
        RechargeDialog.this.count = 0;
      }
      // The preview is count times ten, e.g. 25 diamonds show 250.
      exchangeView.setText(String.valueOf(RechargeDialog.this.count * 10));
    }
  };

  @Override
  protected String getPageName() {
    return RechargeDialog.class.getSimpleName();
  }

  @Override
  protected void initViews(View rootView) {
    super.initViews(rootView);
    // Only the result callback is supplied; the presenter's list view is null here.
    presenter = new RechargePresenter(null, this);
    numEdit = rootView.findViewById(ResourceHelper.getViewId("numView"));
    startButton = rootView.findViewById(ResourceHelper.getViewId("btn_start"));
    exchangeView = rootView.findViewById(ResourceHelper.getViewId("exchangeView"));
    endButton = rootView.findViewById(ResourceHelper.getViewId("btn_end"));
    allButton = rootView.findViewById(ResourceHelper.getViewId("btn_all"));
    submitButton = rootView.findViewById(ResourceHelper.getViewId("btn_submit"));
  }

  @Override
  protected void initData() {
    startButton.setOnClickListener(this);
    endButton.setOnClickListener(this);
    allButton.setOnClickListener(this);
    submitButton.setOnClickListener(this);
    numEdit.addTextChangedListener(textWatcher);
  }

  @Override
  public void onDestroyView() {
    // Pairs with the listener added in initData, so the watcher is detached along with this view.
    numEdit.removeTextChangedListener(textWatcher);
    super.onDestroyView();
  }

  @Override
  protected void bindViews() {
    numEdit.setText(String.valueOf(count));
    // Moves the cursor to the end so further typing appends digits.
    numEdit.setSelection(numEdit.getText().length());
    exchangeView.setText(String.valueOf(count * 10));
  }

  @Override
  protected void applyWindowLayout() {
    dialog.getWindow().setBackgroundDrawableResource(ResourceHelper.getColorId("colorTransparent"));
    WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.gravity = Gravity.CENTER;
    // The dialog is 78% of screen width, e.g. 1080 px gives 842 px.
    layoutParams.width = (int) (DensityUtil.getScreenWidth(context) * 0.78f);
    dialog.getWindow().setAttributes(layoutParams);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
  }

  @Override
  protected int getLayoutId() {
    return ResourceHelper.getLayoutId("dialog_easy_recharge_exchange");
  }

  public static RechargeDialog newInstance() {
    Bundle args = new Bundle();
    RechargeDialog fragment = new RechargeDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == ResourceHelper.getViewId("btn_start")) {
      count--;
      if (count < 1) {
        count = 1;
      }
      setCount(count);
    } else if (v.getId() == ResourceHelper.getViewId("btn_end")) {
      count++;
      // Going past 990 jumps straight to 999, e.g. 989 becomes 990, and the next press gives 991,
      // which becomes 999.
      if (count > 990) {
        count = 999;
      }
      setCount(count);
    } else if (v.getId() == ResourceHelper.getViewId("btn_all")) {
      // Takes the whole diamond balance, raises 0 to 1 and caps it at 999.
      count = UserSession.getInstance().getStorage().getPrimaryCount();
      if (count == 0) {
        count = 1;
      } else if (count >= 999) {
        count = 999;
      }
      setCount(count);
    } else if (v.getId() == ResourceHelper.getViewId("btn_submit")) {
      // An empty field is restored to 1 before submitting, so a count of 0 is never sent.
      if (TextUtils.isEmpty(numEdit.getText())) {
        count = 1;
        setCount(count);
      }
      if (presenter != null) {
        // The progress alert opened here is closed in showResult.
        showAlert("正在兑换...");
        presenter.exchange(count);
      }
    }
  }

  /**
   * Writing the field triggers the text watcher, which re-clamps the value and updates the coin
   * preview.
   */
  private void setCount(int count) {
    numEdit.setText(String.valueOf(count));
    numEdit.setSelection(numEdit.getText().length());
  }

  @Override
  public void showResult(boolean success, String message) {
    // The message is shown for either outcome; only success closes the dialog.
    showMessage(message);
    if (success) {
      dismiss();
    }
    dismissAlert();
  }
}
