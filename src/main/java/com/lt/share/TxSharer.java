/*
 * Tencent share agent built as a lazily created single instance. init stores the activity and
 * initializes TxShareFunction, and share forwards each request to it with that stored activity, so
 * init must run before share. The boolean goes through unchanged: TxShareFunction treats true as
 * QQ and false as QQ Zone.
 */
package com.lt.share;

import android.app.Activity;

import com.lt.innerinterface.IshareAgent;
import com.lt.innerinterface.ShareInfo;
import com.lt.outinterface.ShareListener;
import com.lt.sharechannel.TxShareFunction;

/**
 * @description 腾讯分享代理
 */
public class TxSharer implements IshareAgent {

    private static TxSharer instance;
    private Activity context;

    private TxSharer() {
    }


    public static TxSharer getInstance() {
        if (instance == null) {
            instance = new TxSharer();
        }
        return instance;
    }

    @Override
    public void init(Activity context) {
        this.context = context;
        TxShareFunction.getInstance().init(context);
    }

    @Override
    public void share(ShareInfo info, ShareListener shareListener, boolean extra) {
        TxShareFunction.getInstance().share(context, info, shareListener, extra);
    }
}
