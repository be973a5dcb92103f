// Stand-in for SVGAPlayer 2.5 (com.opensource.svgaplayer.SVGACallback): told of an SVGAImageView's playback.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
