/*
 * Binding for the progress dialog layout; the base fills title and text, and setting the handler
 * makes the cancel button dismiss that fragment.
 */
package org.videolan.vlc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.xtremeplayer.BR;
import com.xtremeplayer.R;

import org.videolan.vlc.gui.dialogs.ProgressDialogFragment;

public final class ProgressDialogBinding extends DialogBinding {
    /**
     * Public so that the owning fragment can reach them directly.
     */
    public final ProgressBar progress;
    public final Button cancel;

    public ProgressDialogBinding(View root) {
        super(root);
        progress = root.findViewById(R.id.progress);
        cancel = root.findViewById(R.id.cancel);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any id but BR.handler is passed up, so BR.dialog fills the title and text.
        if (variableId != BR.handler) return super.setVariable(variableId, value);
        final ProgressDialogFragment handler = (ProgressDialogFragment) value;
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Dismissing the fragment ends the activity too, through
                // BaseDialogFragment.onDestroy.
                handler.dismiss();
            }
        });
        return true;
    }
}
