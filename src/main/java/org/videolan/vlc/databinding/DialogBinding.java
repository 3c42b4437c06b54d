/*
 * Base binding for the engine's dialog layouts: fills the title and text views from a Dialog and
 * lets subclasses attach click listeners by view id.
 */
package org.videolan.vlc.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.xtremeplayer.BR;
import com.xtremeplayer.R;

import org.videolan.libvlc.Dialog;

/** What the bindings of the engine dialog layouts share: the dialog's title and text. */
abstract class DialogBinding extends ViewDataBinding {
    DialogBinding(View root) {
        super(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false for other ids lets subclasses handle those ids themselves and still call
        // up for BR.dialog.
        if (variableId != BR.dialog) return false;
        ((TextView) getRoot().findViewById(R.id.title)).setText(((Dialog) value).getTitle());
        ((TextView) getRoot().findViewById(R.id.text)).setText(((Dialog) value).getText());
        return true;
    }

    /**
     * Looks the view up on every call; the id must exist in the layout or findViewById gives null.
     */
    final void onClick(int viewId, View.OnClickListener listener) {
        getRoot().findViewById(viewId).setOnClickListener(listener);
    }
}
