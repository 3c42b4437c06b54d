/*
 * Base for the engine dialog fragments: init ties the fragment to a Dialog, onCreateView inflates
 * the subclass's layout and feeds it the dialog and then this fragment, and onDestroy closes the
 * hosting DialogActivity.
 */
package org.videolan.vlc.gui.dialogs;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xtremeplayer.BR;

import org.videolan.libvlc.Dialog;
import org.videolan.vlc.gui.DialogActivity;

public abstract class BaseDialogFragment<T extends Dialog, B extends ViewDataBinding> extends DialogFragment {
    T dialog;
    B binding;

    abstract int getLayoutId();

    /**
     * Must run before the fragment is shown, since onCreateView reads dialog.
     */
    public final void init(T dialog) {
        this.dialog = dialog;
        // The engine's later updates and cancel reach this fragment through the dialog.
        dialog.setContext(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The dialog goes in before the handler; bindings only get the handler after their title,
        // text and labels are filled.
        binding.setVariable(BR.dialog, dialog);
        binding.setVariable(BR.handler, this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // DialogActivity only hosts this dialog: it goes with it.
        if (getActivity() instanceof DialogActivity) getActivity().finish();
    }
}
