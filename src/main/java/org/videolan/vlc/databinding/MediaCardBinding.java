/*
 * Binding shared by the grid card, list card and playlist item layouts; setVariable writes each
 * known variable straight into its view and reports whether it was applied.
 */
package org.videolan.vlc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xtremeplayer.BR;
import com.xtremeplayer.R;

import org.videolan.medialibrary.media.MediaLibraryItem;

/** The playlist item has no count or folder text. */
public final class MediaCardBinding extends ViewDataBinding {
    private final ImageView cover;
    private final TextView title, videosCount, folderName;

    public MediaCardBinding(View root) {
        super(root);
        cover = root.findViewById(R.id.ml_item_thumbnail);
        title = root.findViewById(R.id.ml_item_title);
        // These two lookups give null in the playlist item layout.
        videosCount = root.findViewById(R.id.ml_item_count);
        folderName = root.findViewById(R.id.ml_item_folder);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case BR.bgColor:
                // Expects a color int, not a resource id.
                getRoot().setBackgroundColor((Integer) value);
                return true;
            case BR.cover:
                // Expects a drawable resource id, such as DefaultValues.DEFAULT_HOLDER.
                cover.setImageResource((Integer) value);
                return true;
            case BR.scaleType:
                cover.setScaleType((ImageView.ScaleType) value);
                return true;
            case BR.item:
                title.setText(((MediaLibraryItem) value).getTitle());
                return true;
            case BR.videosCount:
                return setText(videosCount, value);
            case BR.folderName:
                return setText(folderName, value);
        }
        return false;
    }

    private static boolean setText(TextView view, Object text) {
        // A null view means the layout lacks that text, so the call reports false instead of
        // throwing.
        if (view == null) return false;
        view.setText((CharSequence) text);
        return true;
    }
}
