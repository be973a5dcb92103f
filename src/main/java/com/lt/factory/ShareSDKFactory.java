/*
 * Reads per-channel share keys from the application's manifest meta-data and records which of the
 * four channels (tx, wb, wx, fb) are configured. The first getInstance call builds the singleton
 * from its Activity, and later calls ignore their argument. Keys and flags are static, so every
 * getter reports what that first construction found. isSupport becomes true as soon as any one
 * channel has a non-empty value.
 */
package com.lt.factory;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * LtShareSDK 工厂类
 */
public class ShareSDKFactory {
    private static final String TAG = "LtShareSDK_ShareSDKFactory";

    //各个渠道Android参数
    private static final String Tag_tx = "ShareTxMAppid";
    private static final String Tag_wb = "ShareWbMAppkey";
    private static final String Tag_wx = "ShareWxMAppid";
    private static final String Tag_fb = "ShareFbMAppid";

    private static ShareSDKFactory instance = null;
    private static  boolean tx_support = false;
    private static  boolean wb_support = false;
    private static  boolean wx_support = false;
    private static  boolean fb_support = false;
    private static  boolean isSupport = false;
    //各个渠道app id
    private static String  ShareTxMAppid = "";
    private static String  ShareWbMAppkey = "";
    private static String  ShareWxMAppid = "";
    private static String  ShareFbMAppid = "";


    /**
     * Only the first caller's activity is used to read the manifest.
     */
    public static ShareSDKFactory getInstance(Activity activity){
        if(instance==null){
            instance = new ShareSDKFactory(activity);
        }
        return instance;
    }


    /**
     * Each key is read in turn, and a channel is flagged supported when its cleaned value is
     * non-empty.
     */
    private ShareSDKFactory(Activity activity){
        Log.i(TAG,"LtShareSDK: ShareSDKFactory:create");
        //读取参数,判断是否支持各个渠道分享
        ShareTxMAppid = GetParamFromManifest(activity,Tag_tx);
        ShareWbMAppkey = GetParamFromManifest(activity,Tag_wb);
        ShareWxMAppid = GetParamFromManifest(activity,Tag_wx);
        ShareFbMAppid = GetParamFromManifest(activity,Tag_fb);

        if(isHasPara(ShareTxMAppid)){
            tx_support = true;
            isSupport = true;
        }

        if(isHasPara(ShareWbMAppkey)){
            isSupport = true;
            wb_support = true;
        }

        if(isHasPara(ShareWxMAppid)){
            isSupport = true;
            wx_support = true;
        }

        if(isHasPara(ShareFbMAppid)){
            isSupport = true;
            fb_support = true;
        }
    }

    //读取Manifest文件内容
    public String GetParamFromManifest(Activity activity,String name){
        String result = "";
        try {
            // GET_META_DATA is needed for metaData to be filled in; a missing key yields "".
            ApplicationInfo appInfo = activity.getApplication().getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            String appParam="";
            if(appInfo.metaData!=null){
                appParam = appInfo.metaData.getString(name,"");
            }

            if(appParam!= null && !appParam.equals("")){
                // Removes every "LTSHARE" in the value, so "LTSHARE12345" becomes "12345".
                result = appParam.replace("LTSHARE","");
            }

        } catch (PackageManager.NameNotFoundException e) {

        }
        // Returns "" when the package lookup fails, the meta-data bundle is absent, or the key is
        // missing or empty.
        return result;
    }

    //是否支持渠道分享
    public boolean isSuportShare(){
        Log.i(TAG,"LtShare: isSupportShare:"+isSupport);
        return isSupport;
    }

    /**
     * Any non-empty string counts, including one made only of spaces.
     */
    public  boolean isHasPara(String str){
        if(str!=null&&(!str.equals(""))){
            return true;
        }
        return false;
    }

    public String getShareTxMAppid() {
        return ShareTxMAppid;
    }

    public String getShareWbMAppkey() {
        return ShareWbMAppkey;
    }

    public String getShareWxMAppid() {
        return ShareWxMAppid;
    }

    /**
     * Static, unlike the other getters, so it can be read without an instance; it returns "" until
     * an instance has been built.
     */
    public  static String getShareFbMAppid() {
        return ShareFbMAppid;
    }

    /**
     * These flags stay false until getInstance has run once.
     */
    public boolean isSuppotrTX(){
        return tx_support;
    }

    public boolean isSuppotrWX(){
        return wx_support;
    }

    public boolean isSuppotrWB(){
        return wb_support;
    }

    public boolean isSuppotrFB(){
        return fb_support;
    }

}
