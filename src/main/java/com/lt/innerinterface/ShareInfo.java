package com.lt.innerinterface;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

/**
 * 
 * @see <br/>
 * 1. 分享类型 {@link ShareType}<br/>
 * 2. 分享信息项
 *
 */
public class ShareInfo {
	
	private static final String TAG = "LtShareSDK_ShareInfo";
	private  String title = "";//title
	private  String desc = "";//描述
	private  String webLink = "";
	private  String imgLink = "";
	private  String appname = "";// 应用名
	
	private  String thuLink = "";//缩略图
	
	private ShareType type;
	
	/**
	 * 构造函数初始化
	 * @param in type 分享类型{@link ShareType}
	 */
	public ShareInfo(ShareType in){
		this.type = in;
	}
	
	/**
	 * 接口设置 标题
	 * @param in
	 */
	public void setTitle(String in){
		this.title = in;
	}
	
	/**
	 * 接口设置 描述
	 * @param in
	 */
	public void setDesc(String in){
		this.desc = in;
	}
	
	/**
	 * 接口设置 超链接地址
	 * @param in
	 */
	public void setWeb(String in){
		this.webLink = in;
	}
	
	/**
	 * 接口设置 图片本地存储地址
	 * @param in
	 */
	public void setImg(String in){
		this.imgLink = in;
	}

	/**
	 * 接口设置 应用名称
	 * 
	 * @param in
	 */
	public void setAppName(String in) {
		this.appname = in;
	}
	
	/**
	 * 接口设置 缩略图本地存储地址
	 * @param in
	 */
	public void setThumblink(String in){
		this.thuLink = in;
	}
	
	/**
	 * 接口 获取 分享类型
	 * @return type
	 */
	public ShareType getType(){
		return type;
	}
	
	/**
	 * 接口获取 缩略图bitmap
	 * @return bitmap
	 */
	public Bitmap getThuBitmap(){
		return getBitmap(getThulk());
	}
	/**
	 * 获取 图片的bitmap
	 * @return bitmap
	 */
	public Bitmap getImgBitmap(){
		return getBitmap(this.imgLink);
	}
	
	private Bitmap getBitmap(String path){
		Bitmap bm = null;
		if(path != null && !path.equals("") && (new File(path)).exists()){
			bm = BitmapFactory.decodeFile(path);
		}
		return bm;
	}
	
	/**
	 * 接口 获取 应用名
	 * 
	 * @return appname
	 */
	public String getAppname() {
		return appname;
	}
	
	/**
	 * 接口 获取 标题
	 * @return title
	 */
	public String getTitle(){
		return title;
	}
	
	/**
	 * 接口 获取 描述
	 * @return desc
	 */
	public String getDesc(){
		return desc;
	}
	
	/**
	 * 接口 获取 超链接
	 * @return weblk
	 */
	public String getWeblk(){
		return webLink;
	}
	
	/**
	 * 接口 获取 图片本地存储地址
	 * @return img path
	 */
	public String getImg(){
		return imgLink;
	}
	
	/**
	 * 接口 获取 缩略图
	 * @return thulk
	 */
	public String getThulk(){
		if(TextUtils.isEmpty(thuLink)){
			Log.i(TAG, "ShareError thuLink is null");
		}
		Log.i(TAG, "thuLink:"+thuLink);
		return thuLink;
	}
}
