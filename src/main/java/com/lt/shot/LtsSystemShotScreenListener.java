/*
 * Watches the internal and external image tables of the media store and, on each change, reads
 * only the newest row to decide whether it is a fresh screenshot. startListen creates and
 * registers the two observers, whose callbacks run on the main looper through the shared handler.
 * stopListen unregisters them and drops the listener. lastPath is shared by both observers, so the
 * same path is not reported twice in a row.
 */
package com.lt.shot;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

/**
 * 系统截屏监听：观察媒体库图片的新增，新图片路径含截屏关键字且刚刚加入时回调其路径
 */
public class LtsSystemShotScreenListener {
	private static final String TAG = "LtShareSDK_LtsSystemShotScreenListener";
	private static final String[] KEYWORDS = { "screenshot", "screen_shot", "screen-shot", "screen shot",
			"screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
			"screen-cap", "screen cap", "截屏" };
	private static final String[] PROJECTION = { MediaStore.Images.ImageColumns.DATA,
			MediaStore.Images.ImageColumns.DATE_ADDED };
	// 只认距现在 10 秒内加入媒体库的图片
	private static final long MAX_AGE_MS = 10 * 1000;

	public interface OnScreenShotListener {
		void onShot(String imagePath);
	}

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnScreenShotListener listener;
	private ContentObserver internalObserver;
	private ContentObserver externalObserver;
	private String lastPath;

	private LtsSystemShotScreenListener(Context context) {
		// Holds the application context, so this object never keeps the caller's Activity alive.
		this.context = context.getApplicationContext();
	}

	public static LtsSystemShotScreenListener newInstance(Context context) {
		return new LtsSystemShotScreenListener(context);
	}

	public void startListen(OnScreenShotListener listener) {
		this.listener = listener;
		ContentResolver resolver = context.getContentResolver();
		internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
		externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Passing true for notifyForDescendants means changes under the table's child URIs also
		// fire the observer.
		resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
		resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
	}

	public void stopListen() {
		ContentResolver resolver = context.getContentResolver();
		if (internalObserver != null) {
			resolver.unregisterContentObserver(internalObserver);
			internalObserver = null;
		}
		if (externalObserver != null) {
			resolver.unregisterContentObserver(externalObserver);
			externalObserver = null;
		}
		listener = null;
	}

	private void handleMediaChange(Uri uri) {
		Cursor cursor = null;
		try {
			// Sorting by DATE_ADDED descending puts the latest image first, and only that row is
			// read.
			cursor = context.getContentResolver().query(uri, PROJECTION, null, null,
					MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
			if (cursor == null || !cursor.moveToFirst()) {
				return;
			}
			String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
			// DATE_ADDED is in seconds, so multiplying by 1000 gives milliseconds comparable with
			// currentTimeMillis; for example, 5 s becomes 5000 ms.
			long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED)) * 1000;
			// A second change event for the same image, whether from the other table or a later
			// update, is dropped by the lastPath check.
			if (isScreenShot(path, dateAdded) && !path.equals(lastPath)) {
				lastPath = path;
				Log.i(TAG, "screen shot: " + path);
				if (listener != null) {
					listener.onShot(path);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private boolean isScreenShot(String path, long dateAdded) {
		// Math.abs also rejects rows stamped more than 10 s in the future. An image added 4 s ago
		// passes; one added 12 s ago fails.
		if (TextUtils.isEmpty(path) || Math.abs(System.currentTimeMillis() - dateAdded) > MAX_AGE_MS) {
			return false;
		}
		String lower = path.toLowerCase();
		for (String keyword : KEYWORDS) {
			if (lower.contains(keyword)) {
				return true;
			}
		}
		return false;
	}

	private class MediaObserver extends ContentObserver {
		private final Uri uri;

		MediaObserver(Uri uri) {
			// The main-thread handler makes onChange, and with it the query and the listener call,
			// run on the main thread.
			super(handler);
			this.uri = uri;
		}

		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			handleMediaChange(uri);
		}
	}
}
