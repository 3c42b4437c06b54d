package org.videolan.medialibrary.media;

/**
 * Base of every listed item: a fixed title plus a set of bit flags that the UI can test and
 * toggle.
 */
public abstract class MediaLibraryItem {
    public static final int FLAG_SELECTED = 1;

    private final String title;
    private int stateFlags;

    MediaLibraryItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public final boolean hasStateFlags(int flags) {
        // True only if every bit in flags is set.
        return (stateFlags & flags) == flags;
    }

    public final void toggleStateFlag(int flag) {
        // XOR flips the bit: from 0, toggling FLAG_SELECTED gives 1, and toggling again gives 0.
        stateFlags ^= flag;
    }
}
