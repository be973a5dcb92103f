/*
 * Shows a share panel anchored to the bottom of the screen. The outer dialog object only forwards
 * show and dismiss to an inner AlertDialog that it builds in the constructor. reShape fills that
 * inner dialog with a layout whose GridView shows at most five items per row. It shows the dialog,
 * sets its content and window attributes, then hands the items and the column count to
 * Lt_DialogAdapter, which sizes each cell from that count.
 */
package com.lt.sharedialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.lt.factory.ResourceLoader;

import java.util.ArrayList;

public class Lt_Dialog extends AlertDialog {

	/**
	 * The dialog that is actually displayed; show and dismiss forward here rather than to this
	 * object's own window.
	 */
	private AlertDialog alertDialog;
	   private static final String  TAG = "LtShareSDK_Lt_Dialog";


	public Lt_Dialog(Activity context) {
		super(context);
		alertDialog = new AlertDialog.Builder(context).create();
		if (alertDialog.isShowing()) {
			alertDialog.cancel(); // 如果正在显示则取消显示
		}
	}

	@Override
	public void show() {
		alertDialog.show(); // 显示弹出框容器
	}


	@SuppressLint("InflateParams")
	public void reShape(Activity context, ArrayList<Lt_itemNode> itemNodeArray) {
		// Showing first means the custom view set below goes into an already created dialog; later
		// calls reuse the dialog that is showing.
		if (!alertDialog.isShowing()) {
			show();
		}
		// Example: 7 items give 5 columns in two rows and 3 items give 3; an empty list gives 0,
		// which the adapter treats as its default cell size of 60.
		int clumNum = itemNodeArray.size(); // 获取GridView中的item数量
		if (clumNum >= 5) {
			clumNum = 5; // GridView中的item数量最大为5个
		}
		// 获取自定义布局文件，根据布局文件创建View对象
		View view = LayoutInflater.from(context).inflate(ResourceLoader.getIdByName("layout", "lt_dialog"), null, false);
    if (view ==null){
    	    Log.i(TAG, "1");

    }else{
        Log.i(TAG, "2");

    }
		// 从上述view中通过GridView的id获取到GridView对象
		GridView gridView = view.findViewById(ResourceLoader.getIdByName("id", "lt_gridview"));
		if (gridView ==null){
      Log.i(TAG, "1");

		}else{
      Log.i(TAG, "2");

		}
		gridView.setNumColumns(clumNum); // 设置GridView横向一排展示item的个数
		alertDialog.setContentView(view); // 将上面得到的自定义布局数据设置为弹出框的展示内容
		Window window = alertDialog.getWindow(); // 获取弹出框的布局容器
		window.getDecorView().setPadding(0, 0, 0, 0); // 因为使用的自定义布局文件，所以弹出框布局容器四个角的间距设置为0
		WindowManager.LayoutParams lp = window.getAttributes(); // 获取弹出框布局容器的属性
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM; // 设置弹出框显示在布局容器的底部
		lp.windowAnimations = ResourceLoader.getIdByName("style","LT_pop_enter_exit_Theme");
		lp.screenOrientation = 0; // 设置屏幕方向为横屏状态
		window.setAttributes(lp); // 将上述属性设置到弹出框的容器中
		Lt_DialogAdapter adapter = new Lt_DialogAdapter(context, itemNodeArray, clumNum); // 创建GridView的适配器
		gridView.setAdapter(adapter); // 将适配器加载到GridView中
	}
	
	@Override
	public void dismiss() {
		alertDialog.dismiss(); // 取消弹窗显示
	}
	
}
