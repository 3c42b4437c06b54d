/*
 * A playable item identified by a uri, titled by the uri's last path segment, with a type and bit
 * flags.
 */
package org.videolan.medialibrary.media;

import android.net.Uri;

public class MediaWrapper extends MediaLibraryItem {
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_STREAM = 2;
    public static final int MEDIA_FORCE_AUDIO = 1;

    private final Uri uri;
    /**
     * Starts at 0, which is neither TYPE_GROUP nor TYPE_STREAM.
     */
    private int type;
    private int flags;

    public MediaWrapper(Uri uri) {
        super(uri.getLastPathSegment());
        this.uri = uri;
    }

    public final Uri getUri() {
        return uri;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void removeFlags(int flags) {
        // Clears just the given bits and leaves the others set.
        this.flags &= ~flags;
    }
}
