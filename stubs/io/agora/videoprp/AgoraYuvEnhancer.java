// Stand-in for Agora's video pre-processing plugin (io.agora.videoprp.AgoraYuvEnhancer), which brightens
// and smooths captured frames natively: a plain stand-in that keeps its factors and on/off state.
package io.agora.videoprp;

import android.content.Context;

public class AgoraYuvEnhancer {

    private float lighteningFactor;
    private float smoothnessFactor;
    private boolean running;

    public AgoraYuvEnhancer(Context context) {
    }

    public int StartPreProcess() {
        running = true;
        return 0;
    }

    public int StopPreProcess() {
        running = false;
        return 0;
    }

    public int SetLighteningFactor(float factor) {
        lighteningFactor = factor;
        return 0;
    }

    public int SetSmoothnessFactor(float factor) {
        smoothnessFactor = factor;
        return 0;
    }
}
