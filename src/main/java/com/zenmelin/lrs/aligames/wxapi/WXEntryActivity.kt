/*
 * Subclasses Umeng's WeChat callback activity without adding any behavior.
 */
package com.zenmelin.lrs.aligames.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity: WXCallbackActivity()
