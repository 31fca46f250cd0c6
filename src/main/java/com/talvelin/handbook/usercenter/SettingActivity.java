/*
 * Settings screen with one night-mode checkbox, whose state starts from
 * MyApplication.getIsnight().
 */
package com.talvelin.handbook.usercenter;

import android.os.Bundle;
import android.widget.CheckBox;

import com.talvelin.handbook.R;
import com.talvelin.handbook.main.MyActivity;
import com.talvelin.handbook.widget.MyApplication;

public class SettingActivity extends MyActivity {
	@Override
	  protected void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.setting_layout);
	    CheckBox checkBox = (CheckBox)findViewById(R.id.night_mode);
	    // The stored state is set before the listener is attached, so restoring it does not
	    // trigger SettingCheckedChangeListener.
	    checkBox.setChecked(MyApplication.getIsnight());
	    checkBox.setOnCheckedChangeListener(new SettingCheckedChangeListener(this));
	  }
}
