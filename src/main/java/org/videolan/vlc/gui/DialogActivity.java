/*
 * Hosts one engine dialog as a fragment: it takes the dialog that VLCApplication left in
 * pendingDialog and shows the fragment type that fits it.
 */
package org.videolan.vlc.gui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.videolan.libvlc.Dialog;
import org.videolan.vlc.gui.dialogs.BaseDialogFragment;
import org.videolan.vlc.gui.dialogs.LoginDialogFragment;
import org.videolan.vlc.gui.dialogs.ProgressDialogFragment;
import org.videolan.vlc.gui.dialogs.QuestionDialogFragment;

public final class DialogActivity extends AppCompatActivity {
    /**
     * Static, because the engine's Dialog cannot be put in an Intent; VLCApplication sets it just
     * before starting this activity.
     */
    public static Dialog pendingDialog;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so adding one here
        // would show it twice.
        if (savedInstanceState != null) return;
        Dialog dialog = pendingDialog;
        // Login and question dialogs get their own fragments; any other dialog type gets a
        // progress fragment.
        BaseDialogFragment fragment = dialog instanceof Dialog.LoginDialog ? new LoginDialogFragment()
                : dialog instanceof Dialog.QuestionDialog ? new QuestionDialogFragment() : new ProgressDialogFragment();
        fragment.init(dialog);
        fragment.show(getSupportFragmentManager(), "vlc_dialog");
    }
}
