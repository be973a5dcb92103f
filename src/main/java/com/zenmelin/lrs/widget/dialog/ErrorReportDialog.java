/*
 * Collects a feedback report made of a category picked from a spinner and free text prefilled from
 * GameStateCache. Each constructor stores one game's callback, and which field is non-null decides
 * where the report goes. Submit sends the category code and text through that callback. Save
 * stores the text in a per-game slot of GameStateCache and shows a toast. Both buttons dismiss the
 * dialog.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;

import com.zenmelin.lrs.module.basic.ReportReason;
import com.zenmelin.lrs.module.game.crime.CrimeContract;
import com.zenmelin.lrs.module.game.draw.GameDrawContract;
import com.zenmelin.lrs.module.game.silent.SilentGameContract;
import com.zenmelin.lrs.module.game.wolf.presenter.RoomPresenter;
import com.zenmelin.lrs.util.GameStateCache;
import com.zenmelin.lrs.widget.spinner.NiceSpinner;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.Arrays;
import java.util.LinkedList;

public class ErrorReportDialog extends CompatDialog implements View.OnClickListener {

    private CrimeContract.CrimeMainView crimeReportCallback;
    private RoomPresenter wolfReportCallback;
    private SilentGameContract.GamePresenter silentReportCallback;
    private GameDrawContract.GameDrawView drawReportCallback;

    private Activity activity;
    private EditText inputView;
    private View saveButton;
    private View submitButton;

    /**
     * Holds a ReportReason code. It stays at the DEFAULT code until the spinner reports a
     * selection.
     */
    private int reportType = ReportReason.DEFAULT.getCode();
    private NiceSpinner typeSpinner;


    /**
     * Each constructor sets exactly one callback field and leaves the others null. The onClick
     * branches rely on this to pick a single target.
     */
    public ErrorReportDialog(Activity activity, GameDrawContract.GameDrawView drawCallback) {
        super(activity);
        this.activity = activity;
        this.drawReportCallback = drawCallback;
    }

    public ErrorReportDialog(Activity activity, SilentGameContract.GamePresenter silentCallback) {
        super(activity);
        this.activity = activity;
        this.silentReportCallback = silentCallback;
    }

    public ErrorReportDialog(Activity activity, RoomPresenter wolfCallback) {
        super(activity);
        this.activity = activity;
        this.wolfReportCallback = wolfCallback;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayout("dialog_error_report");
    }

    @Override
    protected void bindViews(View contentView) {
        inputView = contentView.findViewById(ResourceHelper.getId("inputView"));
        submitButton = contentView.findViewById(ResourceHelper.getId("btn_submit"));
        saveButton = contentView.findViewById(ResourceHelper.getId("btn_save"));
        typeSpinner = contentView.findViewById(ResourceHelper.getId("nice_spinner"));
        // Prefills the box with whatever GameStateCache returns as saved input, so saved text
        // comes back when the dialog reopens.
        inputView.setText(GameStateCache.getInstance().getInputContent());


        // The order of these labels must match the positions in the switch below. Reordering them
        // without changing the switch would send the wrong code.
        LinkedList<String> list = new LinkedList<>(Arrays.asList("默认", "BUG报错", "不懂怎么玩", "其他人不说话", "有人离线", "匹配不到玩家", "语音不清晰", "其他"));
        typeSpinner.setItems(list);

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the spinner position to a reason code. For example, position 4 stores
                // OUTLINE's code. Positions outside 0 to 7 leave the previous value in place.
                switch (position) {
                    case 0://默认
                        reportType = ReportReason.DEFAULT.getCode();
                        break;
                    case 1:
                        reportType = ReportReason.BUG.getCode();
                        break;
                    case 2:
                        reportType = ReportReason.PLAY.getCode();
                        break;
                    case 3:
                        reportType = ReportReason.SPEAK.getCode();
                        break;
                    case 4:
                        reportType = ReportReason.OUTLINE.getCode();
                        break;
                    case 5:
                        reportType = ReportReason.MATCH.getCode();
                        break;
                    case 6:
                        reportType = ReportReason.VOICE.getCode();
                        break;
                    case 7:
                        reportType = ReportReason.OTHER.getCode();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.9f);
        // The height is taken from the screen width, not the height. On a 1080×1920 portrait
        // screen the window is 972 wide and 1080 tall.
        params.height = DensityUtil.getScreenWidth(getContext());
        window.setAttributes(params);
        // The back key closes the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initListeners() {
        submitButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Callbacks are checked in the order wolf, draw, silent, and the first non-null one
        // receives the code and text. The dialog dismisses even if none is set.
        if (v.getId() == ResourceHelper.getId("btn_submit")) {
            if (inputView != null) {
                if (wolfReportCallback != null) {
                    wolfReportCallback.sendFeedback(reportType, inputView.getText().toString());
                } else if (drawReportCallback != null) {
                    drawReportCallback.submitFeedback(reportType, inputView.getText().toString());
                } else if (silentReportCallback != null) {
                    silentReportCallback.reportError(reportType, inputView.getText().toString());
                }
            }
            dismiss();
        } else if (v.getId() == ResourceHelper.getId("btn_save")) {
            // The save slot follows the same non-null check. The toast below shows even when no
            // branch matched.
            if (inputView != null) {
                if (wolfReportCallback != null) {
                    GameStateCache.getInstance().saveWolfInput(inputView.getText().toString());
                } else if (silentReportCallback != null) {
                    GameStateCache.getInstance().saveSilentInput(inputView.getText().toString());
                } else if (crimeReportCallback != null) {
                    GameStateCache.getInstance().saveCrimeInput(inputView.getText().toString());
                } else if (drawReportCallback != null) {
                    GameStateCache.getInstance().saveDrawInput(inputView.getText().toString());
                }
            }
            ToastUtil.showCenter(null, "暂存成功");
            dismiss();
        }

    }
}
