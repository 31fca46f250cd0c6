/*
 * Opens FindPwdActivity from the login screen on click, using an explicit intent with no extras.
 * The login activity is not finished and stays underneath.
 */
package com.talvelin.handbook.usercenter;

import android.content.Intent;
import android.view.View;

final class LoginFindPwdClickListener implements View.OnClickListener {

    final LoginActivity owner;

    LoginFindPwdClickListener(LoginActivity activity) {
        super();
        owner = activity;
    }

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(owner, FindPwdActivity.class);
        owner.startActivity(intent);
    }
}
