/*
 * Shows videos and folder groups as cards for a VideoBrowserFragment, using MediaAdapter's list
 * mode, grid card width and item list. Both creation paths go through createVideoViewHolder, which
 * picks a list or grid card and, in grid mode, sizes the card to the shared width at a 16:10
 * ratio. Binding fills a video count and folder name only for group items. Tapping a group shows a
 * "videofolderList" fragment named after its folder, while tapping a video clears its force-audio
 * flag and opens it.
 */
package org.videolan.vlc.xtreme.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.xtremeplayer.BR;
import com.xtremeplayer.R;

import org.videolan.medialibrary.media.MediaWrapper;
import org.videolan.vlc.VLCApplication;
import org.videolan.vlc.gui.MainActivity;
import org.videolan.vlc.gui.video.MediaAdapter;
import org.videolan.vlc.gui.video.VideoBrowserFragment;
import org.videolan.vlc.media.MediaUtils;
import org.videolan.vlc.xtreme.media.MediaGroup;
import org.videolan.vlc.xtreme.utils.PathUtils;

public final class VideoCardAdapter extends MediaAdapter {
    private Fragment fragment = null;
    public VideoCardAdapter(VideoBrowserFragment fragment) {
        super(fragment, false);
        this.fragment = fragment;

    }

    @Override
    public final MediaViewHolder createViewHolder(ViewGroup parent) {
        return createVideoViewHolder(parent);
    }

    private VideoCardViewHolder createVideoViewHolder(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout follows the base adapter's current list mode at creation time; cards already
        // created keep their layout.
        int resId = listMode ? R.layout.video_list_card : R.layout.video_grid_card;
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, resId, parent, false);
        if (!listMode) {
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) binding.getRoot().getLayoutParams();
            layoutParams.width = gridCardWidth;
            // The height is width × 10 / 16 in integer math: a width of 320 gives 200, and 321
            // also gives 200 after truncation.
            layoutParams.height = layoutParams.width *10/16;
            binding.getRoot().setLayoutParams(layoutParams);
        }
        return new VideoCardViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindVideoHolder((MediaViewHolder) viewHolder, position);
    }

    @Override
    public final void bindVideoHolder(MediaAdapter.MediaViewHolder vh, int position) {
        MediaWrapper media = getItem(position);
        if (media != null) {
            vh.binding.setVariable(BR.scaleType, ImageView.ScaleType.CENTER_CROP);
            // Non-group items bind empty strings, so a recycled card never keeps a previous
            // group's count or folder name.
            String videosCount = "";
            String folderName = "";
            if (media.getType() == MediaWrapper.TYPE_GROUP) {
                int count = ((MediaGroup) media).size();
                // The count picks the plural form and also fills the format argument.
                videosCount = VLCApplication.getAppResources().getQuantityString(R.plurals.videos_quantity, count, count);
                folderName = PathUtils.getFolderName(media.getUri().getPath());
            }

            vh.binding.setVariable(BR.videosCount, videosCount);
            vh.binding.setVariable(BR.folderName, folderName);

            vh.binding.setVariable(16, 0);
            vh.binding.setVariable(22, 0);
            vh.binding.setVariable(BR.item, media);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoViewHolder(parent);
    }

    public final class VideoCardViewHolder extends MediaViewHolder {
        public VideoCardViewHolder(ViewDataBinding binding) {
            super(binding);
        }
        @Override
        public final void onClick(View v) {
            // The position is taken at tap time; group entries are MediaGroup instances, and
            // everything else is opened as single media.
            final int position = getAdapterPosition();
            MediaWrapper mediaWrapper = getAll().get(position);
            if (mediaWrapper instanceof MediaGroup) {
                // The folder name is derived from the URI path, the same way it is during binding.
                String folderName = PathUtils.getFolderName(mediaWrapper.getUri().getPath());
                ((MainActivity) fragment.getActivity()).showFragment("videofolderList", folderName);
            } else {
                // The flag is removed on the shared item itself before opening, so it stays
                // cleared for later uses of that item.
                mediaWrapper.removeFlags(MediaWrapper.MEDIA_FORCE_AUDIO);
                MediaUtils.openMedia(itemView.getContext(), mediaWrapper);
            }
        }
    }
}
