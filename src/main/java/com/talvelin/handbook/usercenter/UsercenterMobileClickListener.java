/*
 * Opens UsercenterModifyActivity with the extra flag_mobile set to the string "true" under request
 * code 1001, so UsercenterActivity refreshes its texts when the edit ends with RESULT_OK.
 */
package com.talvelin.handbook.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class UsercenterMobileClickListener implements View.OnClickListener {

    final UsercenterActivity activity;

	UsercenterMobileClickListener(UsercenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("flag_mobile", "true");
		Intent intent = new Intent(this.activity, UsercenterModifyActivity.class);
		intent.putExtras(bundle);
	 	activity.startActivityForResult(intent, 1001);
	}
}
