// Stand-in for the media engine's player: renders nothing, keeps what it was asked to play.
package org.videolan.libvlc;

import android.net.Uri;

public final class MediaPlayer {
    private Uri uri;

    public final void play(Uri uri) {
        // This only records the Uri; nothing is played.
        this.uri = uri;
    }

    public final Uri getUri() {
        return uri;
    }
}
