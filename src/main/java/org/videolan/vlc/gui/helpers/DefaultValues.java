/*
 * Shared default for cover images.
 */
package org.videolan.vlc.gui.helpers;

import com.xtremeplayer.R;

public final class DefaultValues {
    public static final int DEFAULT_HOLDER = R.drawable.cover;
}
