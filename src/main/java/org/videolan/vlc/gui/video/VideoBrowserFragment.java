/*
 * Builds the video list in code: the home grid of folder groups with no arguments, or a list of
 * one folder's videos or one playlist's tracks. It also runs the selection action mode from the
 * adapter's selectionCount.
 */
package org.videolan.vlc.gui.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.videolan.medialibrary.media.MediaWrapper;
import org.videolan.medialibrary.media.Playlist;
import org.videolan.vlc.VLCApplication;
import org.videolan.vlc.gui.browser.BrowserView;
import org.videolan.vlc.xtreme.adapters.VideoCardAdapter;
import org.videolan.vlc.xtreme.adapters.VideoListAdapter;
import org.videolan.vlc.xtreme.media.MediaGroup;
import org.videolan.vlc.xtreme.utils.PathUtils;

/**
 * The video home, or the rows of the folder or playlist named in its arguments.
 */
public final class VideoBrowserFragment extends Fragment implements BrowserView {
    private static final int GRID_SPAN = 2;
    private MediaAdapter adapter;
    private ActionMode actionMode;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        List<MediaWrapper> videos = new ArrayList<>();
        Bundle args = getArguments();
        if (args == null) {
            // Home grid: two columns of cards.
            list.setLayoutManager(new GridLayoutManager(getActivity(), GRID_SPAN));
            adapter = new VideoCardAdapter(this);
            // Each card gets an equal share of the screen width: 1080 pixels give 540.
            adapter.gridCardWidth = getResources().getDisplayMetrics().widthPixels / GRID_SPAN;
            // Folders with more than one video collapse into one MediaGroup card.
            videos = MediaGroup.group(VLCApplication.getMediaLibrary().getVideos());
        } else {
            list.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new VideoListAdapter(this);
            adapter.listMode = true;
            String folder = args.getString("videofolderList");
            // No folder key means playlist mode; if no playlist title matches, the list stays
            // empty.
            if (folder == null) {
                for (Playlist playlist : VLCApplication.getMediaLibrary().getPlaylists())
                    if (playlist.getTitle().equals(args.getString("videoGroupPlayList")))
                        videos = playlist.getTracks();
            } else {
                for (MediaWrapper video : VLCApplication.getMediaLibrary().getVideos())
                    if (folder.equals(PathUtils.getFolderName(video.getUri().getPath())))
                        videos.add(video);
            }
        }
        adapter.update(videos);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public final void invalidateActionMode() {
        // No selection ends the mode; its onDestroyActionMode then clears the field.
        if (adapter.selectionCount == 0) {
            if (actionMode != null) actionMode.finish();
            return;
        }
        if (actionMode == null)
            actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(new ActionMode.Callback() {
                @Override
                public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // True lets the mode start.
                    return true;
                }

                @Override
                public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    // False means the menu was not changed.
                    return false;
                }

                @Override
                public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public final void onDestroyActionMode(ActionMode mode) {
                    // Cleared so that the next selection starts a new mode.
                    actionMode = null;
                }
            });
        // The title shows the number of selected rows, for example "3".
        actionMode.setTitle(String.valueOf(adapter.selectionCount));
    }
}
