/*
 * Shows a libvlc question dialog whose two answers post action 1 or action 2 back to the dialog,
 * then dismiss it.
 */
package org.videolan.vlc.gui.dialogs;

import com.xtremeplayer.R;

import org.videolan.libvlc.Dialog;
import org.videolan.vlc.databinding.QuestionDialogBinding;

public final class QuestionDialogFragment extends BaseDialogFragment<Dialog.QuestionDialog, QuestionDialogBinding> {

    @Override
    final int getLayoutId() {
        return R.layout.vlc_question_dialog;
    }

    public final void answerYes() {
        dialog.postAction(1);
        dismiss();
    }

    public final void answerNo() {
        dialog.postAction(2);
        dismiss();
    }
}
