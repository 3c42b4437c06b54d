/*
 * Reads an .m3u file into playable items and can delete the file; the title is the file name
 * without its extension.
 */
package org.videolan.medialibrary.media;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An .m3u file: one path a line, '#' lines skipped, relative paths taken from the file's folder.
 */
public final class Playlist extends MediaLibraryItem {
    private final File file;

    public Playlist(File file) {
        // Assumes the name has a dot; Medialibrary.find only yields names with one after the first
        // character. "Trip.m3u" gives "Trip".
        super(file.getName().substring(0, file.getName().lastIndexOf('.')));
        this.file = file;
    }

    /**
     * Rereads the file on every call. A relative line "clips/a.mp4" in /sdcard/Lists/p.m3u becomes
     * /sdcard/Lists/clips/a.mp4.
     */
    public final List<MediaWrapper> getTracks() {
        List<MediaWrapper> tracks = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                File track = new File(line);
                tracks.add(new MediaWrapper(Uri.fromFile(track.isAbsolute() ? track : new File(file.getParentFile(), line))));
            }
        } catch (IOException e) {
            // An unreadable playlist lists what was read before the error.
        }
        return tracks;
    }

    public final boolean delete() {
        // Returns File.delete's result; false means nothing was removed.
        return file.delete();
    }
}
