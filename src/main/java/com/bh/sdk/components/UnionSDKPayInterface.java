/*
 * Holds the channel's IPay, built by init as a PlatformPay for the given activity, and hands each
 * purchase to it. Before init, pay is null: a purchase is only logged and dropped, and the game
 * gets no pay result.
 */
package com.bh.sdk.components;

import android.app.Activity;
import android.util.Log;

import com.bh.sdk.IPay;
import com.bh.sdk.LTProduct;
import com.platform.sdk.PlatformPay;

/**
 * The union's payment, carried out by the channel's pay part (com.platform.sdk).
 */
public class UnionSDKPayInterface {

    private static UnionSDKPayInterface instance;

    private IPay pay;

    public static synchronized UnionSDKPayInterface getInstance() {
        if (instance == null) {
            instance = new UnionSDKPayInterface();
        }
        return instance;
    }

    public void init(Activity activity) {
        // Calling init again replaces the previous pay part with one bound to the new activity.
        pay = new PlatformPay(activity);
    }

    public void UnionSDKPay(Activity activity, LTProduct product) {
        if (pay == null) {
            Log.d("UnionSDKLog", "union sdk not initialised");
            return;
        }
        pay.pay(activity, product);
    }
}
