/*
 * Logs outgoing-call broadcasts. For any other action it registers a call-state listener with
 * TelephonyManager, which then logs each idle, ringing or off-hook change. The listener is created
 * along with the receiver instance, so every registration from that instance passes the same
 * listener object.
 */
package com.zenmelin.lrs.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.zenmelin.wolf.common.util.AppLogger;

public class PhoneStateReceiver extends BroadcastReceiver {

    private static final String TAG = PhoneStateReceiver.class.getSimpleName();
    private PhoneStateListener stateListener = new CallStateListener();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast without an action is ignored.
        if (action == null)
            return;

        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) {
            AppLogger.logTagged(TAG,"new outgoing call is processing");
        } else {
            AppLogger.logTagged(TAG,"the phone state is changed");
            if (stateListener != null) {
                TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // listen keeps delivering call-state changes to this listener until it is
                // registered again with LISTEN_NONE.
                tManager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }

    }

    /**
     * Static, so it holds no reference to the receiver. It reaches only the shared TAG.
     */
    private static class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            // States other than the three TelephonyManager call states fall through with no log
            // and no callback.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    AppLogger.logTagged(TAG,"the phone state is changed : CALL_STATE_IDLE(挂断)");
                    onIdle();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    AppLogger.logTagged(TAG,"the phone state is changed : CALL_STATE_RINGING(来电)");
                    onRinging();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    AppLogger.logTagged(TAG,"the phone state is changed : CALL_STATE_OFFHOOK(接听)");
                    onOffhook();
                    break;
                default:
                    break;
            }
        }

        private void onRinging() {
        }

        private void onOffhook() {
        }

        private void onIdle() {
        }
    }
}
