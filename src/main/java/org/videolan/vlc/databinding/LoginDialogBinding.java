/*
 * Binding for the login dialog layout, exposing its fields and wiring its login button to the
 * fragment passed as the handler.
 */
package org.videolan.vlc.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.xtremeplayer.BR;
import com.xtremeplayer.R;

import org.videolan.vlc.gui.dialogs.LoginDialogFragment;

public final class LoginDialogBinding extends DialogBinding {
    /**
     * Public so that the fragment can read what the user typed.
     */
    public final EditText login, password;
    public final CheckBox storeLogin;

    public LoginDialogBinding(View root) {
        super(root);
        login = root.findViewById(R.id.login);
        password = root.findViewById(R.id.password);
        storeLogin = root.findViewById(R.id.store_login);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids other than the handler, such as BR.dialog, go to the base class to fill title and
        // text.
        if (variableId != BR.handler) return super.setVariable(variableId, value);
        final LoginDialogFragment handler = (LoginDialogFragment) value;
        // The checkbox starts from the handler's own setting, so setting the handler also resets
        // the box.
        storeLogin.setChecked(handler.isStoreLogin());
        onClick(R.id.login_button, new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                handler.login();
            }
        });
        return true;
    }
}
