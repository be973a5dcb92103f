/*
 * WeChat share agent built as a lazily created single instance. init stores the activity and
 * initializes WxShareFunction. share logs one line and then hands the content, listener and
 * boolean to WxShareFunction with the activity stored by init. Calling share first therefore
 * forwards a null activity.
 */
package com.lt.share;

import android.app.Activity;
import android.util.Log;

import com.lt.innerinterface.IshareAgent;
import com.lt.innerinterface.ShareInfo;
import com.lt.outinterface.ShareListener;
import com.lt.sharechannel.WxShareFunction;

/**
 * @description 微信分享代理
 */
public class WxSharer implements IshareAgent {

    private static final String TAG = "LtShareSDK_WxSharer";

    private static WxSharer instance;
    private Activity context;

    private WxSharer() {
    }

    public static WxSharer getInstance() {
        if (instance == null) {
            instance = new WxSharer();
        }
        return instance;
    }

    @Override
    public void init(Activity context) {
        this.context = context;
        WxShareFunction.getInstance().init(context);
    }

    @Override
    public void share(ShareInfo info, ShareListener shareListener, boolean shareChaneel) {
        Log.i(TAG, "WxSharer");
        WxShareFunction.getInstance().share(context, info, shareListener, shareChaneel);
    }
}
