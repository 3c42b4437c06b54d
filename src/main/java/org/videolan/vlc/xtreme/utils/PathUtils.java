/*
 * Gives the name of a path's parent folder.
 */
package org.videolan.vlc.xtreme.utils;

import java.io.File;

public final class PathUtils {
    public static String getFolderName(String path) {
        // "/sdcard/Movies/a.mp4" gives "Movies".
        return new File(path).getParentFile().getName();
    }
}
