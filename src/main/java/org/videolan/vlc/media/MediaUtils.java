package org.videolan.vlc.media;

import android.content.Context;

import org.videolan.medialibrary.media.MediaWrapper;
import org.videolan.vlc.VLCApplication;

/**
 * Plays a media item on the app's shared player.
 */
public final class MediaUtils {
    public static void openMedia(Context context, MediaWrapper media) {
        // Streams are recorded first, so the history lists them even if playback fails.
        if (media.getType() == MediaWrapper.TYPE_STREAM)
            VLCApplication.getMediaLibrary().addStream(media.getUri().toString());
        VLCApplication.getMediaPlayer().play(media.getUri());
    }
}
