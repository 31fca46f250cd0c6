/*
 * Shows the about screen and fills txt_version with "版本：" followed by the value
 * MyActivity.getCurrentVersion returns.
 */
package com.talvelin.handbook.main;

import android.os.Bundle;
import android.widget.TextView;

import com.talvelin.handbook.R;

/**
 * 关于：应用名称与版本
 */
public class AboutActivity extends MyActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_layout);
		((TextView) findViewById(R.id.txt_version)).setText("版本：" + getCurrentVersion());
	}
}
