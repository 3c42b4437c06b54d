/*
 * Shows media library playlists as cards for an XtremeVideoFragment, which serves as both the
 * PlaylistListener and the host whose MainActivity opens a playlist. Items come from the base
 * adapter's getAll list. Each bind sets the cover scale, the playlist and two click targets. The
 * card container shows a "videoGroupPlayList" fragment named after the playlist title, and the
 * more button asks the listener for a context menu at that position. Recycled holders get the
 * default cover back, and release notifies the listener with null.
 */
package org.videolan.vlc.xtreme.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xtremeplayer.BR;
import com.xtremeplayer.R;

import java.util.List;

import org.videolan.medialibrary.media.Playlist;
import org.videolan.vlc.BaseItemAdapter;
import org.videolan.vlc.gui.MainActivity;
import org.videolan.vlc.gui.helpers.BindingViewHolder;
import org.videolan.vlc.gui.helpers.DefaultValues;
import org.videolan.vlc.interfaces.PlaylistListener;
import org.videolan.vlc.xtreme.video.XtremeVideoFragment;

public final class PlaylistAdapter extends BaseItemAdapter {
    final boolean useGrid;
    private PlaylistListener listener;
    private XtremeVideoFragment fragment;

    public PlaylistAdapter(XtremeVideoFragment fragment) {
        super();
        // The grid flag is always false for adapters built through this constructor.
        this.useGrid = false;
        this.listener = fragment;
        this.fragment = fragment;
    }

    @Override
    protected final void release() {
        super.release();
        // The listener is told with null data, after the base class has released its items.
        listener.onUpdateFinished(null);
    }

    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.video_playlist_item, parent, false);
        TextView txtTitle = binding.getRoot().findViewById(R.id.ml_item_title);
        // The layout's title settings are overridden so that a long name wraps onto a second line
        // instead of being ellipsized, and anything beyond two lines is cut off.
        txtTitle.setEllipsize(null);
        txtTitle.setSingleLine(false);
        txtTitle.setMaxLines(2);
        return new PlaylistViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPlaylistHolder((PlaylistViewHolder) holder, position);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List payloads) {
        // Payloads are ignored, so a partial update rebinds the whole card.
        bindPlaylistHolder((PlaylistViewHolder) holder, position);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        PlaylistViewHolder vh = (PlaylistViewHolder) viewHolder;
        // Putting the default cover back keeps a recycled card from briefly showing the previous
        // playlist's image.
        vh.binding.setVariable(BR.cover, DefaultValues.DEFAULT_HOLDER);
    }

    private void bindPlaylistHolder(final PlaylistViewHolder holder, int position) {
        Playlist item = (Playlist) getAll().get(position);
        // A null entry skips binding, so the holder keeps whatever it showed before.
        if (item != null) {
            holder.binding.setVariable(BR.scaleType, ImageView.ScaleType.CENTER_CROP);
            holder.binding.setVariable(BR.item, item);
            holder.itemView.findViewById(R.id.rlt_container).setOnClickListener(holder);
            // A new listener is made on each bind. It captures the holder, not the position, so
            // showItemMenu reads the position at click time.
            holder.itemView.findViewById(R.id.item_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    holder.showItemMenu();
                }
            });
        }
    }

    @Nullable
    public final Playlist getPlaylist(int position) {
        // With three playlists, positions 0 to 2 return a playlist, while -1 or 3 return null.
        return isValidPosition(position) ? (Playlist) getAll().get(position) : null;
    }

    private boolean isValidPosition(int position) {
        return position >= 0 && position < getAll().size();
    }

    @Override
    public final int getItemCount() {
        return getAll().size();
    }

    public final class PlaylistViewHolder extends BindingViewHolder<ViewDataBinding> implements View.OnClickListener {
        TextView nameView = null;
        TextView detailView = null;
        TextView countView = null;
        public PlaylistViewHolder(ViewDataBinding binding) {
            super(binding);

        }

        public final void showItemMenu() {
            int position = getLayoutPosition();
            // This rejects RecyclerView's -1 "no position" as well as indexes beyond the list. The
            // listener gets only the position, with null for the item.
            if (isValidPosition(position))
                listener.onCtxClick(position, null);
        }

        @Override
        public final void onClick(View v) {
            int position = getLayoutPosition();
            Playlist playlist = (Playlist) getAll().get(position);
            // The title is the only argument passed when the playlist's fragment is shown.
            String name = playlist.getTitle();
            ((MainActivity) fragment.getActivity()).showFragment("videoGroupPlayList", name);
        }
    }
}
