package org.videolan.vlc.gui.browser;

/**
 * Lets an adapter tell its screen that the selection changed, so the action mode can be updated.
 */
public interface BrowserView {
    void invalidateActionMode();
}
