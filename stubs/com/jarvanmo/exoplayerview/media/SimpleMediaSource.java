// Stand-in for a video player view library's media source (not served): the address of one video, a URL or a file path.
package com.jarvanmo.exoplayerview.media;

import android.net.Uri;

import java.io.File;

public class SimpleMediaSource {
    private final String url;

    public SimpleMediaSource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The source as a Uri; a bare path (no scheme) is taken as a file. */
    public Uri getUri() {
        if (url == null || url.isEmpty()) return Uri.EMPTY;
        Uri parsed = Uri.parse(url);
        return parsed.getScheme() == null ? Uri.fromFile(new File(url)) : parsed;
    }
}
