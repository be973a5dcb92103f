/*
 * The two complete overloads carry either a status alone or the captured bitmap as well; fail
 * reports an error.
 */
package com.lt.outinterface;

import android.graphics.Bitmap;

/**
 * 截屏结果回调
 */
public interface ShotListener {
	void complete(int code, String msg);

	void complete(Bitmap bitmap, int code, String msg);

	void fail(int code, String msg);
}
