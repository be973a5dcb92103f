/*
 * Receives the Weibo share result: on creation and on each new intent it passes the intent to the
 * Weibo share API held by the WbShareFunction singleton. That API calls back onResponse, which
 * forwards the error code and message to WbShareFunction and then closes the activity. The layout
 * is looked up by name at run time through ResourceLoader.
 */
package com.lt.chanelsharecback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lt.factory.ResourceLoader;
import com.lt.sharechannel.WbShareFunction;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

/**
 * 微博分享回调界面
 */
public class WBShareActivity extends Activity implements IWeiboHandler.Response {
    private static final String TAG = "LtShareSDK_WBShareActivity";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceLoader.getIdByName("layout", "lts_wxcallbackfloat"));
        // Relies on the WbShareFunction singleton's mWeiboShareAPI having been set up before this
        // activity starts.
        WbShareFunction.getInstance().mWeiboShareAPI.handleWeiboResponse(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Covers the case where the activity is already running and receives another result
        // intent.
        WbShareFunction.getInstance().mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        //返回结果服务
        Log.i(TAG, "code=" + baseResponse.errCode + " msg=" + baseResponse.errMsg);
        if (baseResponse != null) {
            WbShareFunction.getInstance().ShareCallBacK(baseResponse.errCode, baseResponse.errMsg);
        }
        // Runs after every response, so the activity closes once each result is handled.
        finish();
    }
}
