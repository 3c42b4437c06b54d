/*
 * Finds videos and .m3u playlists by walking external storage, and keeps a stream history in the
 * default shared preferences. getVideos and getPlaylists share one recursive search; addStream and
 * lastStreamsPlayed read and write one newline-joined preference string.
 */
package org.videolan.medialibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.videolan.medialibrary.media.HistoryItem;
import org.videolan.medialibrary.media.MediaWrapper;
import org.videolan.medialibrary.media.Playlist;

public final class Medialibrary {
    // Each extension is wrapped in dots, so a lookup of ".ext." matches it whole.
    private static final String VIDEO_EXTENSIONS = ".3gp.avi.flv.m4v.mkv.mov.mp4.mpg.ts.webm.wmv.";
    private static final String PLAYLIST_EXTENSIONS = ".m3u.";
    private static final String KEY_STREAMS = "stream_history";

    private final SharedPreferences preferences;

    public Medialibrary(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final List<MediaWrapper> getVideos() {
        List<MediaWrapper> videos = new ArrayList<>();
        // Each call rescans the whole storage tree, with no caching.
        for (File file : find(Environment.getExternalStorageDirectory(), VIDEO_EXTENSIONS, new ArrayList<File>()))
            videos.add(new MediaWrapper(Uri.fromFile(file)));
        return videos;
    }

    public final List<Playlist> getPlaylists() {
        List<Playlist> playlists = new ArrayList<>();
        for (File file : find(Environment.getExternalStorageDirectory(), PLAYLIST_EXTENSIONS, new ArrayList<File>()))
            playlists.add(new Playlist(file));
        return playlists;
    }

    /**
     * Walks depth-first, appending matches to found and returning it, so the recursive calls all
     * fill one list.
     */
    private static List<File> find(File dir, String extensions, List<File> found) {
        File[] files = dir.listFiles();
        // listFiles gives null for unreadable folders, which are skipped.
        if (files == null) return found;
        // Sorted: listFiles has no order.
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            int dot = name.lastIndexOf('.');
            if (file.isDirectory()) find(file, extensions, found);
            else if (dot > 0 && extensions.contains(name.substring(dot) + ".")) found.add(file);
        }
        return found;
    }

    /**
     * Removing the mrl before putting it at the front keeps each stream once, most recent first:
     * with history [b, a], adding a gives [a, b].
     */
    public final void addStream(String mrl) {
        List<String> mrls = new ArrayList<>(Arrays.asList(streams()));
        mrls.remove(mrl);
        mrls.add(0, mrl);
        // apply writes in the background; the change is already visible to the next read.
        preferences.edit().putString(KEY_STREAMS, TextUtils.join("\n", mrls)).apply();
    }

    public final HistoryItem[] lastStreamsPlayed() {
        String[] mrls = streams();
        HistoryItem[] items = new HistoryItem[mrls.length];
        for (int i = 0; i < mrls.length; ++i)
            items[i] = new HistoryItem(mrls[i]);
        return items;
    }

    private String[] streams() {
        String mrls = preferences.getString(KEY_STREAMS, "");
        // "".split("\n") yields one empty string, so an empty history is turned into an empty
        // array instead of a single blank entry.
        return mrls.isEmpty() ? new String[0] : mrls.split("\n");
    }
}
