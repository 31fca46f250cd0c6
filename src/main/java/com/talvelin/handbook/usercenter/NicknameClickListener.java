package com.talvelin.handbook.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class NicknameClickListener implements View.OnClickListener {

    final UsercenterActivity activity;

	NicknameClickListener(UsercenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		// UsercenterModifyActivity shows only the fields whose flag is the string "true". Request
		// code 1001 makes UsercenterActivity refresh after success.
		bundle.putString("flag_nickname", "true");
		Intent intent = new Intent(this.activity, UsercenterModifyActivity.class);
		intent.putExtras(bundle);
	 	activity.startActivityForResult(intent, 1001);
	}
}
