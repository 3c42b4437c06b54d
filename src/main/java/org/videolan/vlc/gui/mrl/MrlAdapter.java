/*
 * Lists stream history entries, showing each one's decoded address and title, and hands the tapped
 * entry's media to the listener. The array comes only from setItems, and getItemCount reads its
 * length, so setItems must run before the list is laid out.
 */
package org.videolan.vlc.gui.mrl;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xtremeplayer.R;

import org.videolan.medialibrary.media.HistoryItem;
import org.videolan.medialibrary.media.MediaWrapper;

final class MrlAdapter extends RecyclerView.Adapter {
    private HistoryItem[] items;
    private MrlItemListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MrlViewHolder mrlViewHolder = (MrlViewHolder) holder;
        HistoryItem item = items[position];
        // Uri.decode turns percent escapes into readable text, so "my%20file" is shown as "my
        // file".
        mrlViewHolder.uriView.setText(Uri.decode(item.getMrl()));
        mrlViewHolder.titleView.setText(Uri.decode(item.getTitle()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mrl_item, parent, false);
        return new MrlViewHolder(v);
    }

    MrlAdapter(MrlItemListener listener) {
        this.listener = listener;
    }

    public final void setItems(HistoryItem[] items) {
        this.items = items;
        // The whole array is replaced, so every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Throws a NullPointerException if setItems has not been called yet.
        return items.length;
    }

    public final class MrlViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView uriView;
        final TextView titleView;

        public MrlViewHolder(View itemView) {
            super(itemView);
            uriView = itemView.findViewById(R.id.mrl_item_uri);
            titleView = itemView.findViewById(R.id.mrl_item_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // The position is read at tap time and indexes whatever array setItems last stored.
            listener.onMrlSelected(items[getLayoutPosition()].getMedia());
        }
    }

    interface MrlItemListener {
        void onMrlSelected(MediaWrapper mediaWrapper);
    }
}
