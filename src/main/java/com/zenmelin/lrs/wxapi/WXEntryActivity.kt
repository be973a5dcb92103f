/*
 * Receives WeChat responses. The UMeng base class handles each response first, then its error code
 * and text are forwarded.
 */
package com.zenmelin.lrs.wxapi

import com.lt.sharechannel.WxShareFunction
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.weixin.view.WXCallbackActivity

/**
 * 微信通信类
 *
 */
class WXEntryActivity : WXCallbackActivity() {

    /** 微信的分享结果也交给 com.lt 分享 SDK，它的微信分享结果只从这里回来 */
    override fun onResp(resp: BaseResp) {
        super.onResp(resp)
        WxShareFunction.getInstance().callBackListen(resp.errCode, resp.errStr)
    }
}
