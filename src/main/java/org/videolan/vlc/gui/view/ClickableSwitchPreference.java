/*
 * Implements a two-state preference with the compat switch style, in which clicking the row does
 * nothing and only the switch widget reacts, through the listener given to
 * setOnSwitchClickListener. Each bind looks up the switch, attaches that listener, syncs the
 * switch to the stored checked state and installs an empty change listener.
 */
package org.videolan.vlc.gui.view;

import android.content.Context;
import android.support.v7.preference.PreferenceViewHolder;
import android.support.v7.preference.TwoStatePreference;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.xtremeplayer.R;

public class ClickableSwitchPreference extends TwoStatePreference {

    private View switchView;
    private View.OnClickListener clickListener;

    public ClickableSwitchPreference(Context context) {
        super(context, null, R.attr.switchPreferenceCompatStyle, 0);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        switchView = holder.findViewById(R.id.switchWidget);
        // The listener is read at bind time, so one set later takes effect only at the next bind;
        // a null listener leaves the switch without a click handler.
        switchView.setOnClickListener(clickListener);
        ((SwitchCompat)switchView).setChecked(isChecked());
        ((SwitchCompat)switchView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // This empty listener replaces any earlier one on the widget, so toggling the switch
            // changes no stored value by itself.
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
    }

    /**
     * Left empty so that clicking the row does not toggle the stored value.
     */
    @Override
    protected void onClick() {

    }

    public final void setOnSwitchClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
