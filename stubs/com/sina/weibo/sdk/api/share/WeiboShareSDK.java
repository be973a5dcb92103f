// Stand-in for the old Sina Weibo share SDK 3.x (com.sina.weibo.sdk), which no registry serves.
// A request goes to the Weibo app (package com.sina.weibo) as an intent; Weibo answers by
// starting the app's ACTION_RESPONSE activity with the result extras below. Nothing leaves the device.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WeiboShareSDK {
    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final String ACTION_SHARE = "com.sina.weibo.action.SHARE";
    public static final String ACTION_RESPONSE = "com.sina.weibo.sdk.action.RESPONSE";
    public static final String KEY_ERR_CODE = "weibo_resp_errcode";
    public static final String KEY_ERR_MSG = "weibo_resp_errmsg";
    public static final String KEY_TRANSACTION = "weibo_transaction";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareApi(context.getApplicationContext(), appKey);
    }

    private static class ShareApi implements IWeiboShareAPI {
        private final Context context;
        private final String appKey;
        private boolean registered;

        ShareApi(Context context, String appKey) {
            this.context = context;
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            // Unlike the real SDK, whose registerApp registers the app with the installed Weibo
            // client, this stub only records whether the app key is non-empty; sendRequest then
            // refuses every request until this has returned true.
            registered = appKey != null && appKey.length() > 0;
            return registered;
        }

        private PackageInfo weibo() {
            try {
                return context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        @Override
        public boolean isWeiboAppInstalled() {
            return weibo() != null;
        }

        @Override
        public boolean isWeiboAppSupportAPI() {
            // The real SDK checks here whether the installed Weibo supports the share API, but
            // this stub answers true for any installed Weibo, just as isWeiboAppInstalled does.
            return weibo() != null;
        }

        /** The installed Weibo's version code, -1 when Weibo is missing. */
        @Override
        public int getWeiboAppSupportAPI() {
            PackageInfo info = weibo();
            return info == null ? -1 : info.versionCode;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            if (!registered || !isWeiboAppInstalled() || activity == null) {
                return false;
            }
            Intent intent = new Intent(ACTION_SHARE).setPackage(WEIBO_PACKAGE);
            intent.putExtra("appKey", appKey);
            intent.putExtra("callback_package", activity.getPackageName());
            intent.putExtra(KEY_TRANSACTION, request.transaction);
            if (request instanceof SendMultiMessageToWeiboRequest) {
                WeiboMultiMessage message = ((SendMultiMessageToWeiboRequest) request).multiMessage;
                if (message != null) {
                    intent.putExtras(message.toBundle(new android.os.Bundle()));
                }
            }
            activity.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
            if (intent == null || response == null || !intent.hasExtra(KEY_ERR_CODE)) {
                return false;
            }
            BaseResponse resp = new BaseResponse();
            resp.errCode = intent.getIntExtra(KEY_ERR_CODE, 2);
            resp.errMsg = intent.getStringExtra(KEY_ERR_MSG);
            resp.transaction = intent.getStringExtra(KEY_TRANSACTION);
            response.onResponse(resp);
            return true;
        }
    }
}
