/*
 * UI helpers: reads the black theme preference and shows or hides the soft keyboard for a view.
 */
package org.videolan.vlc.gui.helpers;

import android.content.Context;
import android.support.v7.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.videolan.vlc.VLCApplication;

public final class UiUtils {
    public static boolean isBlackThemeEnabled() {
        // False when the preference has never been set.
        return PreferenceManager.getDefaultSharedPreferences(VLCApplication.getAppContext()).getBoolean("enable_black_theme", false);
    }

    public static void setKeyboardVisibility(View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Showing needs the view itself; hiding goes by its window token.
        if (show) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        else imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
