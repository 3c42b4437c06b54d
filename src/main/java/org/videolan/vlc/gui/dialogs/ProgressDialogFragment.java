/*
 * Shows a libvlc progress dialog; updateProgress copies the dialog's current position and cancel
 * text into the bound views and is meant to be called on each change.
 */
package org.videolan.vlc.gui.dialogs;

import android.text.TextUtils;
import android.view.View;

import com.xtremeplayer.R;

import org.videolan.libvlc.Dialog;
import org.videolan.vlc.databinding.ProgressDialogBinding;

public final class ProgressDialogFragment extends BaseDialogFragment<Dialog.ProgressDialog, ProgressDialogBinding> {

    @Override
    final int getLayoutId() {
        return R.layout.vlc_progress_dialog;
    }

    public final void updateProgress() {
        // The position is scaled by 100 and truncated, so 0.425 shows as 42.
        binding.progress.setProgress((int) (dialog.getPosition() * 100));
        binding.cancel.setText(dialog.getCancelText());
        // A null or empty cancel text hides the button entirely.
        binding.cancel.setVisibility(TextUtils.isEmpty(dialog.getCancelText()) ? View.GONE : View.VISIBLE);
    }
}
