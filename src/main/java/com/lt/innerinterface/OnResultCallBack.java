/*
 * The two overloads split the results: the fetched task with its share listener, or a local image
 * path.
 */
package com.lt.innerinterface;

import com.lt.bean.ShareContent;
import com.lt.outinterface.ShareListener;

/**
 * 母包分享任务回调：任务内容获取成功、任务图片下载完成
 */
public interface OnResultCallBack {
	void onResultCallBack(ShareContent shareContent, ShareListener shareListener);

	void onResultCallBack(String imgLocalPath);
}
