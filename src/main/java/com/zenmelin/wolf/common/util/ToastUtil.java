/*
 * Shows custom-layout toasts at three screen positions through static methods that share one
 * application context, one layout id and the current Toast. resetLayout must run before the show
 * methods, since they build the toast from appContext; only showShort checks it for null. Each
 * show cancels the previous toast first so only the latest stays visible. It then inflates the
 * layout and puts the text into its "message" view.
 */
package com.zenmelin.wolf.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmelin.wolf.common.ResourceHelper;

public class ToastUtil {
    private static Context appContext;
    private static Toast toast;
    /**
     * -1 selects the layout named layout_toast_notification; any other value is used directly as a
     * layout resource id.
     */
    private static int layoutId;
    private static ToastUtil instance;

    private ToastUtil() {
    }

    public void init(Context context, int id) {
        layoutId = id;
        // Only the application context is kept, so the static field does not hold on to an
        // Activity.
        appContext = context.getApplicationContext();
    }

    public static void resetLayout(Context context){
        getInstance().init(context, -1);
    }

    private static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    /**
     * The context argument is not used; the toast is built from appContext and placed 60 dp above
     * the screen centre, since the negative offset moves it up.
     */
    public static void showCenter(Context context, String message) {
        cancel(context);
        toast = Toast.makeText(appContext, "", Toast.LENGTH_LONG);
        int offsetY = DensityUtil.dp2px(appContext, -60.0F);
        toast.setGravity(Gravity.CENTER, 0, offsetY);
        LayoutInflater inflater = (LayoutInflater) appContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(layoutId == -1? ResourceHelper.getLayoutId("layout_toast_notification") : layoutId, null);
        TextView tv = v.findViewById(ResourceHelper.getIdId("message"));
        tv.setText(message);
        toast.setView(v);
        toast.show();
    }

    public static void show(String message) {
        showCenter(null, message);
    }

    // The names other screens call show by.
    public static void show3(String message) {
        show(message);
    }

    public static void toast(String message) {
        show(message);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showUpper(String message) {
        showUpperToast(message);
    }

    public static void showBottom(String message) {
        showBottomToast(message);
    }

    /**
     * The context argument is ignored; this cancels whichever toast was shown last.
     */
    public static void cancel(Context c) {
        getInstance().cancelCurrent();
    }

    public static void dismiss(Context c) {
        getInstance().dismissCurrent();
    }

    private static void showUpperToast(String text) {
        cancel(appContext);
        // A quarter of the screen height: on a 1920-pixel-high screen the offset is 480, negated
        // below to move the toast that far above centre.
        int offsetY = DensityUtil.getScreenHeight(appContext) / 4;
        toast = Toast.makeText(appContext, "", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, -offsetY);

        LayoutInflater inflater = (LayoutInflater) appContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(layoutId == -1? ResourceHelper.getLayoutId("layout_toast_notification") : layoutId, null);
        TextView tv = v.findViewById(ResourceHelper.getIdId("message"));
        tv.setText(text);
        toast.setView(v);
        toast.show();
    }

    private static void showBottomToast(String text) {
        cancel(appContext);
        toast = Toast.makeText(appContext, "", Toast.LENGTH_LONG);
        int offsetY = DensityUtil.dp2px(appContext, 140.0F);
        // With BOTTOM gravity a positive y offset lifts the toast 140 dp from the bottom edge.
        toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM, 0, offsetY);
        LayoutInflater inflater = (LayoutInflater) appContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(layoutId == -1? ResourceHelper.getLayoutId("layout_toast_notification") : layoutId, null);
        TextView tv = v.findViewById(ResourceHelper.getIdId("message"));
        tv.setText(text);
        toast.setView(v);
        toast.show();
    }

    @SuppressLint("ShowToast") public void cancelCurrent() {
        if (toast != null) toast.cancel();
    }

    public void dismissCurrent() {
        cancelCurrent();
    }

    /**
     * @param message 提示信息
     */
    public static void showShort(String message){
        // Plain system toast with no custom layout and no cancel of the previous one; nothing is
        // shown before resetLayout has set appContext.
        if(appContext != null){
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        }
    }
}
