/*
 * Shows the in-game day board: an optional label icon plus a tens digit and a ones digit, each an
 * ImageView picked from ten digit drawables. The constructor inflates the layout, finds the three
 * images, reads the show_label and day attributes, and then draws the start state through showDay.
 * After that, callers only use showDay. Day 0 shows just the label with the start icon. Days 1 to
 * 99 show the day or night icon and two digits.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenmelin.wolf.common.ResourceHelper;

/**
 * 游戏中顶部显示的“第？天”面板
 */

public class GameDayTimeBoard extends LinearLayoutCompat {

    /**
     * Looked up once in the constructor and reused by every showDay call; the tens and ones images
     * are always shown or hidden together.
     */
    private ImageView dayLabelImage, dayTensImage, dayOnesImage;

    /**
     * Drawable ids for the digit images, indexed by the digit value, so dayTextIds[7] is the image
     * for 7.
     */
    private int[] dayTextIds = {
            ResourceHelper.getDrawableId("text_0"),
            ResourceHelper.getDrawableId("text_1"),
            ResourceHelper.getDrawableId("text_2"),
            ResourceHelper.getDrawableId("text_3"),
            ResourceHelper.getDrawableId("text_4"),
            ResourceHelper.getDrawableId("text_5"),
            ResourceHelper.getDrawableId("text_6"),
            ResourceHelper.getDrawableId("text_7"),
            ResourceHelper.getDrawableId("text_8"),
            ResourceHelper.getDrawableId("text_9")
    };

    /**
     * Read from XML before the first showDay call, because showDay uses it to hide the label and
     * to skip setting its icon.
     */
    private final boolean showLabel;

    public GameDayTimeBoard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, ResourceHelper.getLayoutId("layout_day_time_board"), this);
        dayTensImage = (ImageView) findViewById(ResourceHelper.getViewId("day1"));
        dayOnesImage = (ImageView) findViewById(ResourceHelper.getViewId("day2"));
        dayLabelImage = (ImageView) findViewById(ResourceHelper.getViewId("iv_day_label"));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("GameDayTimeBoard"));
        showLabel = typedArray.getBoolean(ResourceHelper.getStyleableIndex("GameDayTimeBoard_show_label"), true);
        // This must come after showLabel and the image lookups are set, since showDay reads all of
        // them. The XML day is drawn in day mode (night false).
        showDay(typedArray.getInt(ResourceHelper.getStyleableIndex("GameDayTimeBoard_day"), 0), false);
        typedArray.recycle();
    }

    /**
     * 显示白天或者黑夜对应的tag以及第几天
     *
     * @param day   0代表启示；1-99代表1-99天
     * @param night true代表黑夜；false代表白天
     */
    public void showDay(@IntRange(from = 0, to = 99) int day, boolean night) {
        // Values above 99 are rejected because two digit images can show at most 99.
        if (day > 99) {
            throw new IllegalArgumentException("the day must be >=0 && <=99");
        } else {
            // The label's visibility is applied again on every call, so it follows showLabel even
            // after the digits change.
            dayLabelImage.setVisibility(showLabel ? VISIBLE : GONE);
            // Day 0 hides both digits and, when the label is on, shows the start icon.
            if (day == 0) { // 启示状态
                if (showLabel) {
                    dayLabelImage.setImageResource(ResourceHelper.getDrawableId("ui_icon_shouye"));
                }
                dayTensImage.setVisibility(GONE);
                dayOnesImage.setVisibility(GONE);
            } else {
                // Brings back the digits hidden by an earlier day-0 call. Only the tens image is
                // checked because both images change visibility together.
                if (day >= 1 && dayTensImage.getVisibility() == GONE) {
                    dayTensImage.setVisibility(VISIBLE);
                    dayOnesImage.setVisibility(VISIBLE);
                }

                if (showLabel) {
                    dayLabelImage.setImageResource(night ? ResourceHelper.getDrawableId("ui_icon_night") : ResourceHelper.getDrawableId("ui_icon_day"));
                }

                // The day is split into two digit indexes. Day 7 gives 0 and 7, so the board shows
                // "07". Day 42 gives 4 and 2.
                int dayTens = day / 10;
                int dayOnes = day % 10;

                int dayTensId = dayTextIds[dayTens];
                int dayOnesId = dayTextIds[dayOnes];
                dayTensImage.setImageResource(dayTensId);
                dayOnesImage.setImageResource(dayOnesId);
            }
        }
    }
}
