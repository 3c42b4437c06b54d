/*
 * RecyclerView adapter base holding a list of library items; update replaces the list and then
 * calls release to refresh the view.
 */
package org.videolan.vlc;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.videolan.medialibrary.media.MediaLibraryItem;

public abstract class BaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MediaLibraryItem> items = new ArrayList<>();

    public final List<MediaLibraryItem> getAll() {
        return items;
    }

    public final void update(List<? extends MediaLibraryItem> items) {
        // Copies the list, so later changes by the caller do not reach the adapter.
        this.items = new ArrayList<>(items);
        release();
    }

    /**
     * An override that skips super leaves the view showing the old rows.
     */
    protected void release() {
        notifyDataSetChanged();
    }
}
