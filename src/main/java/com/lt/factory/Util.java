/*
 * A single static helper that turns a Bitmap into an in-memory byte array.
 */
package com.lt.factory;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {
	/**
	 * Bitmap 压缩为 PNG 字节数组，needRecycle 时用完即回收
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			// This runs only after compress has written every byte, and the caller must not use
			// bmp afterwards.
			bmp.recycle();
		}
		return output.toByteArray();
	}
}
