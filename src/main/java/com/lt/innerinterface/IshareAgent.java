/*
 * A two-step contract: init hands the agent an Activity, and share sends the info and reports the
 * result to the listener.
 */
package com.lt.innerinterface;

import android.app.Activity;

import com.lt.outinterface.ShareListener;

/**
 * 各渠道分享代理的统一接口
 */
public interface IshareAgent {
	void init(Activity context);

	void share(ShareInfo info, ShareListener shareListener, boolean extra);
}
