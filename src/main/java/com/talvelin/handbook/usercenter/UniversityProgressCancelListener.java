/*
 * When the university progress dialog is cancelled, this cancels the dialog and then its
 * UniversityTask with cancel(true), so onPostExecute is skipped.
 */
package com.talvelin.handbook.usercenter;

import android.content.DialogInterface;

final class UniversityProgressCancelListener implements DialogInterface.OnCancelListener {
    final UniversityTask owner;

    UniversityProgressCancelListener(UniversityTask task) {
        super();
        owner = task;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        dialog.cancel();
        owner.cancel(true);
    }
}
