/*
 * Handles the button on the province progress dialog. It cancels the dialog, then cancels
 * whichever task the activity holds in myAsyncTask, but only while that task is still RUNNING.
 */
package com.talvelin.handbook.usercenter;

import android.content.DialogInterface;
import android.os.AsyncTask;

final class ProvinceProgressOkListener implements DialogInterface.OnClickListener {
    final ProvinceTask owner;

    ProvinceProgressOkListener(ProvinceTask task) {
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
