/*
 * Full-screen activity showing the end-of-game review: result label, experience reward, a header
 * built from the review and a list of actors the presenter delivers. start serializes the review
 * protobuf into the intent, and initViews parses it back and binds it. initToolbar binds the views
 * and decides whether the reward-video button appears with its five-second countdown. A sticky
 * credit-score event can pop a warning dialog at any time while the screen is registered.
 */
package com.zenmelin.lrs.module.game.wolf.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zenmelin.lrs.base.BaseMvpActivity;
import com.zenmelin.lrs.base.mvp.Presenter;
import com.zenmelin.lrs.event.CloseEvent;
import com.zenmelin.lrs.manager.reward.AdState;
import com.zenmelin.lrs.manager.reward.RewardVideoDTO;
import com.zenmelin.lrs.manager.reward.RewardVideoManager;
import com.zenmelin.lrs.module.game.wolf.WolfGameRoom;
import com.zenmelin.lrs.module.game.wolf.base.adapter.ReviewActorAdapter;
import com.zenmelin.lrs.module.game.wolf.base.bean.ReviewItem;
import com.zenmelin.lrs.module.game.wolf.base.contract.ReviewCallbacks;
import com.zenmelin.lrs.module.game.wolf.base.presenter.ReviewPresenterImpl;
import com.zenmelin.lrs.module.game.wolf.base.widget.ReviewHeaderView;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.share.ShareHelper;
import com.zenmelin.lrs.util.share.ShareRoomData;
import com.zenmelin.wolf.common.protocol.Game;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.protocol.Room;
import com.zenmelin.wolf.common.util.ToastUtil;
import com.zenmelin.wolf.common.ResourceHelper;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReviewRecordFragment extends BaseMvpActivity implements ReviewCallbacks.ReviewListListener {

    private ReviewActorAdapter actorAdapter;

    /**
     * Set only when the reward-video button is offered; release cancels it so onFinish does not
     * touch views after teardown.
     */
    private CountDownTimer countDownTimer;

    /**
     * Kept so a second credit-score event does not stack another dialog on top of a visible one.
     */
    private AlertDialog creditDialog;

    private RecyclerView recyclerView;

    private TextView levelRewardView;

    private ReviewHeaderView headerView;

    private ImageView resultImage;

    private ImageView backButton;

    private Game.SGameReview gameReview;

    private View watchVideoButton;

    private View shareButton;

    private TextView countdownView;

    /**
     * Read from the "first" extra in initToolbar; only a first entry can offer the reward-video
     * button.
     */
    private boolean firstEntry;

    /**
     * Delegates to createPresenter, which builds a ReviewPresenterImpl; notifyPresenter later
     * casts the presenter to ReviewListener, so any replacement must implement that interface.
     */
    public Presenter newPresenter() {
        return createPresenter();
    }

    public static void start(Activity activity, Game.SGameReview gameReview, boolean firstEntry) {
        Intent intent = new Intent(activity, ReviewRecordFragment.class);
        intent.putExtra("first", firstEntry);
        // The protobuf message travels as raw bytes under "gameReview"; initViews parses the same
        // key back with SGameReview.parseFrom.
        byte[] data = gameReview.toByteArray();
        intent.putExtra("gameReview", data);
        activity.startActivity(intent);
        activity.overridePendingTransition(ResourceHelper.getAnimId("activity_slide_bottom_in"), ResourceHelper.getAnimId("anim_none"));
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean keepScreenOn() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        firstEntry = getIntent().getBooleanExtra("first", false);
        View v = findViewById(ResourceHelper.getIdId("recyclerView"));
        recyclerView = (RecyclerView) v;
        levelRewardView = (TextView) findViewById(ResourceHelper.getIdId("level_reward"));
        resultImage = (ImageView) findViewById(ResourceHelper.getIdId("iv_matching_success_label"));
        backButton = (ImageView) findViewById(ResourceHelper.getIdId("btn_back"));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity finishes first, then a CloseEvent goes to every EventBus
                // subscriber.
                onCloseClick(view);
                EventBus.getDefault().post(new CloseEvent());
            }
        });

        watchVideoButton = findViewById(ResourceHelper.getIdId("btnWatchVideo"));
        shareButton = findViewById(ResourceHelper.getIdId("btnShare"));
        countdownView = (TextView) findViewById(ResourceHelper.getIdId("countdownView"));

        // The button is offered only on the first entry and only when AdState has a fail count
        // above zero; otherwise it stays hidden and disabled.
        if (firstEntry && AdState.INSTANCE.getFailCount() > 0) {
            watchVideoButton.setEnabled(true);
            watchVideoButton.setVisibility(View.VISIBLE);
            // A 5300 ms countdown ticking each second. Integer division of the remaining time
            // gives the label, e.g. 5300 ms shows "5S" and 4300 ms shows "4S". When it finishes,
            // the label turns gray and the button is disabled and hidden.
            countDownTimer = new CountDownTimer(5300, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    millisUntilFinished = millisUntilFinished / 1000L;
                    String countdown = String.format(Locale.getDefault(), "%dS", millisUntilFinished);
                    countdownView.setText(countdown);
                }

                @Override
                public void onFinish() {
                    countdownView.setTextColor(ResourceHelper.getColorId("gray"));
                    watchVideoButton.setEnabled(false);
                    watchVideoButton.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();
        } else {
            watchVideoButton.setEnabled(false);
            watchVideoButton.setVisibility(View.GONE);
        }

        // Any entry that is not the first ends with the button hidden and disabled.
        if (!firstEntry && watchVideoButton != null) {
            watchVideoButton.setVisibility(View.GONE);
            watchVideoButton.setEnabled(false);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Pairs with the slide-in animation in start, so the screen slides out to the bottom
        // whichever path closes it.
        overridePendingTransition(ResourceHelper.getAnimId("anim_none"), ResourceHelper.getAnimId("activity_slide_bottom_out"));
    }

    @Override
    protected void initViews() {
        // Relies on the views bound in initToolbar, since recyclerView and levelRewardView are
        // used below.
        byte[] reviewData = getIntent().getByteArrayExtra("gameReview");
        try {
            gameReview = Game.SGameReview.parseFrom(reviewData);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            showToast("数据解析异常，即将关闭");
            finish();
        }
        // The adapter must exist before bindReview, because bindHeader adds its header view to it.
        actorAdapter = new ReviewActorAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(actorAdapter);

        bindReview(gameReview);
        levelRewardView.setText("经验奖励+" + gameReview.getGameExp());
        if (gameReview.getIsTop()) {
            ToastUtil.show("等级已满~");
        }
    }

    @Override
    protected void initData() {
        watchVideoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap cannot open another video. When the video
                // callback runs, the GAME_OVER value is posted on EventBus for whoever listens.
                v.setEnabled(false);
                RewardVideoManager intance = RewardVideoManager.obtain();
                intance.show(v.getContext(), false, RewardVideoDTO.GAME_OVER, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        EventBus.getDefault().post(RewardVideoDTO.GAME_OVER);
                        return null;
                    }
                });
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing needs the wolf room's info; with none stored, the tap does nothing.
                // ShareRoomData receives the game type number through setHeight and the number
                // type through setWidth.
                Room.SRoomInfo roomInfo = WolfGameRoom.getInstance().getRoomInfo();
                if (roomInfo != null) {
                    String roomNo = roomInfo.getRoomNo();
                    String pwd = roomInfo.getPwd();
                    ShareRoomData shareData = new ShareRoomData(roomNo, pwd);
                    shareData.setHeight(roomInfo.getGameType().getNumber());
                    shareData.setWidth(roomInfo.getNumType().getNumber());
                    ShareHelper.shareLrsInvite(ReviewRecordFragment.this, shareData, false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share library, so a share started by shareLrsInvite can complete
        // its flow when control returns here.
        com.zenmelin.share.ShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    public void onCloseClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("activity_review");
    }

    @Override
    public void onReviewListLoaded(List<ReviewItem> items, String error) {
        if (items != null) {
            actorAdapter.addData(items);
        } else {
            ToastUtil.showCenter(null, error);
        }
    }

    /**
     * Sets the result label, adds the header to the adapter, then hands the review to the
     * presenter, which can answer through onReviewListLoaded.
     */
    private void bindReview(Game.SGameReview gameReview) {
        bindResult(gameReview);
        bindHeader(gameReview);
        notifyPresenter(gameReview);
    }

    private void bindResult(Game.SGameReview gameReview) {
        // Result codes pick the label image: 1, 2 and 4 each have their own drawable, and any
        // other value, such as 0 or 3, falls back to ui_text09.
        int result = gameReview.getResult();
        if (result == 1) {
            resultImage.setImageResource(ResourceHelper.getDrawableId("ui_text08"));
        } else if (result == 2) {
            resultImage.setImageResource(ResourceHelper.getDrawableId("ui_text01"));
        } else if (result == 4) {
            resultImage.setImageResource(ResourceHelper.getDrawableId("ui_text_zhenai"));
        } else {
            resultImage.setImageResource(ResourceHelper.getDrawableId("ui_text09"));
        }
    }

    private void notifyPresenter(Game.SGameReview gameReview) {
        // With no presenter, the review is not passed on and no actor list arrives.
        if (presenter != null) {
            ((ReviewCallbacks.ReviewListener) presenter).onReviewLoaded(gameReview);
        }
    }

    private void bindHeader(Game.SGameReview gameReview) {
        headerView = new ReviewHeaderView(this);
        headerView.bindReview(gameReview);
        actorAdapter.addHeaderView(headerView);
    }

    @Override
    public void release() {
        super.release();
        // Hides the button and stops the timer so no countdown callback runs after release.
        if (watchVideoButton != null) {
            watchVideoButton.setVisibility(View.GONE);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        creditDialog = null;
    }

    /**
     * Sticky delivery means a score change posted before this screen registered still arrives on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreditScoreChangedEvent(Home.SScoreChange sScoreChange) {
        // The sticky copy is removed at once so it is not delivered again to this or a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(Home.SScoreChange.class);

        // If the dialog is already visible, the new score is dropped rather than shown in a second
        // dialog.
        boolean showing = creditDialog != null && creditDialog.isShowing();
        if (!showing) {
            creditDialog = DialogUtils.showSingleButtonDialog(
                    this,
                    "法官大人",
                    "检测到你最近有信誉积分扣分行为。信誉积分[" + sScoreChange.getScore() + "]。请自觉维护游戏环境，如有疑问可翻看个人资料页中积分记录",
                    "知道了",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    public ReviewCallbacks.ReviewListener createPresenter() {
        return new ReviewPresenterImpl(this);
    }
}
