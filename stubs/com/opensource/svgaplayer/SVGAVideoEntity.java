// Stand-in for SVGAPlayer 2.5 (com.opensource.svgaplayer.SVGAVideoEntity): a parsed animation's canvas
// size, frame rate and frame count (the parts playback timing needs).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final double width;
    private final double height;
    private final int fps;
    private final int frames;

    public SVGAVideoEntity(double width, double height, int fps, int frames) {
        this.width = width;
        this.height = height;
        this.fps = fps > 0 ? fps : 20;
        this.frames = frames;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
