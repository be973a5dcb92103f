/*
 * Forwards the union SDK's pay call for a product to the shared PlatformSDK instance, which signs
 * the order and opens UC payment.
 */
package com.platform.sdk;

import android.app.Activity;

import com.bh.sdk.IPay;
import com.bh.sdk.LTProduct;

public class PlatformPay implements IPay {

	private Activity context;

	public PlatformPay(Activity context) {
		this.context = context;
	}

	@Override
	public void pay(Activity context, LTProduct product) {
		PlatformSDK.getInstance().pay(context, product);
	}

}
