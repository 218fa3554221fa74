// Stand-in for a media picker library's options (not served): what Pix.start is asked to pick and where the app's own captures are.
package com.fxn.pix;

import com.fxn.utility.CaptureMode;
import com.fxn.utility.VideoSize;

import java.io.Serializable;

public class Options implements Serializable {

    /** Which files the picker offers. */
    public enum Mode {
        All, Picture, Video
    }

    int requestCode;
    /**
     * This stub's picker reads only requestCode, mode, path, the duration limit and the
     * orientation. The library uses count, frontfacing, showGallery, captureMode, videoSize and
     * spanCount for multi-select, the camera and the grid, but here they change nothing.
     */
    int count = 1;
    boolean frontfacing;
    boolean showGallery = true;
    CaptureMode captureMode;
    VideoSize videoSize;
    int spanCount = 4;
    Mode mode = Mode.All;
    int videoDurationLimitInSeconds;
    int screenOrientation = -1;
    String path;

    private Options() {
    }

    public static Options init() {
        return new Options();
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Options setCount(int count) {
        this.count = count;
        return this;
    }

    public Options setFrontfacing(boolean frontfacing) {
        this.frontfacing = frontfacing;
        return this;
    }

    public Options shouldShowGallery(boolean showGallery) {
        this.showGallery = showGallery;
        return this;
    }

    public Options setCaptureMode(CaptureMode captureMode) {
        this.captureMode = captureMode;
        return this;
    }

    public Options setVideoSize(VideoSize videoSize) {
        this.videoSize = videoSize;
        return this;
    }

    public Options setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public Options setMode(Mode mode) {
        this.mode = mode == null ? Mode.All : mode;
        return this;
    }

    public Options setVideoDurationLimitinSeconds(int seconds) {
        this.videoDurationLimitInSeconds = seconds;
        return this;
    }

    public Options setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public Options setPath(String path) {
        this.path = path;
        return this;
    }
}
