/*
 * Handles the button on the login progress dialog. It cancels the dialog, then cancels the
 * activity's current myAsyncTask, but only while that task's status is RUNNING.
 */
package com.talvelin.handbook.usercenter;

import android.content.DialogInterface;
import android.os.AsyncTask;

final class LoginProgressOkListener implements DialogInterface.OnClickListener {
    final LoginTask owner;

    LoginProgressOkListener(LoginTask task) {
        super();
        owner = task;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
        if (owner.activity.myAsyncTask != null && owner.activity.myAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            owner.activity.myAsyncTask.cancel(true);
        }
    }
}
