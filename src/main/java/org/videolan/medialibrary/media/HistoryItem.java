package org.videolan.medialibrary.media;

import android.net.Uri;

/**
 * A past stream for the history list, titled by its uri's last path segment and able to rebuild a
 * playable MediaWrapper from its stored mrl.
 */
public final class HistoryItem extends MediaLibraryItem {
    private final String mrl;

    public HistoryItem(String mrl) {
        super(Uri.parse(mrl).getLastPathSegment());
        this.mrl = mrl;
    }

    public final String getMrl() {
        return mrl;
    }

    /**
     * Builds a fresh MediaWrapper on every call.
     */
    public final MediaWrapper getMedia() {
        return new MediaWrapper(Uri.parse(mrl));
    }
}
