/*
 * Switches the settings screen between display modes. Checking the toggle calls the activity's
 * night(), and unchecking it calls day(), once for each reported state change.
 */
package com.talvelin.handbook.usercenter;

import android.widget.CompoundButton;

final class SettingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity owner;

    SettingCheckedChangeListener(SettingActivity activity) {
        super();
        owner = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
            owner.night();
        } else {
            owner.day();
        }
    }

}
