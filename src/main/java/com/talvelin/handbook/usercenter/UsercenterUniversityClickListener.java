/*
 * Opens ProvinceActivity with an empty bundle under request code 1002; UsercenterActivity's
 * onActivityResult acts only on 1001, so returning from here does not rerun its init.
 */
package com.talvelin.handbook.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class UsercenterUniversityClickListener implements View.OnClickListener {

    final UsercenterActivity activity;

	UsercenterUniversityClickListener(UsercenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(this.activity, ProvinceActivity.class);
		intent.putExtras(bundle);
	 	activity.startActivityForResult(intent, 1002);
	}
}
