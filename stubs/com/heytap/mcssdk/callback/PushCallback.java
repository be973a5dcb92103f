// Stand-in for OPPO/HeyTap push's com.heytap.mcssdk.callback.PushCallback: the registration result
// (code 0 with the registration id).
package com.heytap.mcssdk.callback;

public interface PushCallback {
    void onRegister(int responseCode, String registerID);
}
