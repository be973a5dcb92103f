/*
 * Builds a QR-code share image on a worker thread and reports where it was saved. The worker
 * decodes a local background image, optionally downloads a center icon, and encodes the QR matrix
 * with ZXing into a bitmap in a chosen color with white or transparent gaps. It draws the icon
 * scaled into the middle, composites the code onto the background at a given offset and writes a
 * JPEG to the external storage root. The saved path, or null on any failure, goes to the
 * registered IQR_CodeListener on the main thread together with the share style.
 * create_QRCodeImgLocalPath itself returns null right away.
 */
package com.lt.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lt.innerinterface.IQR_CodeListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

public class LTCreateQRBitmapUtil {
	private static final String TAG = "LtShareSDK_LTCreateQRBitmapUtil";
	private static LTCreateQRBitmapUtil instance;
	private IQR_CodeListener listener;

	// 生成之后的保存路径
	private String imgLocaPath;

	/**
	 * Set on each call and read only when the Handler delivers the result, so overlapping calls
	 * all report the style of the most recent call.
	 */
	private int shareStyle;
	// 自定义回调
	private IQR_CodeListener iqr_CodeListener;
	// Handler
	private Handler handler = new Handler(Looper.getMainLooper()) {
		// The Handler runs on the main looper, so the listener is always called on the main
		// thread.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg != null) {
				// If no listener has been registered, the result is dropped.
				if (iqr_CodeListener != null) {
					iqr_CodeListener.onQR_CodeResultCallBack((String) msg.obj, shareStyle);
				}
			}
		}
	};

	private LTCreateQRBitmapUtil() {
		// A trailing slash is added so the file name can be appended directly in saveFile.
		imgLocaPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

	}

	public static LTCreateQRBitmapUtil getInstance() {
		if (instance == null) {
			instance = new LTCreateQRBitmapUtil();
		}
		return instance;
	}

	/**
	 * 初始化 IQR_CodeListener
	 * 
	 * @param listener
	 */
	public void setIQR_CodeListener(IQR_CodeListener listener) {
		this.iqr_CodeListener = listener;
	}

	/**
	 * 二维码生成核心方法
	 * 
	 * @param bgImgPath
	 *            背景图片的本地路径
	 * @param qr_code
	 *            二维码的内容
	 * @param iconUrl
	 *            二维码中间的icon
	 * @param widthHeight
	 *            生成的二维码图片的宽高
	 * @param qRCodeLeft
	 *            二维码图片距离背景图片左边的距离
	 * @param qRCodeTop
	 *            二维码图片距离背景图片顶部的距离
	 * @param r
	 *            二维码像素的颜色
	 * @param g
	 * @param b
	 * @param isShowbg
	 *            true为二维码的底色为白色，false为二维码背景透明
	 * @param style
	 *            分享样式，随结果一起回调
	 * @return 始终为null，结果通过IQR_CodeListener回调
	 */
	public String create_QRCodeImgLocalPath(final String bgImgPath, final String qr_code, final String iconUrl, final int widthHeight, final int qRCodeLeft, final int qRCodeTop, final int r, final int g, final int b, final Boolean isShowbg, int style) {
		// The style is kept in a field instead of being captured by the Runnable, which is why it
		// is shared across calls.
		this.shareStyle = style;
		new Thread(new Runnable() {

			@Override
			public void run() {
				// This stays null unless decoding, encoding, compositing and saving all succeed,
				// so a null result covers every failure.
				String localPath = null;
				// 生成背景图片本地路径的bitmap对象
				Bitmap bgImgBitmap = null;
				// An empty background path leaves bgImgBitmap null, which later skips compositing
				// and gives a null result.
				if (!TextUtils.isEmpty(bgImgPath)) {
					Log.i(TAG, "1.开始生成本地图片的Bitmap对象！！！！！！");
					Log.e(TAG, "bgImgPath: " + bgImgPath);
					bgImgBitmap = decodeBitmapByPath(bgImgPath);
				} else {
					Log.i(TAG, "1.生成二维码的本地图片路径为空！！！！！");
				}
				Bitmap iconBitmap = null;
				// The icon is optional. Without it, the QR code is produced with no center logo.
				if (!TextUtils.isEmpty(iconUrl)) {
					Log.i(TAG, "2.开始生成icon的Bitmap对象！！！！！！");
					iconBitmap = decodeUriAsBitmapFromNet(iconUrl);
				} else {
					Log.i(TAG, "2.二维码中icon的url为空！！！！！");
				}
				Bitmap qrImgBitmap = null;
				// 生成二维码的bitmap对象
				if (!TextUtils.isEmpty(qr_code)) {
					try {
						Log.i(TAG, "3.开始合成二维码图片！！！！！！");
						// widthHeight is passed as both width and height, so the code is always
						// square.
						qrImgBitmap = makeQRImageLogo(iconBitmap, qr_code, widthHeight, widthHeight, r, g, b, isShowbg);
					} catch (WriterException e) {
						Log.i(TAG, "3.生成二维码图片发生异常！！！！！");
						e.printStackTrace();
					}
				} else {
					Log.i(TAG, "3.加载二维码内容为空或者 icon为空！！！！！");
				}
				Bitmap bitmap = null;
				// 背景图片和二维码图片都不为空时才合成
				if (bgImgBitmap != null && qrImgBitmap != null) {
					Log.i(TAG, "4.开始将二维码图片和背景图片合成！！！！！！");
					bitmap = addBackground(qrImgBitmap, bgImgBitmap, qRCodeLeft, qRCodeTop);
				} else {
					Log.i(TAG, "4.背景图或者二维码图片为空！！！！！");
				}

				// 如果合成的图片不为空，则存储并返回本地地址
				if (bitmap != null) {
					try {
						Log.i(TAG, "5.开始存储合成后的图片！！！！！！");
						// The name is fixed, so each successful run overwrites the previous image.
						String fileName = "QR_share.jpg";
						localPath = saveFile(bitmap, fileName);
					} catch (Exception e) {
						Log.i(TAG, "5.存储合成后的图片发生异常！！！！！");
						e.printStackTrace();
					}
				} else {
					Log.i(TAG, "5.合成后的图片为空！！！！！！");
				}

				// The message is sent in every case, including failures, so the listener always
				// hears back once per call.
				Message msg = new Message();
				msg.obj = localPath;
				handler.sendMessage(msg);

				if (bgImgBitmap != null && iconBitmap != null && qrImgBitmap != null && bitmap != null) {
					// bitmap 回收
					bgImgBitmap.recycle();
					iconBitmap.recycle();
					qrImgBitmap.recycle();
					bitmap.recycle();
				}
			}
		}).start();
		return null;
	}

	/**
	 * 保存图片
	 * 
	 * @param bitmap
	 * @param fileName
	 * @return 图片的本地路径，文件不存在时为null
	 * @throws Exception
	 */
	private String saveFile(Bitmap bitmap, String fileName) throws Exception {
		// This is set only when the file exists after writing.
		String localPath = null;
		Log.i(TAG, "imgLocalPath : " + imgLocaPath);
		File lfile = new File(imgLocaPath);
		// mkdir creates only the last directory level.
		if (!lfile.exists()) {
			lfile.mkdir();
		}
		File file = new File(imgLocaPath + fileName);
		Log.i(TAG, "fileName : " + fileName);
		BufferedOutputStream outputStream = null;
		try {
			outputStream = new BufferedOutputStream(new FileOutputStream(file));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
			outputStream.flush();
		} catch (Exception e) {
			throw e;
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					throw e;
				}
			}
			// This runs in finally. When an exception is rethrown, the path is still computed here
			// but is never returned.
			if (file.exists()) {
				// 本地图片路径
				localPath = imgLocaPath + fileName;
			}
		}
		return localPath;
	}

	/**
	 * 返回网络图片的bitmap对象
	 * 
	 * @param url
	 *            地址是 应该是一个网络地址
	 * @return 图片的bitmap，失败时为null
	 */
	private Bitmap decodeUriAsBitmapFromNet(String url) {
		// Returns null for a malformed URL, or when the stream does not decode as an image.
		Bitmap bitmap = null;
		URL imgurl = null;
		try {
			imgurl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return bitmap;
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) imgurl.openConnection();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		try {
			// 得到本地连接
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();// 获得图片的数据流
			bitmap = BitmapFactory.decodeStream(is);// 读取图片

			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * 生成二维码图片
	 * 
	 * @param logoBp
	 *            二维码中间的logo图片
	 * @param contents
	 *            二维码的内容
	 * @param qr_codeWidth
	 *            生成的二维码的宽
	 * @param qr_codeHeight
	 *            生成的二维码的高
	 * @param r
	 *            二维码像素的颜色
	 * @param g
	 * @param b
	 * @param isShowbg
	 *            true为二维码的底色为白色，false为二维码背景透明
	 * @return 二维码的Bitmap
	 * @throws WriterException
	 */

	public Bitmap makeQRImageLogo(Bitmap logoBp, String contents, int qr_codeWidth, int qr_codeHeight, int r, int g, int b, Boolean isShowbg) throws WriterException {
		try {
			// 设置二维码参数
			Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
			// Level H error correction lets the code stay readable while the center logo covers
			// part of it.
			hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 设置二维码容错率
			// The quiet-zone border is 2 modules wide.
			hst.put(EncodeHintType.MARGIN, 2); // 设置二维码边框大小
			hst.put(EncodeHintType.MAX_SIZE, 350);
			hst.put(EncodeHintType.MIN_SIZE, 100);

			// The matrix is scaled to the requested pixel size, so get(x, y) can be read once per
			// output pixel.
			BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, qr_codeWidth, qr_codeHeight, hst);

			// 像素数组
			int pixels[] = new int[qr_codeWidth * qr_codeHeight];

			// Pixels are stored row by row at index y * width + x. For example, with width 300 the
			// pixel (5, 2) lands at 605.
			for (int y = 0; y < qr_codeHeight; y++) {
				for (int x = 0; x < qr_codeWidth; x++) {
					// 获取比特矩阵信息
					if (matrix.get(x, y)) {
						pixels[y * qr_codeWidth + x] = Color.rgb(r, g, b);
					} else {
						// isShowbg is a Boolean and is unboxed here, so passing null throws
						// NullPointerException.
						if (isShowbg) {
							pixels[y * qr_codeWidth + x] = Color.WHITE;
						} else {
							pixels[y * qr_codeWidth + x] = Color.TRANSPARENT;
						}

					}
				}
			}

			// ARGB_8888 keeps the alpha channel needed for transparent gaps.
			Bitmap bitmap = Bitmap.createBitmap(qr_codeWidth, qr_codeHeight, Bitmap.Config.ARGB_8888);

			bitmap.setPixels(pixels, 0, qr_codeWidth, 0, 0, qr_codeWidth, qr_codeHeight);

			if (logoBp != null) {
				// 获取图片的宽高
				int width = logoBp.getWidth();
				int height = logoBp.getHeight();

				if (qr_codeWidth == 0 || qr_codeHeight == 0) {
					return null;
				}

				// A logo with zero width or height is skipped, and the plain QR code is returned.
				if (width == 0 || height == 0) {
					return bitmap;
				}

				// logo大小为二维码整体大小的1/5
				float scaleFactor = qr_codeWidth * 1.0f / 5 / width;
				// The scale factor is qrWidth / 5 / logoWidth. For example, a width of 300 with a
				// logo 120 wide gives 0.5. The logo is first placed centered at (90, 90) to (210,
				// 210), and scaling about the center (150, 150) shrinks it to (120, 120) to (180,
				// 180). That makes it 60 pixels wide, one fifth of the code, and still centered.
				try {
					Canvas canvas = new Canvas(bitmap);
					canvas.drawBitmap(bitmap, 0, 0, null);
					canvas.scale(scaleFactor, scaleFactor, qr_codeWidth / 2, qr_codeHeight / 2);
					canvas.drawBitmap(logoBp, (qr_codeWidth - width) / 2, (qr_codeHeight - height) / 2, null);

					canvas.save(Canvas.ALL_SAVE_FLAG);
					canvas.restore();

					return bitmap;
				} catch (Exception e) {
					// A drawing failure falls through to the final return and yields null.
					bitmap = null;
					e.getStackTrace();
				}
			}

			// 没有logo时直接返回二维码
			return bitmap;
		} catch (WriterException e) {
			// An encoding failure yields null instead of propagating, so the caller sees no QR
			// bitmap and skips compositing.
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * 将二维码图片和背景图片合成
	 * 
	 * @param qrImgBitmap
	 * @param bgImgBitmap
	 * @param qRCodeLeft
	 *            二维码图片到背景图左侧的距离
	 * @param qRCodeTop
	 *            二维码图片到背景图顶部的距离
	 * @return 合成后的bitmap
	 */
	private Bitmap addBackground(Bitmap qrImgBitmap, Bitmap bgImgBitmap, int qRCodeLeft, int qRCodeTop) {

		// The output takes the background's size, and the code is drawn at the given offset with
		// anything past the edges clipped. For example, a 300-pixel code at left 210 and top 800
		// on a 720x1280 background covers x from 210 to 510 and y from 800 to 1100.
		int bgWidth = bgImgBitmap.getWidth();
		int bgHeight = bgImgBitmap.getHeight();
		int qrWidth = qrImgBitmap.getWidth();
		int qrHeight = qrImgBitmap.getHeight();
		Bitmap b = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		c.drawBitmap(bgImgBitmap, 0, 0, null);
		c.drawBitmap(qrImgBitmap, qRCodeLeft, qRCodeTop, null);
		c.save(Canvas.ALL_SAVE_FLAG);
		c.restore();
		return b;
	}

	/**
	 * Returns null when the file cannot be decoded, which leaves the result path null.
	 */
	private Bitmap decodeBitmapByPath(String bitmapPath) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		return BitmapFactory.decodeFile(bitmapPath);
	}
}
