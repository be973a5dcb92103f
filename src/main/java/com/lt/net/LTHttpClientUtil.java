/*
 * Provides blocking HTTP GET and POST helpers that return the response body as a string, or null
 * on any failure. It also offers an asynchronous image download that decodes a URL into a Bitmap,
 * writes it as JPEG to external storage and passes the saved path to a registered callback. The
 * singleton holds that callback and the save directory, so the callback should be set before the
 * background thread reaches the callback step. Errors in the static requests are swallowed; errors
 * in the image flow report state 7 to LtsSdkInterface.
 */
package com.lt.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.lt.innerinterface.OnResultCallBack;
import com.lt.outinterface.LtsSdkInterface;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProxySelector;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class LTHttpClientUtil {
	private static final String TAG = "LtShareSDK_"
			+ LTHttpClientUtil.class.getSimpleName();
	/**
	 * Created lazily on the first getInstance call.
	 */
	private static LTHttpClientUtil instance = null;
	private OnResultCallBack onResultCallBack;
	/**
	 * Root of external storage with a trailing slash, so saveFile can append a file name directly.
	 */
	private String imgLocaPath = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/";

	public void setOnResultCallBack(OnResultCallBack onResultCallBack) {
		this.onResultCallBack = onResultCallBack;
	}

	private LTHttpClientUtil() {
	}

	public static LTHttpClientUtil getInstance() {
		if (instance == null) {
			instance = new LTHttpClientUtil();
		}
		return instance;
	}

	/**
	 * 与 HttpURLConnection 一样按系统代理设置（http.proxyHost / http.proxyPort）连接
	 */
	private static HttpClient newHttpClient() {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		httpClient.setRoutePlanner(new ProxySelectorRoutePlanner(
				httpClient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
		return httpClient;
	}

	/**
	 * @param urlPath
	 * @return String
	 */
	public static String HttpGetRequest(String urlPath) {
		String result = null;
		HttpClient httpClient = newHttpClient();
		// Only the connect timeout is set, to 4 seconds; no read timeout is configured here.
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 4000);
		HttpGet httpGet = new HttpGet(urlPath);
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			if (httpResponse == null)
				return null;
			if (!(httpResponse instanceof Exception)) {
				result = EntityUtils.toString(httpResponse.getEntity());

			}
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}
		return result;
	}

	/**
	 * @param urlPath
	 * @param paramsList
	 * @return String
	 */
	public static String HttpPostRequest(String urlPath,
			List<? extends NameValuePair> paramsList) {
		String result = null;
		HttpClient httpClient = newHttpClient();
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 6000);
		HttpPost httpGet = new HttpPost(urlPath);
		HttpResponse httpResponse;
		// A null parameter list skips the request entirely, so the method returns null.
		if (paramsList != null) {
			try {

				// Form-encodes the pairs as UTF-8; for example, a=1 and b="x y" become a=1&b=x+y.
				httpGet.setEntity(new UrlEncodedFormEntity(paramsList, "UTF-8"));
				httpResponse = httpClient.execute(httpGet);
				if (httpResponse == null)
					return null;
				if (!(httpResponse instanceof Exception)) {
					result = EntityUtils.toString(httpResponse.getEntity());
				}
			} catch (ClientProtocolException e) {
			} catch (IOException e) {
			}
		}

		return result;
	}

	/**
	 * 通过图片URL下载图片，并保存路径到onResultCallBack中
	 * 
	 * @param urlPath
	 */
	public void getImgLocaPath(final String urlPath) {
		// Network and disk work run on a new thread, and the callback is invoked on that same
		// background thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// A non-200 response or undecodable data yields null here, and the next line
					// then throws into the catch block below.
					Bitmap bitmap = getBitmap(urlPath);
					Log.i(TAG, "LTHttpClientUtil--> bitmap.size:"+bitmap.getByteCount());
					Log.i(TAG, "LTHttpClientUtil starts save img to local!");
					// Each download writes to the same share.jpg, so only the latest image is
					// kept.
					String path = saveFile(bitmap, "share.jpg");
					Log.i(TAG, "LTHttpClientUtil-->The local img path:"+path);
					if(onResultCallBack!=null)
						onResultCallBack.onResultCallBack(path);
					else
						Log.i(TAG, "onResultCallBack is null!!!");
				} catch (Exception e) {
					// Any failure in download, decode or save reports flag true with code 7
					// instead of invoking the callback.
					LtsSdkInterface.getInstance().setsharePoolState(true, 7);
				}
			}
		}).start();

	}

	/**
	 * 根据图片URL下载图片
	 * 
	 * @param urlPath
	 * @return
	 * @throws IOException
	 */
	private static Bitmap getBitmap(String urlPath) throws IOException {
		Bitmap bitmap = null;
		Log.i(TAG, "LTHttpClientUtil starts download img by URL!");
		URL url = new URL(urlPath);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(5000);
		conn.setRequestMethod("GET");
		// Only HTTP 200 is decoded; any other status returns null.
		if (conn.getResponseCode() == 200) {
			InputStream is = conn.getInputStream();
			// decodeStream returns null when the bytes are not a decodable image.
			bitmap = BitmapFactory.decodeStream(is);
			Log.i(TAG, "bitmap.size:"+bitmap.getByteCount());
		}
		return bitmap;
	}

	/**
	 * 将图片存放到SDCard中
	 * 
	 * @param bitmap
	 */
	private String saveFile(Bitmap bitmap, String fileName) throws Exception {
		Log.i(TAG, "imgLocalPath : " + imgLocaPath);
		File imgFile = new File(imgLocaPath);
		// mkdir creates only the last directory level, and its result is not checked.
		if (!imgFile.exists()) {
			imgFile.mkdir();
		}
		File picPath = new File(imgLocaPath + fileName);
		Log.i(TAG, "fileName : " + fileName);
		BufferedOutputStream bfos = null;
		try {
			bfos = new BufferedOutputStream(new FileOutputStream(picPath));
			// JPEG quality 80 on the 0 to 100 scale.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bfos);// 把数据写入文件
			bfos.flush();
		} catch (Exception e) {
			throw e;
		} finally {
			try {
				if (bfos != null) {
					bfos.close();
				}
			} catch (IOException e) {
				throw e;
			}
		}
		// The path string is returned only if the file exists after writing.
		if(picPath.exists()){
			return imgLocaPath + fileName;
		}else{
			return null;
		}
	}
}
