/*
 * One-method callback that delivers the combined image's path and its share style.
 */
package com.lt.innerinterface;

/**
 * 二维码合成图片回调，type 为分享样式
 */
public interface IQR_CodeListener {
	void onQR_CodeResultCallBack(String tempImgPath, int type);
}
