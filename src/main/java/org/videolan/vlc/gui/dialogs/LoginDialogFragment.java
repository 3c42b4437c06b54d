/*
 * Shows a libvlc login dialog, sends the entered credentials back to it, and remembers whether the
 * user chose to store them. onAttach loads the default shared preferences, which login() and
 * isStoreLogin() depend on. onViewCreated gives the two text fields and the store-login checkbox
 * one focus listener that drives the soft keyboard. onDestroy broadcasts a local cancel intent on
 * every destruction, including the one that follows a successful login().
 */
package org.videolan.vlc.gui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.xtremeplayer.R;

import org.videolan.libvlc.Dialog;
import org.videolan.vlc.VLCApplication;
import org.videolan.vlc.databinding.LoginDialogBinding;
import org.videolan.vlc.gui.helpers.UiUtils;

public final class LoginDialogFragment extends BaseDialogFragment<Dialog.LoginDialog, LoginDialogBinding>
        implements View.OnFocusChangeListener {

    SharedPreferences preferences;

    @Override
    final int getLayoutId() {
        return R.layout.vlc_login_dialog;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VLCApplication.showTvUi();
        binding.login.setOnFocusChangeListener(this);
        binding.password.setOnFocusChangeListener(this);
        binding.storeLogin.setOnFocusChangeListener(this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Loaded here because login() and isStoreLogin() dereference this field, and it stays null
        // until the fragment is attached.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final void login() {
        // Both fields are trimmed before posting, so " bob " is sent as "bob".
        dialog.postLogin(binding.login.getText().toString().trim(), binding.password.getText().toString().trim(), binding.storeLogin.isChecked());
        // The checkbox state is saved after posting, so the choice made now is what isStoreLogin()
        // reports next time.
        preferences.edit().putBoolean("store_login", binding.storeLogin.isChecked()).apply();
        dismiss();
    }

    public final boolean isStoreLogin() {
        // Returns true when the choice has never been saved.
        return preferences.getBoolean("store_login", true);
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Only gaining focus matters: the keyboard is shown for the text fields and hidden for
            // any other view, such as the checkbox.
            UiUtils.setKeyboardVisibility(v, v instanceof EditText);
        }
    }

    @Override
    public final void onDestroy() {
        // This runs however the fragment goes away, so receivers get this intent after a completed
        // login() as well as after a real cancel.
        LocalBroadcastManager.getInstance(VLCApplication.getAppContext()).sendBroadcast(new Intent("action_dialog_canceled"));
        super.onDestroy();
    }
}
