/*
 * Declares a single no-argument callback, refresh, which implementers run when asked.
 */
package org.videolan.vlc.gui.tv.browser.callbacks;

public interface Refreshable {
    void refresh();
}
