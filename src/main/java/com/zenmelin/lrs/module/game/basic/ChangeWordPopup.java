/*
 * Popup that shows a change-word description layout beside a button. show builds it and measures
 * its content. It then places the popup so that its right edge meets the anchor's left edge and
 * its middle sits level with the anchor's top. After a fixed shift it shows the popup at that
 * screen position.
 */
package com.zenmelin.lrs.module.game.basic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenmelin.wolf.common.ResourceHelper;

public class ChangeWordPopup extends PopupWindow {

    private Context context;

    /**
     * Private, so instances come only from show. The width is three eighths of the screen, divided
     * first: 1080 px gives 1080/8*3 = 405. It is focusable and outside-touchable with a background
     * set, so a touch outside dismisses it.
     */
    private ChangeWordPopup(Context context) {
        super(context);
        this.context = context;
        setWidth(getScreenWidth(context) / 8 * 3);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(this.context).inflate(ResourceHelper.getLayoutId("layout_change_word_description_popup"), null);
        setContentView(contentView);
    }

    public static ChangeWordPopup show(Context context, View buttonView){
        ChangeWordPopup changeWordPopup = new ChangeWordPopup(context);
        int[] locations = computePosition(buttonView,changeWordPopup.getContentView());
        // Fixed pixel nudges applied after computePosition: 60 further left and 80 further up.
        locations[0] -= 60;
        locations[1] -= 80;
        // TOP|START makes the offsets screen coordinates from the top-left corner, which matches
        // getLocationOnScreen.
        changeWordPopup.showAtLocation(buttonView, Gravity.TOP|Gravity.START,locations[0],locations[1]);
        return changeWordPopup;
    }

    /**
     * 计算弹窗应该显示的位置：anchor左侧，与anchor顶部垂直居中对齐
     */
    private static int[] computePosition(View anchorView, View popView){
        int[] result = new int[2];
        //anchor控件的坐标(x,y)
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        //anchor控件的高度
        int anchorViewHeight = anchorView.getHeight();
        //anchor下面的剩余高度
        int anchorDownHeight = getScreenHeight(anchorView.getContext()) - location[1] - anchorViewHeight;
        getScreenWidth(anchorView.getContext());

        int popViewWidth;
        int popViewHeight;
        int measureWidth;
        int measureHeight;
        //先调用measure计算PopupWindow的宽和高
        popView.measure(0,0);
        // measure(0,0) passes unspecified specs, so the content reports its natural size before it
        // has been laid out.
        measureHeight = popView.getMeasuredHeight();
        measureWidth = popView.getMeasuredWidth();
        popViewHeight = measureHeight;
        popViewWidth = measureWidth;
        if(anchorDownHeight < popViewHeight){
        }
        // Example: an anchor at (800, 500) with a 300×200 popup gives (500, 400), and show then
        // moves it to (440, 320).
        result[0] = location[0]-popViewWidth;
        result[1] = location[1] - popViewHeight / 2;
        return result;
    }

    /**
     * 获得屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        // Pixel sizes from the current resources' display metrics.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
    /**
     * 获得屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
