/*
 * Base adapter for video rows: it holds the list, sets the default cover, counts selected rows,
 * and opens the tapped video. Subclasses make and bind the holders; VideoBrowserFragment reads
 * selectionCount to drive its action mode.
 */
package org.videolan.vlc.gui.video;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.xtremeplayer.BR;

import java.util.ArrayList;
import java.util.List;

import org.videolan.medialibrary.media.MediaWrapper;
import org.videolan.vlc.gui.helpers.BindingViewHolder;
import org.videolan.vlc.gui.helpers.DefaultValues;
import org.videolan.vlc.media.MediaUtils;

public abstract class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected boolean listMode;
    protected int gridCardWidth;
    /**
     * Raised and lowered by updateSelectionCount; only balanced calls keep it at zero with nothing
     * selected.
     */
    int selectionCount;
    private List<MediaWrapper> items = new ArrayList<>();

    protected MediaAdapter(VideoBrowserFragment fragment, boolean listMode) {
        this.listMode = listMode;
    }

    public abstract MediaViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindVideoHolder(MediaViewHolder vh, int position);

    public final MediaWrapper getItem(int position) {
        return items.get(position);
    }

    public final List<MediaWrapper> getAll() {
        return items;
    }

    final void update(List<MediaWrapper> items) {
        // Keeps the caller's list itself, unlike BaseItemAdapter.update, which copies it.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    protected final void fillView(MediaViewHolder vh, MediaWrapper media) {
        // No thumbnails are made: every video shows the default cover.
        vh.binding.setVariable(BR.cover, DefaultValues.DEFAULT_HOLDER);
    }

    protected final void updateSelectionCount(boolean selected) {
        // Example: selecting two rows and clearing one leaves 1.
        selectionCount += selected ? 1 : -1;
    }

    /**
     * Inner class, so getItem reads the adapter's current list.
     */
    public class MediaViewHolder extends BindingViewHolder<ViewDataBinding> implements View.OnClickListener {
        public MediaViewHolder(ViewDataBinding binding) {
            super(binding);
            itemView.setOnClickListener(this);
        }

        public final void selectView(boolean selected) {
            itemView.setSelected(selected);
        }

        @Override
        public void onClick(View v) {
            // Uses the layout position, so the row tapped on screen picks the item.
            MediaWrapper media = getItem(getLayoutPosition());
            // The force-audio bit is cleared before playback, so the item plays with its video.
            media.removeFlags(MediaWrapper.MEDIA_FORCE_AUDIO);
            MediaUtils.openMedia(v.getContext(), media);
        }
    }
}
