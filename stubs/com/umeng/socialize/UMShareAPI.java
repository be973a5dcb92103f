// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
// WeChat shares go through the WeChat open SDK (served) and come back through the app's
// wxapi.WXEntryActivity; QQ and QZone shares go through the QQ SDK stand-in and come back through
// the host activity's onActivityResult; MORE opens the system chooser. Nothing leaves the device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.UMusic;

public class UMShareAPI {
    private static final int THUMB_SIZE = 120;
    private static UMShareAPI instance;

    private final Context context;
    private SHARE_MEDIA pendingMedia;
    private UMShareListener pendingListener;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return WXAPIFactory.createWXAPI(activity, PlatformConfig.weixinId).isWXAppInstalled();
            case QQ:
            case QZONE:
                try {
                    activity.getPackageManager().getPackageInfo(Tencent.QQ_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            default:
                return true;
        }
    }

    public boolean isSupport(Activity activity, SHARE_MEDIA media) {
        return isInstall(activity, media);
    }

    void share(ShareAction action) {
        UMShareListener listener = action.callback != null ? action.callback : NONE;
        SHARE_MEDIA media = action.platform;
        if (media == null) {
            listener.onError(null, new IllegalArgumentException("no platform"));
            return;
        }
        pendingMedia = media;
        pendingListener = listener;
        listener.onStart(media);
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                shareToWeixin(action);
                break;
            case QQ:
            case QZONE:
                shareToQQ(action);
                break;
            default:
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, action.text);
                action.activity.startActivity(Intent.createChooser(send, null));
                finish(media).onResult(media);
                break;
        }
    }

    private void shareToWeixin(ShareAction action) {
        IWXAPI api = WXAPIFactory.createWXAPI(action.activity, PlatformConfig.weixinId);
        UMediaObject media = action.media;
        WXMediaMessage msg = new WXMediaMessage();
        if (media instanceof UMWeb) {
            WXWebpageObject web = new WXWebpageObject();
            web.webpageUrl = media.toUrl();
            msg.mediaObject = web;
        } else if (media instanceof UMusic) {
            WXMusicObject music = new WXMusicObject();
            music.musicDataUrl = media.toUrl();
            music.musicUrl = ((UMusic) media).getmTargetUrl();
            msg.mediaObject = music;
        } else if (media instanceof UMImage) {
            // An image given as a web address has a null bitmap here, because UMImage never
            // downloads anything in this stub; the Umeng SDK fetches such images before it shares
            // them.
            msg.mediaObject = new WXImageObject(((UMImage) media).asBitmap());
        } else {
            msg.mediaObject = new WXTextObject(action.text);
        }
        if (media != null) {
            msg.title = media.getTitle();
            msg.description = media.getDescription();
            // For the same reason a thumb given as a web address yields no bitmap, so the WeChat
            // message goes without a thumbnail, unlike with the Umeng SDK.
            Bitmap thumb = media.getThumbImage() != null ? media.getThumbImage().asBitmap() : null;
            if (thumb != null) {
                msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
            }
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "umeng" + System.currentTimeMillis();
        req.message = msg;
        req.scene = action.platform == SHARE_MEDIA.WEIXIN_CIRCLE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            finish(action.platform).onError(action.platform, new IllegalStateException("WeChat refused the share"));
        }
    }

    private void shareToQQ(ShareAction action) {
        final SHARE_MEDIA media = action.platform;
        Tencent tencent = Tencent.createInstance(PlatformConfig.qqId, action.activity);
        if (tencent == null) {
            finish(media).onError(media, new IllegalStateException("QQ app id is not set"));
            return;
        }
        UMediaObject object = action.media;
        Bundle params = new Bundle();
        UMImage image = object instanceof UMImage ? (UMImage) object : object != null ? object.getThumbImage() : null;
        if (object instanceof UMImage) {
            params.putInt("req_type", 5);
        } else {
            params.putInt("req_type", object instanceof UMusic ? 2 : 1);
            params.putString("title", object != null ? object.getTitle() : null);
            params.putString("summary", object != null ? object.getDescription() : action.text);
            params.putString("targetUrl", object instanceof UMusic ? ((UMusic) object).getmTargetUrl()
                    : object != null ? object.toUrl() : null);
            if (object instanceof UMusic) {
                params.putString("audio_url", object.toUrl());
            }
        }
        if (image != null && image.isWebImage()) {
            params.putString("imageUrl", image.toUrl());
        } else if (image != null) {
            params.putString("imageLocalUrl", image.asFilePath());
        }
        if (media == SHARE_MEDIA.QZONE) {
            params.putInt("cflag", 1);
        }
        tencent.shareToQQ(action.activity, params, qqListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }

    /** WeChat's answer, handed on by the WXEntryActivity that WeChat starts. */
    public void onWXResp(BaseResp resp) {
        if (pendingMedia != SHARE_MEDIA.WEIXIN && pendingMedia != SHARE_MEDIA.WEIXIN_CIRCLE) {
            return;
        }
        SHARE_MEDIA media = pendingMedia;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            finish(media).onResult(media);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            finish(media).onCancel(media);
        } else {
            finish(media).onError(media, new Exception(resp.errStr != null ? resp.errStr : "WeChat error " + resp.errCode));
        }
    }

    private final IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            if (isQQPending()) {
                SHARE_MEDIA media = pendingMedia;
                finish(media).onResult(media);
            }
        }

        @Override
        public void onError(UiError e) {
            if (isQQPending()) {
                SHARE_MEDIA media = pendingMedia;
                finish(media).onError(media, new Exception(e.errorMessage));
            }
        }

        @Override
        public void onCancel() {
            if (isQQPending()) {
                SHARE_MEDIA media = pendingMedia;
                finish(media).onCancel(media);
            }
        }
    };

    private boolean isQQPending() {
        return pendingMedia == SHARE_MEDIA.QQ || pendingMedia == SHARE_MEDIA.QZONE;
    }

    /** Ends the pending share and returns its listener. */
    private UMShareListener finish(SHARE_MEDIA media) {
        UMShareListener listener = pendingListener != null ? pendingListener : NONE;
        pendingMedia = null;
        pendingListener = null;
        return listener;
    }

    private static final UMShareListener NONE = new UMShareListener() {
        public void onStart(SHARE_MEDIA media) {
        }

        public void onResult(SHARE_MEDIA media) {
        }

        public void onError(SHARE_MEDIA media, Throwable throwable) {
        }

        public void onCancel(SHARE_MEDIA media) {
        }
    };
}
