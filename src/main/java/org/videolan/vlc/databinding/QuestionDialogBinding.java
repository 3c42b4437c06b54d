/*
 * Binding for the question dialog layout: labels its two buttons from the question and sends
 * clicks to the handler's yes and no answers.
 */
package org.videolan.vlc.databinding;

import android.view.View;
import android.widget.Button;

import com.xtremeplayer.BR;
import com.xtremeplayer.R;

import org.videolan.libvlc.Dialog;
import org.videolan.vlc.gui.dialogs.QuestionDialogFragment;

public final class QuestionDialogBinding extends DialogBinding {
    public QuestionDialogBinding(View root) {
        super(root);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Does not return here: BR.dialog then falls through to the base class, which fills the
        // title and text. The value must be a Dialog.QuestionDialog or the cast throws.
        if (variableId == BR.dialog) {
            ((Button) getRoot().findViewById(R.id.action1)).setText(((Dialog.QuestionDialog) value).action1Text);
            ((Button) getRoot().findViewById(R.id.action2)).setText(((Dialog.QuestionDialog) value).action2Text);
        }
        if (variableId != BR.handler) return super.setVariable(variableId, value);
        final QuestionDialogFragment handler = (QuestionDialogFragment) value;
        // action1 maps to yes and action2 to no, matching the labels set from action1Text and
        // action2Text.
        onClick(R.id.action1, new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                handler.answerYes();
            }
        });
        onClick(R.id.action2, new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                handler.answerNo();
            }
        });
        return true;
    }
}
