/*
 * Weibo share agent built as a lazily created single instance. init keeps the activity and
 * initializes WbShareFunction. share forwards the content, listener and flag to WbShareFunction
 * together with the stored activity, so init has to be called before share, or the forwarded
 * activity is null.
 */
package com.lt.share;

import android.app.Activity;

import com.lt.innerinterface.IshareAgent;
import com.lt.innerinterface.ShareInfo;
import com.lt.outinterface.ShareListener;
import com.lt.sharechannel.WbShareFunction;

/**
 * @description 新浪微博分享代理
 */
public class WbSharer implements IshareAgent {

    private static WbSharer instance;
    private Activity context;

    private WbSharer() {
    }

    public static WbSharer getInstance() {
        if (instance == null) {
            instance = new WbSharer();
        }
        return instance;
    }

    @Override
    public void init(Activity context) {
        this.context = context;
        WbShareFunction.getInstance().init(context);
    }

    @Override
    public void share(ShareInfo info, ShareListener shareListener, boolean shareChaneel) {
        WbShareFunction.getInstance().share(context, info, shareListener, shareChaneel);
    }
}
