package com.bh.sdk;

import android.app.Activity;

/**
 * A channel's payment.
 */
public interface IPay {

    void pay(Activity activity, LTProduct product);
}
