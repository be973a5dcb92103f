/*
 * Shows a finished drawing from a drawing game, loaded from a local image file, under a title
 * chosen by whose drawing it is. It offers buttons to share the drawing, save it or close the
 * dialog. Share and save pass the file path to the GameDrawView given at construction, while the
 * dialog itself only displays the image and dismisses.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmelin.lrs.module.game.draw.DrawGameState;
import com.zenmelin.lrs.module.game.draw.GameDrawContract;
import com.zenmelin.lrs.module.game.draw.RoomPlayer;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.GlideUtils;

import java.io.File;
import java.util.Locale;

public class DrawFinishExhibitionDialog extends CompatDialog implements View.OnClickListener {

    private TextView titleText;
    private ImageView imageView;
    private View downloadButton, submitButton, shareButton;
    private String filePath;
    private final RoomPlayer player;
    /**
     * Number of the drawing's author, compared with the local player's number to choose the title.
     */
    private final int number;
    /**
     * May be null, and then share and download clicks do nothing.
     */
    private GameDrawContract.GameDrawView exhibitionListener;

    public DrawFinishExhibitionDialog(Context context, GameDrawContract.GameDrawView exhibitionListener, int number, RoomPlayer player, String filePath) {
        super(context);
        this.filePath = filePath;
        this.player = player;
        this.number = number;
        this.exhibitionListener = exhibitionListener;
    }


    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_draw_finish_exhibition");
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        // Pins the wrap-content window to the top centre, and verticalMargin 0.15 moves it down by
        // 15% of the screen height.
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.verticalMargin = 0.15f;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void bindViews(View view) {
        titleText = (TextView) view.findViewById(ResourceHelper.getIdId("titleView"));
        imageView = (ImageView) view.findViewById(ResourceHelper.getIdId("imageView"));
        shareButton = view.findViewById(ResourceHelper.getIdId("btn_share"));
        downloadButton = view.findViewById(ResourceHelper.getIdId("btn_download"));
        submitButton = view.findViewById(ResourceHelper.getIdId("btn_submit"));
        shareButton = view.findViewById(ResourceHelper.getIdId("btn_share"));
    }

    @Override
    protected void initData() {
        // The player's own drawing shows the selected word; another player's shows that player's
        // number, so player 3 gives "3号的画"; with no player the title is hidden.
        if (number == DrawGameState.getInstance().getYourNumber()) {
            titleText.setText(DrawGameState.getInstance().getSelectedWord().getContent());
        } else if (player != null) {
            titleText.setText(String.format(Locale.getDefault(), "%d号的画", player.number));
        } else {
            titleText.setVisibility(View.GONE);
        }
        // The image is read from filePath on local storage.
        GlideUtils.with(getContext())
                .load(new File(filePath))
                .into(imageView);
    }

    @Override
    protected void initListeners() {
        downloadButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched against ids looked up through ResourceHelper, the same way bindViews
        // found the views.
        if (v.getId() == ResourceHelper.getIdId("btn_share")) {
            if (exhibitionListener != null) {
                exhibitionListener.forwardReview(null, null, filePath);
            }
        } else if (v.getId() == ResourceHelper.getIdId("btn_download")) {
            if (exhibitionListener != null) {
                exhibitionListener.saveImage(filePath);
            }
        } else if (v.getId() == ResourceHelper.getIdId("btn_submit")) {
            dismiss();
        }
    }
}
