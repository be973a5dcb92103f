/*
 * Shows a paged, image-based guide in a dialog and reports back once the user confirms it. Each
 * constructor picks its pages through GuideBuilder, which returns a GuideContent (a title, an
 * ordered list of drawable ids and a cancelable flag) or null when nothing matches, in which case
 * show() does nothing. bindViews sizes the banner, sets the button texts and builds one indicator
 * dot per page. onClick then moves pageIndex between 0 and the last page, keeping the banner, the
 * arrows and the dots in step. The submit button dismisses the dialog and then, depending on how
 * it was built, posts a GuideFinishEvent, calls the presenter, sets a stored flag or notifies a
 * PositionCallback.
 */
package com.zenmelin.lrs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zenmelin.lrs.listener.PositionCallback;
import com.zenmelin.lrs.event.GuideFinishEvent;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.module.home.contract.MainContract;
import com.zenmelin.lrs.module.home.model.MenuEntry;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.dialog.CompatDialog;
import com.zenmelin.wolf.common.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GuideCompatDialog extends CompatDialog implements View.OnClickListener, ViewSwitcher.ViewFactory {

    /**
     * Drives the banner styling in bindViews and the finish branch in onClick; only the first
     * constructor sets it, and the other two leave it at 0.
     */
    private int guideMode;
    @Nullable
    private MenuEntry gameModel;
    /**
     * Null when GuideBuilder matched nothing, in which case show() never opens the dialog.
     */
    private GuideContent guideContent;
    private LinearLayout indicatorLayout;

    /**
     * Index of the page on screen, kept between 0 and imageIds.size() - 1 by the guards in
     * onClick.
     */
    private int pageIndex = 0;

    /**
     * Held weakly so the dialog does not keep the presenter alive; onClick tests whether this
     * reference is non-null, not the presenter inside it, to choose the mode-based finish
     * branches.
     */
    private WeakReference<MainContract.MainPresenter> resultReceiver;

    private ImageSwitcher bannerSwitcher;
    private View previewView;
    private TextView submitButton;
    private View nextView;
    private boolean fromIntro;
    private PositionCallback actionCallback;

    /**
     * Values 0 and 1 pick the submit text. Value 2 hides submit in mode 2 and stops onClick from
     * revealing it on the last page. The intro constructor leaves it at -1, which changes none of
     * these. The value is also carried in GuideFinishEvent.
     */
    private int actionType = -1;

    /**
     * Mode-driven guide: no model is passed and fromIntro is false, so the content depends on
     * guideMode alone.
     */
    public GuideCompatDialog(int guideMode, Context context, MainContract.MainPresenter presenter, int actionType) {
        super(context);
        this.guideMode = guideMode;
        this.guideContent = GuideBuilder.buildGuide(guideMode, null, false);
        this.resultReceiver = new WeakReference<>(presenter);
        this.actionType = actionType;
    }

    /**
     * Intro guide: guideMode stays 0, so content exists only when fromIntro is true, and submit
     * reports to positionCallback rather than to a presenter.
     */
    public GuideCompatDialog(Context context, PositionCallback positionCallback, boolean fromIntro) {
        super(context);
        this.fromIntro = fromIntro;
        this.guideContent = GuideBuilder.buildGuide(null, fromIntro);
        this.actionCallback = positionCallback;
    }

    /**
     * Game-driven guide: guideMode stays 0, so the later applyCard call receives 0 together with
     * this model; an entry GuideBuilder does not recognise leaves the dialog unable to show.
     */
    public GuideCompatDialog(Context context, MainContract.MainPresenter presenter, MenuEntry gameModel, int actionType) {
        super(context);
        this.gameModel = gameModel;
        this.guideContent = GuideBuilder.buildGuide(gameModel, false);
        this.resultReceiver = new WeakReference<>(presenter);
        this.actionType = actionType;
    }

    @Override
    public void show() {
        // Without content there are no pages to display, so the dialog is never shown in that
        // case.
        if (guideContent != null) {
            super.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("dialog_compat_guide");
    }

    @Override
    protected void bindViews(View view) {
        bannerSwitcher = (ImageSwitcher) findViewById(ResourceHelper.getIdId("banner"));
        if (fromIntro) {
            // Intro banners use a 1.22 width-to-height ratio instead of the layout's own.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) bannerSwitcher.getLayoutParams();
            lp.dimensionRatio = "1.22";
            bannerSwitcher.setLayoutParams(lp);
        }
        indicatorLayout = (LinearLayout) findViewById(ResourceHelper.getIdId("ll_indicator"));
        View rootView = findViewById(ResourceHelper.getIdId("rootView"));
        TextView titleView = (TextView) findViewById(ResourceHelper.getIdId("titleView"));

        previewView = findViewById(ResourceHelper.getIdId("preview"));
        submitButton = (TextView) findViewById(ResourceHelper.getIdId("btn_submit"));
        nextView = findViewById(ResourceHelper.getIdId("nextView"));

        // The factory must be set before any image is shown, because ImageSwitcher fills itself
        // with the views makeView returns and setImageResource draws into the next of them.
        bannerSwitcher.setFactory(this);
        if (guideMode == 1) {
            rootView.setBackgroundResource(ResourceHelper.getDrawableId("ui_frame_yindao"));
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) bannerSwitcher.getLayoutParams();
            lp.dimensionRatio = "1.4";
            bannerSwitcher.setLayoutParams(lp);
            titleView.setVisibility(View.GONE);
        } else if (guideMode == 2) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) bannerSwitcher.getLayoutParams();
            lp.dimensionRatio = "1.4";
            bannerSwitcher.setLayoutParams(lp);
            titleView.setVisibility(View.GONE);
            if (actionType == 2) {
                submitButton.setVisibility(View.GONE);
            }
        }

        // Only actionTypes 0 and 1 replace the button text; other values keep the layout's text
        // unless an intro guide sets its own below.
        if (actionType == 0) {
            submitButton.setText("朕知道了，马上去建房");
        } else if (actionType == 1) {
            submitButton.setText("朕知道了，马上去匹配");
        }

        if (guideContent != null) {
            showBannerImage(guideContent.imageIds.get(pageIndex));
            // A one-page guide has nowhere to go, so next is hidden (INVISIBLE keeps its space)
            // and submit is shown at once; multi-page guides reveal submit in onClick on reaching
            // the last page.
            if (guideContent.imageIds.size() <= 1) {
                nextView.setVisibility(View.INVISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                if (fromIntro) {
                    submitButton.setText("朕知道了");
                }
            }
            titleView.setText(guideContent.title);

            // Cleared first so a rebind does not append a second row of dots; one ImageView per
            // page is then added only for two or more pages, e.g. five for the 6-player guide.
            indicatorLayout.removeAllViews();
            if (guideContent.imageIds.size() > 1) {
                indicatorLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < guideContent.imageIds.size(); i++) {
                    ImageView indicator = new ImageView(getContext());
                    indicator.setImageResource(ResourceHelper.getDrawableId("checkbox_create_room"));
                    indicatorLayout.addView(indicator);
                }
            } else {
                indicatorLayout.setVisibility(View.GONE);
            }
        }

        // Marks the dot for page 0; previous is hidden because there is no earlier page yet.
        updateIndicator(pageIndex);
        previewView.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears every dot's selected state, then selects only the one at pageIndex, so exactly one
     * dot is selected; with one child or none it does nothing. pageIndex must be below the child
     * count, which holds because onClick never moves past the last page.
     */
    public void updateIndicator(int pageIndex) {
        if (indicatorLayout.getChildCount() > 1) {
            for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                View indicator = indicatorLayout.getChildAt(i);
                indicator.setSelected(false);
            }
            indicatorLayout.getChildAt(pageIndex).setSelected(true);
        }
    }

    private void showBannerImage(int resId) {
        bannerSwitcher.setImageResource(resId);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void applyWindowStyle(Dialog dialog, Window window) {
        super.applyWindowStyle(dialog, window);
        // Width is 87% of the screen, truncated by the int cast: 1080 px gives 939 (from 939.6),
        // and height follows the content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.87);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // GuideContent.cancelable defaults to false, so the intro guide, which never sets it,
        // cannot be closed with back or by touching outside.
        if (guideContent != null) {
            dialog.setCancelable(guideContent.cancelable);
            dialog.setCanceledOnTouchOutside(guideContent.cancelable);
        }
    }

    @Override
    protected void initListeners() {
        previewView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        setOnDismissListener(this);
    }

    /**
     * Routes the three buttons by view id, and each step is guarded so pageIndex stays within the
     * page list.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceHelper.getIdId("preview")) {
            if (pageIndex > 0) {
                pageIndex--;
                showBannerImage(guideContent.imageIds.get(pageIndex));
                previewView.setVisibility(pageIndex > 0 ? View.VISIBLE : View.INVISIBLE);
                // After stepping back a later page always exists and pageIndex is never negative,
                // so next always ends up visible.
                nextView.setVisibility(pageIndex < 0 ? View.INVISIBLE : View.VISIBLE);

                updateIndicator(pageIndex);
            }
        } else if (v.getId() == ResourceHelper.getIdId("nextView")) {
            // Advances only while below the last page. With 5 pages, going from index 3 to 4 hides
            // next and shows previous, and unless actionType is 2 it reveals submit.
            // updateIndicator runs even when no step was taken.
            if (pageIndex < guideContent.imageIds.size() - 1) {
                pageIndex++;
                showBannerImage(guideContent.imageIds.get(pageIndex));
                previewView.setVisibility(pageIndex > 0 ? View.VISIBLE : View.INVISIBLE);
                nextView.setVisibility(pageIndex < guideContent.imageIds.size() - 1 ? View.VISIBLE : View.INVISIBLE);
                if (actionType != 2) {
                    if (pageIndex == guideContent.imageIds.size() - 1) {
                        submitButton.setVisibility(View.VISIBLE);
                        if (fromIntro) {
                            submitButton.setText("朕知道了");
                        }
                    }
                }
            }
            updateIndicator(pageIndex);
        } else if (v.getId() == ResourceHelper.getIdId("btn_submit")) {
            // Dismisses first, then dispatches on how the dialog was built: game model, intro, or
            // guideMode 6, 5 or 12; any other combination only closes.
            dismiss();
            // The event is posted even if the presenter has been collected; applyCard runs only
            // while the weak reference still yields it.
            if (gameModel != null && resultReceiver != null) {
                EventBus.getDefault().post(new GuideFinishEvent(gameModel, actionType));

                if (resultReceiver != null && resultReceiver.get() != null) {
                    resultReceiver.get().applyCard(guideMode, gameModel);
                }
            } else if (fromIntro) {
                if (actionCallback != null) {
                    // Reports the fixed value -1001 to the intro caller; no presenter is involved
                    // here.
                    actionCallback.onPositionSelected(-1001);
                }
            } else if (guideMode == 6 && resultReceiver != null){
                ProfileStorageUtil.setHasFunDraw(true);
                EventBus.getDefault().post(new GuideFinishEvent(new MenuEntry(0, guideMode, 4), actionType));
            } else if (guideMode == 5 && resultReceiver != null) {
                EventBus.getDefault().post(new GuideFinishEvent(new MenuEntry(0, guideMode, 4), actionType));
                ProfileStorageUtil.setHasFunCrime(true);
            } else if (guideMode == 12 && resultReceiver != null) {
                EventBus.getDefault().post(new GuideFinishEvent(new MenuEntry(0, 12, 5), actionType));
                ProfileStorageUtil.setAvlonGameShowGuide(true);
            }
        }
    }

    /**
     * ImageSwitcher calls this while setFactory runs and casts the results to ImageView in
     * setImageResource, so the layout root has to be one; inflating with a null parent leaves the
     * root's layout_ attributes unapplied.
     */
    @Override
    public View makeView() {
        return LayoutInflater.from(getContext()).inflate(ResourceHelper.getLayoutId("item_guide_compat"), null);
    }

    /**
     * Pages of one guide: a title, drawable ids in display order and whether back or an outside
     * touch may close the dialog.
     */
    private static class GuideContent {
        String title;
        List<Integer> imageIds;
        boolean cancelable;

        /**
         * Creates the list on first use, so imageIds stays null until a page is added; every
         * builder branch adds at least one page before returning.
         */
        public void addImage(Integer drawableId) {
            if (imageIds == null) {
                imageIds = new ArrayList<>();
            }
            imageIds.add(drawableId);
        }
    }

    /**
     * Maps a game entry, the intro flag or a guide mode to a fixed list of pages.
     */
    private static class GuideBuilder {
        /**
         * Delegates with guideMode 0, which matches no mode branch, so without a model only
         * fromIntro can yield content.
         */
        public static GuideContent buildGuide(@Nullable MenuEntry gameModel, boolean fromIntro) {
            return buildGuide(0, gameModel, fromIntro);
        }

        /**
         * A non-null gameModel wins outright. Game type 2 with player count 3 or 6, and game types
         * 3, 4 and 12 match; any other entry returns null, with no fall back to guideMode. Without a
         * model, fromIntro is checked before guideMode, and only modes 5, 6 and 12 yield content.
         */
        public static GuideContent buildGuide(int guideMode, @Nullable MenuEntry gameModel, boolean fromIntro) {
            if (gameModel != null) {
                // The title differs between the two player counts, but both get the same five
                // pages.
                if (gameModel.gameType == 2 && (gameModel.playerCount == 3 || gameModel.playerCount == 6)) { // 身份
                    GuideContent content = new GuideContent();
                    if (gameModel.playerCount == 3) {
                        content.title = "3人双身份介绍";
                    } else {
                        content.title = "6人双身份介绍";
                    }
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_yindao01"));
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_yindao02"));
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_yindao003"));
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_yindao04"));
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_yindao05"));
                    content.cancelable = true;
                    return content;
                } else if (gameModel.gameType == 4) { // 随机事件
                    GuideContent content = new GuideContent();
                    content.title = "9人随机事件介绍";
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_yindao07"));
                    content.cancelable = true;
                    return content;
                } else if (gameModel.gameType == 3) {
                    GuideContent content = new GuideContent();
                    content.title = "9人狼猎局介绍";
                    content.cancelable = true;
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_yindao06"));
                    return content;
                } else if (gameModel.gameType == 12) {
                    GuideContent content = new GuideContent();
                    content.title = "游戏介绍";
                    content.cancelable = true;
                    content.addImage(ResourceHelper.getDrawableId("ui_yindao_01"));
                    content.addImage(ResourceHelper.getDrawableId("ui_yindao_02"));
                    content.addImage(ResourceHelper.getDrawableId("ui_yindao_03"));
                    content.addImage(ResourceHelper.getDrawableId("ui_yindao_04"));
                    return content;
                }
            } else {
                if (fromIntro) {
                    GuideContent content = new GuideContent();
                    content.title = "游戏介绍";
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_jieshao_01"));
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_jieshao_02"));
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_jieshao_03"));
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_jieshao_04"));
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_jieshao_05"));
                    return content;
                } else if (guideMode == 6) {
                    GuideContent content = new GuideContent();
                    content.title = "游戏介绍";
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_draw_yindao01"));
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_draw_yindao02"));
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_draw_yindao03"));
                    content.addImage(ResourceHelper.getDrawableId("ui_picture_draw_yindao04"));
                    content.cancelable = true;
                    return content;
                } else if (guideMode == 5) {
                    GuideContent content = new GuideContent();
                    content.title = "游戏介绍";
                    content.cancelable = true;
                    content.addImage(ResourceHelper.getDrawableId("ui_csi_yindao_01"));
                    content.addImage(ResourceHelper.getDrawableId("ui_csi_yindao_02"));
                    content.addImage(ResourceHelper.getDrawableId("ui_csi_yindao_03"));
                    content.addImage(ResourceHelper.getDrawableId("ui_csi_yindao_04"));
                    content.addImage(ResourceHelper.getDrawableId("ui_csi_yindao_05"));
                    return content;
                } else if (guideMode == 12) {
                    GuideContent content = new GuideContent();
                    content.title = "游戏介绍";
                    content.cancelable = true;
                    content.addImage(ResourceHelper.getDrawableId("ui_yindao_01"));
                    content.addImage(ResourceHelper.getDrawableId("ui_yindao_02"));
                    content.addImage(ResourceHelper.getDrawableId("ui_yindao_03"));
                    content.addImage(ResourceHelper.getDrawableId("ui_yindao_04"));
                    return content;
                }
            }
            return null;
        }
    }
}
