/*
 * Shows a card description popup next to an anchor view. The popup is three-eighths of the screen
 * width and closes when the user touches outside it. Both static show methods build the popup, let
 * calculatePosition measure the inflated layout without constraints and choose screen coordinates,
 * then show it with a different gravity.
 */
package com.zenmelin.lrs.module.game.basic;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenmelin.wolf.common.ResourceHelper;

public class CardDescriptionPopup extends PopupWindow {
    private Context context;

    private CardDescriptionPopup(Context context) {
        super(context);
        this.context = context;
        // The division runs before the multiplication in integer math. For example, a
        // 1080-pixel-wide screen gives 1080 / 8 = 135, and 135 * 3 = 405 pixels.
        setWidth(getScreenWidth(context) / 8 * 3);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setContentView(LayoutInflater.from(this.context).inflate(ResourceHelper.getLayoutId("layout_card_description_popup"), null));
    }

    public static CardDescriptionPopup showRightAbove(Context context, View anchor) {
        CardDescriptionPopup popup = new CardDescriptionPopup(context);
        int[] pos = calculatePosition(anchor, popup.getContentView());
        // Only the x offset is adjusted, by 50 pixels, before the popup is shown with TOP|END
        // gravity.
        pos[0] -= 50;
        popup.showAtLocation(anchor, Gravity.TOP | Gravity.END, pos[0], pos[1]);
        return popup;
    }

    public static CardDescriptionPopup showBelow(Context context, View anchor) {
        CardDescriptionPopup popup = new CardDescriptionPopup(context);
        int[] pos = calculatePosition(anchor, popup.getContentView());
        popup.showAtLocation(anchor, Gravity.TOP, pos[0], pos[1]);
        return popup;
    }

    /**
     * Returns {x, y} in screen pixels. The popup goes above the anchor when the space below it is
     * smaller than the measured popup height. For example, screen height 1920, anchor top 1700 and
     * anchor height 100 leave 120 pixels below, so a 200-pixel popup gets y = 1700 - 100 - 50 =
     * 1550, and x is half the popup width. Otherwise the popup sits directly under the anchor,
     * with x = screenWidth - popupWidth.
     */
    private static int[] calculatePosition(View anchor, View contentView) {
        int[] pointArr = new int[2];
        int[] anchorXy = new int[2];
        anchor.getLocationOnScreen(anchorXy);
        int anchorHeight = anchor.getHeight();
        int screenHeight = CardDescriptionPopup.getScreenHeight(anchor.getContext());
        int screenWidth = CardDescriptionPopup.getScreenWidth(anchor.getContext());
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();

        // 判断需要向上弹出还是向下弹出显示
        boolean isNeedShowUp = (screenHeight - anchorXy[1] - anchorHeight < popupHeight);
        if (isNeedShowUp) {
            pointArr[0] = popupWidth / 2;
            pointArr[1] = anchorXy[1] - popupHeight / 2 - anchor.getHeight() / 2;
        } else {
            pointArr[0] = screenWidth - popupWidth;
            pointArr[1] = anchorXy[1] + anchorHeight;
        }
        return pointArr;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}
