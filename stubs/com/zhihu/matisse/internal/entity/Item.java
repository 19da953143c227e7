// Stand-in for Matisse 0.5.x (com.zhihu.matisse.internal.entity.Item): one image of the media store
// as the picker lists it and filters see it.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {

    public final String mimeType;
    /** bytes */
    public final long size;
    public final String path;
    private final Uri uri;

    public Item(Uri uri, String mimeType, long size, String path) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
        this.path = path;
    }

    public Uri getContentUri() {
        return uri;
    }
}
