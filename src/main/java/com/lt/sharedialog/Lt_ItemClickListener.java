/*
 * Takes no arguments, so each item must capture whatever it needs itself.
 */
package com.lt.sharedialog;

/**
 * 分享弹框选项点击回调
 */
public interface Lt_ItemClickListener {
	void onclick();
}
