/*
 * Fixed after construction: the three values given to the constructor are private, have no setters
 * and are only read back through getters.
 */
package com.lt.sharedialog;

/**
 * 分享弹框的一个选项：文字资源、图标资源、点击回调
 */
public class Lt_itemNode {
	private int textId;
	private int imageId;
	private Lt_ItemClickListener listener;

	public Lt_itemNode(int textId, int imageId, Lt_ItemClickListener listener) {
		this.textId = textId;
		this.imageId = imageId;
		this.listener = listener;
	}

	public int getTextId() {
		return textId;
	}

	public int getImageId() {
		return imageId;
	}

	public Lt_ItemClickListener getListener() {
		return listener;
	}
}
