/*
 * Compound option view inflated from a layout holding a checkbox, whose text is the option label,
 * and an image used as the right-or-wrong marker. The list adapter reaches the checkbox directly
 * for click listeners and checked state, and uses the setters here for the label, the marker image
 * and its visibility.
 */
package com.zenmelin.lrs.module.game.help;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenmelin.wolf.common.ResourceHelper;

public class QuestionSelectedView extends RelativeLayout {

    private CheckBox checkBox;
    private ImageView answerImage;

    public QuestionSelectedView(Context context) {
        this(context, null);
    }

    public QuestionSelectedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflating with this view as root attaches the layout's children to it, so the lookups below
     * search inside it; every constructor ends up here.
     */
    private void initViews(Context context) {
        inflate(context, ResourceHelper.getLayoutId("layout_question_selected"), this);
        checkBox = (CheckBox) findViewById(ResourceHelper.getId("question_checkbox"));
        answerImage = (ImageView) findViewById(ResourceHelper.getId("question_answer"));
    }


    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    /**
     *
     * @param isTrue 是否是正确题目
     */
    public void setAnswerCorrect(boolean isTrue) {
        answerImage.setImageResource(isTrue ? ResourceHelper.getDrawableId("icon_question_true") : ResourceHelper.getDrawableId("icon_question_false"));
    }

    /**
     *
     * @param visible 是否展示答案信息
     */
    public void setAnswerVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden marker takes no room in the layout.
        answerImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAnswerText(String answer) {
        checkBox.setText(answer);
    }

    public CheckBox getCheckBoxView() {
        return checkBox;
    }
}
