// Stand-in for a media picker library's video sizes (not served): kept in the options; the stand-in picker records no video.
package com.fxn.utility;

public enum VideoSize {
    _480P
}
