/*
 * Checks the login form on click and starts a login task. If the trimmed email or password is
 * empty, it shows a toast and stops. Otherwise it stores a new LoginTask in the activity's
 * myAsyncTask, where the progress button listener looks for it, and executes it.
 */
package com.talvelin.handbook.usercenter;

import android.view.View;

final class LoginButtonListener implements View.OnClickListener {

    final LoginActivity owner;

    LoginButtonListener(final LoginActivity loginactivity) {
        super();
        owner = loginactivity;
    }

    @Override
    public final void onClick(final View v) {
        String email = owner.txt_email.getText().toString().trim();
        String password = owner.txt_password.getText().toString().trim();
        if (email == null || "".equals(email)) {
            owner.showToastMsg("请输入账号");
            return;
        }
        if (password == null || "".equals(password)) {
            owner.showToastMsg("请输入密码");
            return;
        }
        owner.myAsyncTask = new LoginTask(owner, owner, "login");
        owner.myAsyncTask.execute("login");
    }
}
