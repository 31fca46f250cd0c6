/*
 * Opens RegisterActivity from the login screen on click, using an explicit intent with no extras.
 * The login activity is not finished.
 */
package com.talvelin.handbook.usercenter;

import android.content.Intent;
import android.view.View;

final class LoginRegisterClickListener implements View.OnClickListener {

    final LoginActivity owner;

    LoginRegisterClickListener(LoginActivity activity) {
        super();
        owner = activity;
    }

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(owner, RegisterActivity.class);
        owner.startActivity(intent);
    }
}
