/*
 * Captures the given activity's window below the status bar, saves it as a JPEG in a folder on
 * external storage, adds it to the media store and reports the outcome to a ShotListener. A lazily
 * created singleton holds the activity and the listener set by shotScreen. shotScreen registers a
 * permission-result callback, then either captures at once or requests storage permissions. A
 * denied request leads to openAppDetails, whose dialog can request again or open the app's
 * settings screen. Once permission is settled, takeScreenshot calls shot and then
 * saveImageToGallery.
 */
package com.lt.shot;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import com.lt.innerinterface.ActivityCallbackAdapter;
import com.lt.outinterface.LtsSdkInterface;
import com.lt.outinterface.ShotListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LtsShotScreenFunction {


	/**
	 * Set by each shotScreen call and read later by takeScreenshot and openAppDetails, so a new
	 * call replaces the activity and listener of a pending one.
	 */
	private Activity activity;

	public static LtsShotScreenFunction instance = null;
	private ShotListener listener;
	private static final String TAG = "LtShareSDK_LtsShotScreenFunction";

	private LtsShotScreenFunction() {}

	public static LtsShotScreenFunction getInstance() {
		if (instance == null) {
			instance = new LtsShotScreenFunction();
		}
		return instance;
	}

	public void shotScreen(final Activity _this, ShotListener listener) {
		this.activity = _this;
		this.listener = listener;
		// Registered on every call; it handles request code 0, the code used by both permission
		// requests in this class.
		LtsSdkInterface.getInstance().setActivityCallBackListener(new ActivityCallbackAdapter() {

			@Override
			public void onRequestPermissionsResult(int requestCode, String permissions[], int[] results) {
				super.onRequestPermissionsResult(requestCode, permissions, results);
				switch (requestCode) {
				case 0: // Permissions request
					boolean are_all_perssions_granted = true; // 以标志位的状态标识全部权限是否被允许通过
					// An empty results array leaves the flag true, so the capture goes ahead.
					for (int cs : results) {
						if (cs != PackageManager.PERMISSION_GRANTED) {
							are_all_perssions_granted = false;
							break;
						}
					}
					if (are_all_perssions_granted) {
						takeScreenshot(); // 当权限申请全部通过的时候执行截屏操作
					} else {
						Log.i(TAG, "user forbid all permissions");
						openAppDetails(); // 打开系统APP设置权限的界面
					}
					break;
				default:
					break;
				}
			}
		});


		if (Build.VERSION.SDK_INT < 23) {
			Log.i(TAG, "shot in less 23");
			takeScreenshot(); // 当android系统版本低于23的情况下，直接执行截屏操作
		} else if (ContextCompat.checkSelfPermission(_this, Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(_this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
						!= PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(_this, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
						!= PackageManager.PERMISSION_GRANTED // 删除或者更改SD卡上的内容，获取机身和Sd卡的总容量与剩余容量
				&& ContextCompat.checkSelfPermission(_this, Manifest.permission.MOUNT_FORMAT_FILESYSTEMS)
						!= PackageManager.PERMISSION_GRANTED) { // 格式化机身以及SD卡
			// This branch is taken only when none of the four permissions is granted; if any one
			// is granted, the else branch captures without asking. Only read and write storage are
			// requested.
			Log.i(TAG, "shot in more or equal 23");
			ActivityCompat.requestPermissions(_this,
					new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE },
					0);
		} else {
			Log.i(TAG, "shot in more or equal 23,but have all permission");
			takeScreenshot(); // 当权限都存在的情况下，执行截屏操作
		}

	}

	private Bitmap shot(Activity context) { // 截屏具体实现函数方法，获取整个界面展示的矩形格式的图片，返回为Bitmap对象
		View decorView = context.getWindow().getDecorView(); // 获取窗口对象，并获取窗口上层父组件视图Window对象
		decorView.buildDrawingCache(); //Window获取当前视图的缓存图片
		Rect frame = new Rect(); 
		decorView.getWindowVisibleDisplayFrame(frame); //获得可以展示界面的矩形边框
		// Example: a frame.top of 72 on a display 1920 high gives a bitmap 1848 pixels high,
		// starting at row 72 of the drawing cache.
		int statusBarHeight = frame.top; //获取状态栏高度

		Display display = context.getWindowManager().getDefaultDisplay(); // 获取窗口对象Window，而后获取展示界面对象Display
		int width = display.getWidth(); // 获取展示对象的宽
		int height = display.getHeight(); // 获取展示对象的高

		decorView.setDrawingCacheEnabled(true); // 设置绘制缓存对象
		Bitmap bitmap = Bitmap.createBitmap(decorView.getDrawingCache(), 0, statusBarHeight, width,
				height - statusBarHeight); //截取状态栏以下、窗口显示对象的部分，获取它的图片拷贝

		decorView.destroyDrawingCache(); // 摧毁当前绘制缓存对象
		return bitmap;
	}

	public static void saveImageToGallery(Activity context, Bitmap bmp) {

		// 首先保存到自己App的文件夹中
		File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "LTsSharePictures"); // 创建分享图片的保存目录对象
		if (!appDir.exists()) { // 判断是否存在图片保存目录
			appDir.mkdirs(); // 创建上述图片保存目录
		}
		// File names have one-second resolution, so two saves within the same second write to the
		// same file name.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss"); // 获取对应的时间标签
		Date date = new Date(System.currentTimeMillis());
		String fileName = sdf.format(date) + ".jpg"; // 获取保存时候的图片名字
		File file = new File(appDir, fileName); // 创建保存图片对应的File对象
		try {
			FileOutputStream fos = new FileOutputStream(file); // 获取当前图片File对象的数据输出流
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos); // 将图片变量数据压缩成JPEG格式保存在之前的数据流之中
			fos.flush(); // 数据流更新，确保把数据流中全部数据全部被加载完全
			fos.close(); // 关闭数据流
		} catch (FileNotFoundException e) {
			// Errors here are printed and rethrown unchecked, so the gallery insert and the scan are skipped.
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		// 其次把文件插入到系统图库
		try {
			// Reached only after the file is written; a failure here is printed, and the scan
			// broadcast is still sent.
			MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// 最后通知图库更新
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + appDir)));

	}

	/**
	 * saveImageToGallery rethrows its file save errors unchecked, so they reach
	 * fail. On success both complete overloads are called, the plain one first.
	 */
	private void takeScreenshot() {
		Bitmap bmp = shot(activity); // 获取当前窗口界面显示的图片，并返回得到其Bitmap图片格式对象
		// A null capture reports failure without touching storage.
		if (bmp == null) {
			listener.fail(-1, "截屏失败"); // 调用失败回调监听器
		} else {
			try {
				saveImageToGallery(activity, bmp); // 调用保存图片拷贝到图库文件夹中
			} catch (Exception e) {
			  listener.fail(-1, "截屏保存失败"+e); // 调用失败回调监听器
				e.printStackTrace();
				return;
			}
			listener.complete(0, "截屏成功"); // 调用完成回调监听器
			listener.complete(bmp, 0, "截屏成功"); // 调用带截图的完成回调监听器
		}
	}

	private void openAppDetails() {
		Runnable showDialog = new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity); // 创建弹出框
				builder.setMessage(" 截屏需要访问“外部存储器”，请授予！");
				builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Asks again only when the system would still show a rationale for both
						// permissions, using code 0 so the result returns to the callback
						// registered in shotScreen; otherwise it sends the user to the app's
						// settings screen.
						if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
								Manifest.permission.READ_EXTERNAL_STORAGE)
								&& ActivityCompat.shouldShowRequestPermissionRationale(activity,
										Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							ActivityCompat.requestPermissions(activity,
									new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
											Manifest.permission.WRITE_EXTERNAL_STORAGE },
									0); // 再次请求用户添加上述对应的存储数据访问权限，即请求0
						} else {
							Toast.makeText(activity, "外部存储器权限已被禁止", Toast.LENGTH_SHORT).show();
							Intent intent = new Intent(); // 创建Intent以启动应用APP详情设置界面（直接修改权限）
							intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS); // 添加对应的Intent标签
							Uri uri = Uri.fromParts("package", activity.getPackageName(), null); // 设置数据模式
							intent.setData(uri); // 将该数据载入Intent中
							activity.startActivity(intent); // 启动上述Intent
						}
					}
				});
				builder.setNegativeButton("取消", null);
				builder.show();
			}
		};
		// The dialog is posted to the UI thread, so openAppDetails can be called from any thread.
		activity.runOnUiThread(showDialog); // 在UI线程中显示上述弹出框
	}


}
