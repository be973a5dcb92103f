/*
 * One callback that reports how initialization ended, as a code and a message.
 */
package com.lt.outinterface;

/**
 * 初始化结果回调
 */
public interface InitListener {
	void complete(int code, String msg);
}
