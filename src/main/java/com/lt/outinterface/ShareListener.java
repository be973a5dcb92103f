package com.lt.outinterface;

/**
 * 分享结果回调：code 0 成功，-2 取消，-1 失败
 */
public interface ShareListener {
	void complete(int code, String msg);

	void fail(int code, String msg);

	void cancle(int code, String msg);
}
