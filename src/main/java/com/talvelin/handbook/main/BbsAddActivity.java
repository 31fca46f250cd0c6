/*
 * Lets the user write a post. The submit button's BbsSubmitClickListener receives this activity
 * and can call validateData, which shows a toast and refuses when the text is empty.
 */
package com.talvelin.handbook.main;

import android.os.Bundle;
import android.widget.EditText;

import com.talvelin.handbook.R;

/**
 * 发表吐槽
 */
public class BbsAddActivity extends MyActivity {
	EditText txt_bbs;
	BbsSubmitTask myAsyncTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_add);
		txt_bbs = (EditText) findViewById(R.id.txt_bbs);
		findViewById(R.id.btn_submit).setOnClickListener(new BbsSubmitClickListener(this));
	}

	/**
	 * 数据验证：内容不能为空
	 */
	final boolean validateData() {
		// Trimming first means text made only of spaces also counts as empty.
		if ("".equals(txt_bbs.getText().toString().trim())) {
			showToastMsg("请输入吐槽内容");
			return false;
		}
		return true;
	}
}
