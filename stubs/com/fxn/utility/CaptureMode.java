// Stand-in for a media picker library's capture modes (not served): kept in the options; the stand-in picker takes no captures.
package com.fxn.utility;

public enum CaptureMode {
    SNAPSHOT
}
