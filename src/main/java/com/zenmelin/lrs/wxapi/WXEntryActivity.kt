package com.zenmelin.lrs.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

/**
 * 微信通信类
 *
 */
class WXEntryActivity : WXCallbackActivity()
