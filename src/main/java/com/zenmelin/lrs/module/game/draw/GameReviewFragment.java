/*
 * Shows one player's picture from a finished game. newInstance packs the review, the picture (as
 * protobuf ByteStrings), the game id and a seat number into arguments. initData parses them back
 * and fills the title and praise count. For the picture whose number matches that seat, it also
 * shows the guessed word and the download/share buttons. The image path is fetched from
 * DrawRecordStore on an IO thread and loaded with Glide on the main thread, and that subscription
 * is disposed in onDestroyView. Button clicks go to the presenter taken from DrawMainActivity in
 * onAttach, and sticky EventBus praise events update the praise button.
 */
package com.zenmelin.lrs.module.game.draw;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zenmelin.lrs.base.BaseFragment;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.util.GlideUtils;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.io.File;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameReviewFragment extends BaseFragment implements View.OnClickListener {

    private long gameId;

    private Draw.SGameReview review;

    private Defined.Picture picture;

    private View downloadButton, shareButton;

    private TextView submitButton;

    private TextView labelView;

    private TextView titleView;

    private ImageView imageView;

    private CompositeDisposable subscription;

    private GameDrawContract.GameDrawView listener;

    /**
     * Null until the async path lookup delivers; while it is null, download shows an error toast.
     */
    private String imagePath;

    private int firstNumber;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DrawMainActivity) {
            DrawMainActivity activity = (DrawMainActivity) context;
            // The presenter of the hosting DrawMainActivity is used as the listener. With any
            // other host it stays null and onClick does nothing.
            listener = (GameDrawContract.GameDrawView) activity.presenter;
        }
    }

    @Override
    protected void initListeners() {
        downloadButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        this.subscription = new CompositeDisposable();
        Bundle args = getArguments();
        if (args != null) {
            try {
                // A parse failure is only logged and leaves the field null, which skips the whole
                // view setup below because both messages are required.
                review = Draw.SGameReview.parseFrom((ByteString) args.getSerializable("review"));
                picture = Defined.Picture.parseFrom((ByteString) args.getSerializable("picture"));
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
            gameId = args.getLong("gameId", 0);
            // Defaults to seat 1 when the argument is absent.
            firstNumber = args.getInt("firstNum", 1);
            if (picture != null && review != null) {
                // Initializes the views, so initViews must already have found them. Example: with
                // firstNumber 1, the picture numbered 1 shows the guessed word and actions, while
                // picture 3 hides the label and leaves the actions as the layout sets them.
                if (picture.getNumber() == firstNumber) {
                    setActionsVisible(true);
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setText(review.getGuessWord());
                } else {
                    labelView.setVisibility(View.GONE);
                }
                // The selected state marks a picture already praised by this user; onClick sends
                // no praise while it is set.
                submitButton.setSelected(picture.getIsPraise());
                submitButton.setText(String.valueOf(picture.getPraiseNum()));
                titleView.setText(String.format(Locale.getDefault(), "%d号的画", picture.getNumber()));
                Disposable disposable = DrawRecordStore.getDrawPathAsync(gameId, picture.getUserId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String path) throws Exception {
                                imagePath = path;
                                GlideUtils.with((Context) activity).load(new File(path)).into(imageView);
                            }
                        });
                subscription.add(disposable);
                // Praise is enabled only when the start time stored in DrawGameState equals its
                // numeric game id.
                boolean isRoomer = DrawGameState.getInstance().getStartTime() == DrawGameState.getInstance().getNumericGameId();
                submitButton.setEnabled(isRoomer);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getLayoutId("item_draw_game_review_result");
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        downloadButton = root.findViewById(ResourceHelper.getIdId("btn_download"));
        shareButton = root.findViewById(ResourceHelper.getIdId("btn_share"));
        submitButton = root.findViewById(ResourceHelper.getIdId("btn_submit"));

        titleView = root.findViewById(ResourceHelper.getIdId("titleView"));
        labelView = root.findViewById(ResourceHelper.getIdId("tv_label"));

        imageView = root.findViewById(ResourceHelper.getIdId("imageView"));
    }

    public void setActionsVisible(boolean visible) {
        // The null check covers calls made before initViews has run; shareButton is assumed to
        // have been found together with downloadButton.
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (downloadButton != null) {
            downloadButton.setVisibility(visibility);
            downloadButton.setEnabled(visible);
            shareButton.setEnabled(visible);
            shareButton.setVisibility(visibility);
        }
    }

    @Override
    public String getPageName() {
        return "DrawGameResultReviewFragment";
    }

    public static GameReviewFragment newInstance(
            long gameId,
            int firstNumber,
            Draw.SGameReview reviewIn,
            Defined.Picture pictureIn) {
        Bundle bundle = new Bundle();
        GameReviewFragment fragment = new GameReviewFragment();
        // Protobuf messages are stored as ByteString, which the Bundle accepts as a Serializable,
        // and initData parses them back.
        bundle.putSerializable("review", reviewIn.toByteString());
        bundle.putLong("gameId", gameId);
        bundle.putSerializable("picture", pictureIn.toByteString());
        bundle.putInt("firstNum", firstNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        if (subscription != null) {
            // Disposing cancels a pending path lookup so its callback does not load into a
            // destroyed view.
            subscription.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (v.getId() == ResourceHelper.getIdId("btn_submit")) {
                // Praise is sent only when the button is not selected, so the flag passed on is
                // always false.
                if (!v.isSelected()) {
                    listener.praisePicture(review, picture, v.isSelected());
                }
            } else if (v.getId() == ResourceHelper.getIdId("btn_share")) {
                listener.forwardReview(review, picture, imagePath);
            } else if (v.getId() == ResourceHelper.getIdId("btn_download")) {
                if (imagePath != null) {
                    listener.saveImage(imagePath);
                } else {
                    ToastUtil.showUpper("图片路径错误");
                }
            }
        }

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Sticky delivery means a praise posted before this fragment registered still arrives.
     * Removing it stops later subscribers from receiving it again. The button updates only when
     * the event's game id and picture number both match, and it then takes the count from the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onDrawPraiseChangeEvent(Draw.SDrawPraise praise) {
        EventBus.getDefault().removeStickyEvent(praise);
        if (review != null
                && praise.getGameId() == review.getGameId()
                && picture != null
                && submitButton != null) {
            if (praise.getNumber() == picture.getNumber()) {
                submitButton.setSelected(true);
                submitButton.setText(String.valueOf(praise.getPraiseCnt()));
            }
        }
    }

}
