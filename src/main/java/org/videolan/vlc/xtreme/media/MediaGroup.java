/*
 * Folds a video list into one entry per folder: a folder with one video keeps that video, and
 * larger folders become a MediaGroup that counts its videos.
 */
package org.videolan.vlc.xtreme.media;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.videolan.medialibrary.media.MediaWrapper;

/**
 * The videos of one folder, carrying the first one's uri, so that the folder's name comes from it.
 */
public final class MediaGroup extends MediaWrapper {
    private final List<MediaWrapper> media;

    public MediaGroup(List<MediaWrapper> media) {
        // Takes the first video's uri and title; an empty list throws, and group never builds one.
        super(media.get(0).getUri());
        this.media = media;
        setType(TYPE_GROUP);
    }

    public final int size() {
        return media.size();
    }

    /** A folder's single video stays itself. */
    public static List<MediaWrapper> group(List<MediaWrapper> videos) {
        // LinkedHashMap keeps folders in first-seen order, which follows the sorted storage walk.
        Map<String, List<MediaWrapper>> folders = new LinkedHashMap<>();
        for (MediaWrapper video : videos) {
            String folder = video.getUri().getPath();
            // The key is the path up to the last '/': /a/x.mp4, /a/y.mp4 and /b/z.mp4 give [a
            // MediaGroup of 2, z.mp4].
            folder = folder.substring(0, folder.lastIndexOf('/'));
            if (!folders.containsKey(folder)) folders.put(folder, new ArrayList<MediaWrapper>());
            folders.get(folder).add(video);
        }
        List<MediaWrapper> groups = new ArrayList<>();
        for (List<MediaWrapper> folder : folders.values())
            groups.add(folder.size() > 1 ? new MediaGroup(folder) : folder.get(0));
        return groups;
    }
}
