/*
 * Binds share items to GridView cells. Each cell shows an item's text and image resources, is
 * sized as a square from the column count, and calls the item's listener when a touch is released.
 * The cell size is computed once in the constructor from the screen width, so every cell uses the
 * same value.
 */
package com.lt.sharedialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lt.factory.ResourceLoader;

import java.util.ArrayList;

public class Lt_DialogAdapter extends BaseAdapter {

	private Activity context;
	private ArrayList<Lt_itemNode> itemArray;
	private int clumNum = 0;
	private int reShape_width;

	public Lt_DialogAdapter(Activity context, ArrayList<Lt_itemNode> itemArray, int clumNum) {
		this.itemArray = itemArray; // 获取item更新数据后的数组
		this.context = context;
		this.clumNum = clumNum;
		reShape_width = reShape(); // 获取item根据比例重新布局大小后的宽度和高度值
	}

	@Override
	public int getCount() { // 获取item元素的数量
		return itemArray.size();
	}

	@Override
	public Object getItem(int position) { // 获取当前item元素，参数表示item的位置
		return itemArray.get(position);
	}

	@Override
	public long getItemId(int position) { // 返回当前item元素的位置
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled convertView keeps its inflated layout, so only the text, image, size and
		// touch listener are rebound below; the new listener replaces the one set for the view's
		// previous item.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(ResourceLoader.getIdByName("layout", "lt_dialog_item"), null);
		}
		if (convertView != null) {
			final Lt_itemNode item = itemArray.get(position); // 获取对应位置上的item对象
			ImageButton imageBtn = convertView.findViewById(ResourceLoader.getIdByName("id", "lt_imageButton"));

			TextView text = convertView.findViewById(ResourceLoader.getIdByName("id", "lt_textView"));
			text.setText(context.getResources().getText(item.getTextId()));
			imageBtn.setBackground(context.getResources().getDrawable(item.getImageId()));
			android.view.ViewGroup.LayoutParams params = imageBtn.getLayoutParams();
			params.height = reShape_width;
			params.width = reShape_width;
			imageBtn.setLayoutParams(params);

			imageBtn.setOnTouchListener(new View.OnTouchListener() {

				@SuppressLint("ClickableViewAccessibility")
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						item.getListener().onclick(); // 在当前item对象上调用按钮对应的监听回调接口，触发onclick方法
						break;
					default:
						break;
					}
					// Returning false leaves the event unconsumed, so the button's own pressed and
					// click handling still run after onclick.
					return false;
				}
			});
		}
		return convertView;
	}

	/**
	 * Splits the screen width, less 20 for margins and 8 per column, evenly across the columns and
	 * caps the result at 120. Example: width 480 with 5 columns gives (460 - 40) / 5 = 84; width
	 * 1080 gives 204, which is capped to 120; a column count below 1 keeps 60.
	 */
	private int reShape() {
		int reShape_width = 60;
		int display_width = context.getWindowManager().getDefaultDisplay().getWidth();// 获取屏幕的宽
		if (clumNum < 1) {
			reShape_width = 60; // 默认初始宽高数值长度
		}
		if (clumNum >= 1) {
			display_width = display_width - 20; // 默认边距长度，以宽度为前提，设置其长度
			int leftGap = 8;
			reShape_width = (display_width - leftGap * clumNum) / clumNum; // 根据当前横向展示容器的总宽与边距大小，获取最佳尺寸大小，使其比例较像
			if (reShape_width > 120)
				reShape_width = 120; // 对不太协调的尺寸进行缩小
		}
		return reShape_width;
	}

}
