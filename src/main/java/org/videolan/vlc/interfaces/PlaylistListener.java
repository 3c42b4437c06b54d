package org.videolan.vlc.interfaces;

import org.videolan.medialibrary.media.MediaLibraryItem;

/**
 * Callbacks from a playlist list back to its screen: the list finished updating, or an item's
 * context action was chosen.
 */
public interface PlaylistListener {
    void onUpdateFinished(Object data);
    void onCtxClick(int position, MediaLibraryItem item);
}
