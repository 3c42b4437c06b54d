/*
 * Shows videos as list or grid cards for a VideoBrowserFragment and highlights the selected ones.
 * Both creation paths build holders through createListViewHolder. Binding fills the card with the
 * base fillView, then marks it selected from the item's FLAG_SELECTED state. updateSelection
 * toggles that flag on every video whose path matches an entry of the given selection, updating
 * the base count and redrawing each changed row, then asks the fragment to refresh its action
 * mode.
 */
package org.videolan.vlc.xtreme.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xtremeplayer.BR;
import com.xtremeplayer.R;

import java.util.List;

import org.videolan.medialibrary.media.MediaLibraryItem;
import org.videolan.medialibrary.media.MediaWrapper;
import org.videolan.vlc.gui.browser.BrowserView;
import org.videolan.vlc.gui.video.MediaAdapter;
import org.videolan.vlc.gui.video.VideoBrowserFragment;

public final class VideoListAdapter  extends MediaAdapter {
    private boolean selectionEnabled = false;
    private BrowserView fragment = null;

    public VideoListAdapter(VideoBrowserFragment fragment) {
        super(fragment, false);
        this.fragment = fragment;
    }

    @Override
    public final MediaViewHolder createViewHolder(ViewGroup parent) {
        return createListViewHolder(parent);
    }

    private VideoListViewHolder createListViewHolder(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout follows the base adapter's list mode when the holder is created.
        int resId = listMode ? R.layout.video_list_card : R.layout.video_grid_card;
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, resId, parent, false);
        if (!listMode) {
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) binding.getRoot().getLayoutParams();
            layoutParams.width = gridCardWidth;
            // Grid cards use the shared width at 16:10; for example, 480 wide gives a height of
            // 300.
            layoutParams.height = layoutParams.width *10/16;
            binding.getRoot().setLayoutParams(layoutParams);
        }
        return new VideoListViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindVideoHolder((MediaViewHolder) viewHolder, position);
    }

    @Override
    public final void bindVideoHolder(MediaViewHolder vh, int position) {
        MediaWrapper media = getItem(position);
        if (media != null) {
            vh.binding.setVariable(BR.scaleType, ImageView.ScaleType.CENTER_CROP);
            fillView(vh, media);
            vh.binding.setVariable(BR.item, media);
            // The orange tint appears only in list mode; in grid mode the background stays
            // transparent and the selection shows only through selectView.
            vh.binding.setVariable(BR.bgColor, ContextCompat.getColor(vh.itemView.getContext(), listMode && media.hasStateFlags(MediaLibraryItem.FLAG_SELECTED) ? R.color.orange200transparent : R.color.transparent));
            vh.selectView(media.hasStateFlags(MediaLibraryItem.FLAG_SELECTED));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createListViewHolder(parent);
    }

    public final void updateSelection(List<MediaWrapper> selection) {
        for(int i = 0; i<getAll().size(); ++i) {
            MediaWrapper video = getAll().get(i);
            // Every video is compared with every selection entry, so the cost is videos ×
            // selection. If two entries share one path, that video is toggled twice and ends up
            // unselected.
            for(MediaWrapper item : selection) {
                if(video.getUri().getPath().equals(item.getUri().getPath())) {
                    video.toggleStateFlag(MediaLibraryItem.FLAG_SELECTED);
                    // The count moves according to the state after each toggle, so a video that
                    // becomes selected adds one and one that becomes unselected removes one.
                    updateSelectionCount(video.hasStateFlags(MediaLibraryItem.FLAG_SELECTED));
                    notifyItemChanged(i);
                }
            }
        }

        // Called once after the loops, even when no path matched.
        fragment.invalidateActionMode();
    }

    public final void enableSelection() {
        selectionEnabled = true;
    }

    public final class VideoListViewHolder extends MediaViewHolder {
        public VideoListViewHolder(ViewDataBinding binding) {
            super(binding);
        }
    }
}
