/*
 * Binds each guide question to a list row whose two option views act as an exclusive pair, and
 * writes the user's pick back into the question object. The flagged flag stands for the left
 * option (A) and the marked flag for the right option (B). The chosen option text is stored as the
 * answer, and after submission a result icon appears on one side only.
 */
package com.zenmelin.lrs.module.game.help;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.wolf.common.ResourceHelper;

public class QuestionListAdapter extends BaseQuickAdapter<WolfQuestionBank.Question, BaseViewHolder> {

    /**
     * When true, binding shows both options unchecked whatever the question holds; the question's
     * own flags are not touched.
     */
    private boolean clearOnBind;

    public QuestionListAdapter() {
        super(ResourceHelper.getLayoutId("item_selected_question"));
    }

    @Override
    protected void convert(BaseViewHolder helper, WolfQuestionBank.Question item) {
        bindQuestion(helper, item);
    }

    protected void bindQuestion(BaseViewHolder helper, final WolfQuestionBank.Question question) {
        TextView questionTv = (TextView) helper.getView(ResourceHelper.getId("question_tv"));
        final QuestionSelectedView leftView = (QuestionSelectedView) helper.getView(ResourceHelper.getId("question_left_view"));
        final QuestionSelectedView rightView = (QuestionSelectedView) helper.getView(ResourceHelper.getId("question_right_view"));

        questionTv.setText(question.getTitle());
        leftView.setAnswerText(question.getOptionA());
        rightView.setAnswerText(question.getOptionB());

        // Setting the checked state from the question on every bind keeps recycled rows from
        // showing another question's picks.
        if (clearOnBind) {
            leftView.getCheckBoxView().setChecked(false);
            rightView.getCheckBoxView().setChecked(false);
        }
        else {
            leftView.getCheckBoxView().setChecked(question.isFlagged());
            rightView.getCheckBoxView().setChecked(question.isMarked());
        }

        // After submission the icon shows beside the left option when it is checked, otherwise
        // beside the right one, even when neither was picked.
        if (question.isSubmitted()) {
            if (leftView.getCheckBoxView().isChecked()) {
                leftView.setAnswerVisible(true);
                rightView.setAnswerVisible(false);
            }
            else {
                leftView.setAnswerVisible(false);
                rightView.setAnswerVisible(true);
            }
        }
        else {
            leftView.setAnswerVisible(false);
            rightView.setAnswerVisible(false);
        }

        // Both sides get the same right or wrong image, so only visibility decides which icon is
        // seen.
        leftView.setAnswerCorrect(question.isCorrect());
        rightView.setAnswerCorrect(question.isCorrect());


        // Listeners are replaced on every bind so they capture this row's views and current
        // question. Checking a side unchecks the other and switches the answer; unchecking only
        // clears that side's flag and keeps the previous answer text.
        leftView.getCheckBoxView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftView.getCheckBoxView().isChecked()) {
                    rightView.setChecked(false);
                    question.setFlagged(true);
                    question.setMarked(false);
                    question.setAnswer(question.getOptionA());
                }
                else {
                    question.setFlagged(false);
                }
            }
        });

        rightView.getCheckBoxView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightView.getCheckBoxView().isChecked()) {
                    leftView.setChecked(false);
                    question.setMarked(true);
                    question.setFlagged(false);
                    question.setAnswer(question.getOptionB());
                }
                else {
                    question.setMarked(false);
                }
            }
        });
    }

    public void setClearOnBind(boolean clear) {
        clearOnBind = clear;
    }
}
