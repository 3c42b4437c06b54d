/*
 * Lists the .m3u playlists found in storage, shows an empty view when the list has none, and
 * offers deleting a playlist through its context action. Each load rescans storage and replaces
 * the adapter's list.
 */
package org.videolan.vlc.xtreme.video;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xtremeplayer.R;

import org.videolan.medialibrary.media.MediaLibraryItem;
import org.videolan.medialibrary.media.Playlist;
import org.videolan.vlc.VLCApplication;
import org.videolan.vlc.interfaces.PlaylistListener;
import org.videolan.vlc.xtreme.adapters.PlaylistAdapter;

public final class XtremeVideoFragment extends Fragment implements PlaylistListener {
    private PlaylistAdapter adapter;
    private View emptyView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.playlists, container, false);
        emptyView = v.findViewById(R.id.empty);
        RecyclerView list = v.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PlaylistAdapter(this);
        list.setAdapter(adapter);
        // Loaded once per view creation; delete calls it again to refresh.
        load();
        return v;
    }

    private void load() {
        adapter.update(VLCApplication.getMediaLibrary().getPlaylists());
    }

    @Override
    public final void onUpdateFinished(Object data) {
        // Reads the adapter's count, so it must run after the update it reports.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCtxClick(int position, MediaLibraryItem item) {
        // Takes the playlist by position from the adapter; the item argument is not used.
        final Playlist playlist = adapter.getPlaylist(position);
        new AlertDialog.Builder(getActivity()).setTitle(playlist.getTitle())
                .setItems(new CharSequence[]{getString(R.string.delete)}, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // The delete result is ignored; reloading rescans storage, so a file that
                        // could not be deleted still shows.
                        playlist.delete();
                        load();
                    }
                }).show();
    }
}
