/*
 * Word-choice panel: setWords fills a grid of text cells with the offered words and selects the
 * first, taps on cells move the selection, and the submit button hides the panel and hands the
 * selected word to the listener. setCountdown stores a duration that setBoardVisible(true) runs as
 * a ticking timer, hiding the panel when it completes. One CompositeDisposable holds that timer
 * and is cleared on every setBoardVisible call and on detach. A long press on the refresh button
 * opens a word-change popup, which setBoardVisible dismisses whenever it leaves the panel gone.
 */
package com.zenmelin.lrs.module.game.draw;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.game.basic.ChangeWordPopup;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.DisplayTextUtil;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;

public class ChoiceBoardLayout extends ConstraintLayout implements View.OnClickListener{

    public interface ChoiceBoardListener {
        void onWordSelected(Draw.SWordSelect.Word word);
        void onRefresh();
    }

    /**
     * Index shared by words and the grid's children, starting at 0; submit sends the word at this
     * index.
     */
    private int selectedIndex = 0;
    /**
     * Seconds used by the next setBoardVisible(true); 0 or less makes that call hide the panel at
     * once instead of showing it.
     */
    private int countdownSeconds;

    private GridLayout wordGrid;
    private TextView submitView;
    private TextView timerView;
    private TextView refreshView;
    private final TextView timeAddTipView;
    private ChoiceBoardListener listener;
    private TextView titleView;

    private CompositeDisposable disposable;
    private List<Draw.SWordSelect.Word> words;
    /**
     * Last popup opened by a long press on refresh, kept so setBoardVisible can dismiss it when
     * the panel goes away.
     */
    private ChangeWordPopup wordPickerDialog;

    public ChoiceBoardLayout(Context context) {
        this(context, null);
    }

    public ChoiceBoardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChoiceBoardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, ResourceHelper.getLayoutId("layout_draw_choose_word"), this);
        setBackgroundResource(ResourceHelper.getDrawableId("ui_conmon_frame_01"));

        wordGrid = (GridLayout) findViewById(ResourceHelper.getIdId("gridLayout"));
        submitView = (TextView) findViewById(ResourceHelper.getIdId("btn_submit"));
        timerView = (TextView) findViewById(ResourceHelper.getIdId("secondView"));
        refreshView = (TextView) findViewById(ResourceHelper.getIdId("btn_refresh"));
        titleView = (TextView) findViewById(ResourceHelper.getIdId("titleView"));
        timeAddTipView = (TextView) findViewById(ResourceHelper.getIdId("timeAddTipView"));

        // Every grid cell routes taps to onClick, which treats any view other than the two buttons
        // as a cell and reads its tag as an index.
        for (int i = 0; i < wordGrid.getChildCount(); ++ i) {
            wordGrid.getChildAt(i).setOnClickListener(this);
        }
        refreshView.setOnClickListener(this);
        // Returning true consumes the long press, so the plain click handler for refresh does not
        // also fire.
        refreshView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                wordPickerDialog = ChangeWordPopup.show(getContext(), refreshView);
                return true;
            }
        });
        submitView.setOnClickListener(this);
        refreshTimeAddTip();
    }

    @Override
    protected void onAttachedToWindow() {
        // Re-read on every attach so the tip reflects storage changes made while the panel was
        // detached.
        refreshTimeAddTip();
        super.onAttachedToWindow();
    }

    public void refreshTimeAddTip() {
        // findViewById returns null when the layout has no view with that id, so this guards that
        // case.
        if (timeAddTipView != null) {
            // Count of the stored item "11005"; zero or less hides the tip, otherwise it is shown
            // through formatCappedCount.
            int counter = UserSession.getInstance().getStorage().getItemCount("11005");
            if (counter > 0) {
                timeAddTipView.setText(DisplayTextUtil.formatCappedCount("%d",counter));
                timeAddTipView.setVisibility(VISIBLE);
            } else {
                timeAddTipView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceHelper.getIdId("btn_submit")) {
            // Needs a list from setWords and an index inside it; with 3 words and selectedIndex 2
            // the third word is sent, while with no words yet the toast is shown instead. The
            // panel is hidden before the listener runs.
            if (words != null && words.size() > selectedIndex) {
                Draw.SWordSelect.Word selectedWord = words.get(selectedIndex);
                setBoardVisible(false);
                if (listener != null) {
                    listener.onWordSelected(selectedWord);
                }
            } else {
                ToastUtil.showUpper("没有选中任何词");
            }
        } else if (v.getId() == ResourceHelper.getIdId("btn_refresh")) {
            if (listener != null) {
                listener.onRefresh();
            }
        } else {
            // setWords tags each shown cell with its position, so this selects the word at that
            // position.
            setSelectedWord((Integer) v.getTag());
        }
    }

    /**
     * Clears the highlight on the previous cell before marking the new one; moving from 0 to 2
     * deselects cell 0 and selects cell 2. The index must be a valid child position of the grid.
     */
    public void setSelectedWord(int index) {
        if (selectedIndex >= 0) {
            wordGrid.getChildAt(selectedIndex).setSelected(false);
        }
        wordGrid.getChildAt(index).setSelected(true);
        selectedIndex = index;
    }

    public ChoiceBoardLayout setWords(List<Draw.SWordSelect.Word> words) {
        // A null or empty list leaves the cells, the selection and the previous words untouched.
        if (words != null && words.size() != 0) {
            for (int i = 0; i < wordGrid.getChildCount(); ++ i) {
                TextView view = (TextView) wordGrid.getChildAt(i);
                // Cells beyond the list are hidden; with 4 cells and 3 words, cell 3 is set to
                // GONE.
                if (i < words.size()) {
                    view.setText(words.get(i).getContent());
                    view.setTag(i);
                    view.setVisibility(VISIBLE);
                } else {
                    view.setVisibility(GONE);
                }
            }
            setSelectedWord(0);
            // The list is kept by reference and read when submit is tapped.
            this.words = words;
        }
        return this;
    }

    public ChoiceBoardLayout setCountdown(int countdown) {
        // Only stored here; it takes effect on the next setBoardVisible(true).
        this.countdownSeconds = countdown;
        return this;
    }

    public void setBoardVisible(boolean visible) {
        if (disposable == null) {
            disposable = new CompositeDisposable();
        }
        // Clearing first cancels any running timer, so repeated calls never leave two countdowns
        // writing to timerView.
        disposable.clear();
        if (visible) {
            setVisibility(VISIBLE);
            titleView.setText(String.format(Locale.getDefault(),"你是%d号，请选择你要画的词语", DrawGameState.getInstance().getYourNumber()));
            if (countdownSeconds > 0) {
                disposable.add(
                        AppUtils.countdownSeconds(countdownSeconds).subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                // Each emitted value is written with an s suffix, so 5 shows as
                                // "5s".
                                timerView.setText(String.format(Locale.getDefault(), "%ds", integer));
                            }
                        }, new Consumer<Throwable>() {
                            // Errors are dropped: the timer stops and the panel stays visible
                            // because the completion action does not run.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                // On completion the panel hides itself without telling the
                                // listener.
                                disposable.clear();
                                setVisibility(GONE);
                            }
                        })
                );
            } else {
                disposable.clear();
                setVisibility(GONE);
            }
        } else {
            disposable.clear();
            setVisibility(GONE);
        }
        if (getVisibility() == GONE && wordPickerDialog != null) {
            wordPickerDialog.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it no longer updates a detached view; disposable is still null if
        // setBoardVisible never ran.
        if (disposable != null) {
            disposable.clear();
        }
        super.onDetachedFromWindow();
    }

    public void setOnChoiceBoardListener(ChoiceBoardListener listener) {
        this.listener = listener;
    }
}
