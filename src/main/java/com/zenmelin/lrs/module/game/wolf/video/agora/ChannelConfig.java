/*
 * Mutable channel state shared by the engine thread and its event handler; reset clears only
 * channel and token.
 */
package com.zenmelin.lrs.module.game.wolf.video.agora;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class ChannelConfig {

    public String channel;
    public String token;
    public int role;
    public int mode;
    public VideoEncoderConfiguration.VideoDimensions dimensions;

    public void reset() {
        channel = token = null;
    }

    ChannelConfig() {
    }
}
