/*
 * A hint panel shown before a drawing round, with a title that names the viewer's seat and a
 * message saying who draws. setCountdownVisible(true) shows it and starts a 5-second timer; the
 * submit button or the timer's end hides it. Timer subscriptions sit in one CompositeDisposable
 * that is created on first use and cleared on hide and on detach.
 */
package com.zenmelin.lrs.module.game.draw;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Defined;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Locale;

/**
 * 你画我猜画板开始前的提示
 */

public class DrawingPeopleHelper extends ConstraintLayout {

    private final View submitButton;
    private final TextView contentText;
    private final TextView titleText;
    /**
     * Created on first use by setCountdownVisible.
     */
    private CompositeDisposable countdownDisposables;

    public DrawingPeopleHelper(Context context) {
        this(context, null);
    }

    public DrawingPeopleHelper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawingPeopleHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, ResourceHelper.getLayoutId("layout_drawing_people_window"), this);
        setBackgroundResource(ResourceHelper.getDrawableId("ui_conmon_frame_01"));

        submitButton = findViewById(ResourceHelper.getIdId("btn_submit"));
        contentText = findViewById(ResourceHelper.getIdId("text"));
        titleText = findViewById(ResourceHelper.getIdId("titleView"));

        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit hides the panel and cancels the running countdown.
                setCountdownVisible(false);
            }
        });
    }

    public void setCountdownVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);

        if (countdownDisposables == null) {
            countdownDisposables = new CompositeDisposable();
        }

        if (visible) {
            // The length is fixed at 5 seconds for every call.
            countdownDisposables.add(AppUtils.countdownSeconds(5)
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            // Drops the finished subscription, then hides the panel.
                            countdownDisposables.clear();
                            setVisibility(GONE);
                        }
                    }));
        } else {
            // Cancelling here keeps an old timer from hiding a panel shown again later.
            countdownDisposables.clear();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countdownDisposables != null) {
            countdownDisposables.clear();
        }
        super.onDetachedFromWindow();
    }

    public void showDrawingHint(int maxPlayer, int seatNumber, int drawerSeat, Defined.DrawType drawType) {
        // Seat 0 gets the spectator title; any other seat n gives "你是n号".
        titleText.setText(seatNumber == 0 ? "你是观众" : String.format(Locale.getDefault(), "你是%d号", seatNumber));

        // Only DRAWING sets the message; other types leave the previous text.
        switch (drawType) {
            case DRAWING:
                // Seat 2 with drawer 1 gets the game-start message naming seat 1; otherwise the
                // drawer gets the own-turn message, and any other viewer a plain turn message with
                // the drawer's seat.
                String content = String.format(Locale.getDefault(),
                        seatNumber == 2 && drawerSeat == 1
                                ? "游戏开始！先由%d号开始画"

                                : seatNumber == drawerSeat
                                ? "游戏开始！轮到你(%d号)开始画画" : "轮到%d号开始画画", drawerSeat);
                contentText.setText(content);
                break;
            default:
                break;
        }
    }
}
