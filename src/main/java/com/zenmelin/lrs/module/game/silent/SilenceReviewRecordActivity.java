/*
 * Shows the review screen for a finished game, built from one Avalon.SGameReview. start() puts the
 * review into the launching intent as protobuf bytes, and initViews() parses those bytes back.
 * renderReview() then sets the result banner, splits the players into two grids and fills the
 * RecyclerView with one players entry followed by one entry per day record. The grid lists and
 * adapters created in initToolbar() are filled later by splitPlayersByRole(), so they must exist
 * before initViews() runs. A sticky score-change subscription can show a credit warning dialog
 * over the screen at any time.
 */
package com.zenmelin.lrs.module.game.silent;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zenmelin.lrs.base.BaseMvpActivity;
import com.zenmelin.lrs.base.BasePresenter;
import com.zenmelin.lrs.module.game.silent.adapter.PlayerGridAdapter;
import com.zenmelin.lrs.module.game.silent.adapter.ReviewItemEntity;
import com.zenmelin.lrs.module.game.silent.adapter.ReviewMultiAdapter;
import com.zenmelin.lrs.module.game.wolf.base.bean.ReviewItem;
import com.zenmelin.lrs.module.game.wolf.base.contract.ReviewCallbacks;
import com.zenmelin.lrs.module.game.wolf.base.presenter.ReviewPresenterImpl;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.widget.NestedGridView;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Avalon;
import com.zenmelin.wolf.common.protocol.Home;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SilenceReviewRecordActivity extends BaseMvpActivity implements ReviewCallbacks.ReviewListListener {

    private RecyclerView recyclerView;
    private TextView expRewardView;
    private ImageView resultImage;
    private ImageView backButton;

    private ReviewMultiAdapter reviewAdapter;

    /**
     * Parsed from the intent extra in initViews; stays null if parsing fails, in which case the
     * activity finishes before any rendering.
     */
    private Avalon.SGameReview gameReview;

    /**
     * Last credit warning dialog shown; it lets onCreditScoreChangedEvent skip opening a second
     * dialog while one is still showing.
     */
    private AlertDialog creditDialog;
    private NestedGridView goodManGrid;
    private NestedGridView badManGrid;

    /**
     * These list instances are handed to the grid adapters, which read them directly, so they are
     * filled in place and must not be reassigned after initToolbar.
     */
    private List<Avalon.Player> goodPlayers;
    private List<Avalon.Player> badPlayers;
    private PlayerGridAdapter goodPlayerAdapter;
    private PlayerGridAdapter badPlayerAdapter;

    @Override
    public ReviewCallbacks.ReviewListener createPresenter() {
        return createReviewPresenter();
    }

    /**
     * Serializes the review under the "gameReview" key that initViews reads back, then slides the
     * new screen in from the bottom; finish() plays the matching slide-out.
     */
    public static void start(Activity activity, Avalon.SGameReview gameReview) {
        Intent intent = new Intent(activity, SilenceReviewRecordActivity.class);
        intent.putExtra("gameReview", gameReview.toByteArray());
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
        // Besides looking up views, this creates the empty player lists and grid adapters that
        // splitPlayersByRole later fills and refreshes.
        super.initToolbar();
        recyclerView = (RecyclerView) findViewById(ResourceHelper.getIdId("recyclerView"));
        expRewardView = (TextView) findViewById(ResourceHelper.getIdId("level_reward"));
        resultImage = (ImageView) findViewById(ResourceHelper.getIdId("iv_matching_success_label"));
        backButton = (ImageView) findViewById(ResourceHelper.getIdId("btn_back"));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(v);
            }
        });

        goodManGrid = (NestedGridView) findViewById(ResourceHelper.getIdId("goodManGridView"));
        badManGrid = (NestedGridView) findViewById(ResourceHelper.getIdId("badManGridView"));

        goodPlayers = new ArrayList<>();
        badPlayers = new ArrayList<>();
        goodPlayerAdapter = new PlayerGridAdapter(activity, goodPlayers);
        badPlayerAdapter = new PlayerGridAdapter(activity, badPlayers);
        goodManGrid.setAdapter(goodPlayerAdapter);
        badManGrid.setAdapter(badPlayerAdapter);
    }

    @Override
    public void finish() {
        // Also runs on the parse-failure path in initViews, so even that exit slides out toward
        // the bottom.
        super.finish();
        overridePendingTransition(ResourceHelper.getAnimId("anim_none"), ResourceHelper.getAnimId("activity_slide_bottom_out"));
    }

    @Override
    protected void initViews() {
        byte[] gameReviewBytes = getIntent().getByteArrayExtra("gameReview");
        try {
            // A malformed payload makes parseFrom throw; the handler shows a toast, finishes and
            // returns, so nothing below runs with a null review.
            gameReview = Avalon.SGameReview.parseFrom(gameReviewBytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            showToast("数据解析异常，即将关闭");
            finish();
            return;
        }

        // The adapter must be attached before renderReview, because addReviewItems appends
        // directly to it.
        reviewAdapter = new ReviewMultiAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(reviewAdapter);

        renderReview(gameReview);

        expRewardView.setText("经验奖励+" + gameReview.getGameExp());
        // When the review marks the player as already at the top level, a toast says the level is
        // maxed, in addition to the experience text.
        if (gameReview.getIsTop()) {
            ToastUtil.showMessage("等级已满~");
        }
    }

    @Override
    protected void initData() {

    }

    public void onCloseClick(View v) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayoutId("activity_silence_review");
    }
    @Override
    public void onReviewListLoaded(List<ReviewItem> items, String error) {

    }

    /**
     * Banner, player grids, then list entries; each step reads only the review, but the last two
     * need the adapters created earlier.
     */
    private void renderReview(Avalon.SGameReview gameReview) {
        updateResultImage(gameReview);
        splitPlayersByRole(gameReview);
        addReviewItems(gameReview);
    }

    private void addReviewItems(Avalon.SGameReview gameReview) {
        // One entry for the whole player list comes first, then one entry per day record in order;
        // a review with 3 day records yields 4 entries.
        reviewAdapter.addData(ReviewItemEntity.ofPlayers(gameReview.getPlayersList()));

        List<Avalon.DayRecord> dayRecords = gameReview.getDayRecordList();
        for (Avalon.DayRecord dayRecord : dayRecords) {
            reviewAdapter.addData(ReviewItemEntity.ofDayRecord(dayRecord));
        }
    }

    private void updateResultImage(Avalon.SGameReview gameReview) {
        Avalon.GameResult gameResult = gameReview.getGameResult();
        // BAD and KIDNAP share one banner and GOOD has another; any other result leaves the image
        // as the layout set it.
        if (gameResult == Avalon.GameResult.AVALON_GAME_RESULT_BAD ||
                gameResult == Avalon.GameResult.AVALON_GAME_RESULT_KIDNAP) {
            resultImage.setImageResource(ResourceHelper.getDrawableId("ui_text08"));
        } else if (gameResult == Avalon.GameResult.AVALON_GAME_RESULT_GOOD){
            resultImage.setImageResource(ResourceHelper.getDrawableId("ui_text01"));
        }
    }

    /**
     * Players whose actor is AVALON_DISTURBER go to the bad grid and everyone else to the good
     * grid; 7 players with 2 disturbers give 2 bad and 5 good. Results are appended, so a second
     * call would list every player twice.
     */
    public void splitPlayersByRole(Avalon.SGameReview gameReview) {
        List<Avalon.Player> playerList = gameReview.getPlayersList();
        List<Avalon.Player> badPlayerList = new ArrayList<>();
        List<Avalon.Player> goodPlayerList = new ArrayList<>();

        for (Avalon.Player player : playerList) {
            if (player.getActor() == Avalon.Actor.AVALON_DISTURBER) {
                badPlayerList.add(player);
            } else {
                goodPlayerList.add(player);
            }
        }
        badPlayers.addAll(badPlayerList);
        goodPlayers.addAll(goodPlayerList);
        goodPlayerAdapter.notifyDataSetChanged();
        badPlayerAdapter.notifyDataSetChanged();
    }

    @Override
    public void release() {
        super.release();
        // Drops the dialog reference after base cleanup.
        creditDialog = null;
    }

    /**
     * Sticky delivery on the main thread means a score change posted before this screen registered
     * still arrives. Removing the sticky copy stops later screens from receiving it again. A
     * dialog is opened only when none is showing, so repeated events don't stack dialogs. The
     * message includes the event's score.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreditScoreChangedEvent(Home.SScoreChange event) {
        EventBus.getDefault().removeStickyEvent(Home.SScoreChange.class);
        if (creditDialog == null || !creditDialog.isShowing()) {
            creditDialog = DialogUtils.showSingleButtonDialog(this, "法官大人", "检测到你最近有信誉积分扣分行为。信誉积分[" + event.getScore() + "]。请自觉维护游戏环境，如有疑问可翻看个人资料页中积分记录", "知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * createPresenter delegates here, so the presenter type can be changed in this one place.
     */
    public ReviewCallbacks.ReviewListener createReviewPresenter() {
        return new ReviewPresenterImpl(this);
    }
}
