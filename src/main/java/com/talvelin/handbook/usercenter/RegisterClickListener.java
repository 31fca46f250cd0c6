/*
 * Starts registration on click, but only when the activity's validateData() passes. The new
 * RegisterTask is stored in myAsyncTask, where the progress button listener can cancel it.
 */
package com.talvelin.handbook.usercenter;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener {

    final RegisterActivity owner;

    RegisterClickListener(RegisterActivity activity) {
        super();
        owner = activity;
    }

    @Override
    public final void onClick(final View v) {
        if (owner.validateData()) {
            owner.myAsyncTask = new RegisterTask(owner, owner, "register");
            owner.myAsyncTask.execute("register");
        }
    }
}
