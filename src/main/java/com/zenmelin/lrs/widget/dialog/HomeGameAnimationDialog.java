/*
 * Shows the home game list in a full-screen dialog. The constructor picks a frame list from
 * AppConfig by game type. initData runs that list through ScheduleManager.refreshHomeItems on an
 * IO thread and hands the result to the adapter on the main thread, and dismissing the dialog
 * clears that subscription. The item click listener can be set before or after the views are bound
 * and reaches the adapter either way.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.lrs.listener.ThrottledItemClickListener;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.ScheduleManager;
import com.zenmelin.lrs.module.home.adapter.HomeGameAdapter;
import com.zenmelin.lrs.module.home.model.MenuEntry;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class HomeGameAnimationDialog extends CompatDialog {

    private BaseQuickAdapter gameAdapter;
    private RecyclerView recyclerView;
    /**
     * Picked in the constructor: type 1 takes getYuleFrames, every other type takes
     * getStandardFrames.
     */
    private List<MenuEntry> games;
    private ThrottledItemClickListener itemClickListener;

    /**
     * Tracks the refresh subscription so onDismiss can drop it and no late result reaches the
     * adapter after the dialog closes.
     */
    private CompositeDisposable disposables;

    public HomeGameAnimationDialog(Context context, int gameType) {
        super(context);
        gameAdapter = new HomeGameAdapter(gameType);
        disposables = new CompositeDisposable();
        games = gameType == 1 ? AppConfig.getYuleFrames() : AppConfig.getStandardFrames();
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_home_game");
    }

    @Override
    protected void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(ResourceHelper.getIdId("recyclerView"));

        Context context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(gameAdapter);

        // If the drawable cannot be loaded, the decoration keeps its default divider instead of
        // failing.
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, ResourceHelper.getDrawableId("divider_home_game_item"));
        if (drawable != null) {
            decoration.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(decoration);

        // Covers a listener set before the views existed; setItemClickListener handles one set
        // later.
        if (itemClickListener != null) {
            gameAdapter.setOnItemClickListener(itemClickListener);
        }

        view.findViewById(ResourceHelper.getIdId("btn_close")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        // Tapping the backdrop also closes the dialog, in addition to the window's cancel on
        // outside touch.
        view.findViewById(ResourceHelper.getIdId("rootView")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
    }

    @Override
    public boolean shouldApplyWindowBeforeContent() {
        return false;
    }

    @Override
    protected void initData() {
        // The refresh runs off the main thread and its result is applied on it, because the
        // adapter must be updated from the UI thread.
        disposables.add(ScheduleManager.getInstance()
                .refreshHomeItems(games)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MenuEntry>>() {
                    @Override
                    public void accept(List<MenuEntry> value) throws Exception {
                        gameAdapter.setNewData(value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    @Override
    protected void initListeners() { }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (disposables != null) {
            // clear(), unlike dispose(), leaves the container usable, so a later initData can add
            // a fresh subscription.
            disposables.clear();
        }
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        // Skips the base style and sizes the window to the full screen, over a transparent
        // background with what lies behind dimmed by 0.8.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(ResourceHelper.getStyleId("MatchEntryDialogStyle"));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.8f;
        layoutParams.width = DensityUtil.getScreenWidth(getContext());
        layoutParams.height = DensityUtil.getScreenHeight(getContext());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        window.setAttributes(layoutParams);
    }

    public void closeDialog() {
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * Stores the listener for bindViews and applies it at once; the adapter already exists from
     * the constructor, so both paths reach the same adapter.
     */
    public void setItemClickListener(ThrottledItemClickListener listener) {
        this.itemClickListener = listener;
        if (gameAdapter != null) {
            gameAdapter.setOnItemClickListener(itemClickListener);
        }
    }
}
