/*
 * When the province progress dialog is cancelled, this cancels the dialog and stops its
 * ProvinceTask with cancel(true), so onPostExecute is skipped.
 */
package com.talvelin.handbook.usercenter;

import android.content.DialogInterface;

final class ProvinceProgressCancelListener implements DialogInterface.OnCancelListener {
    final ProvinceTask owner;

    ProvinceProgressCancelListener(ProvinceTask task) {
        super();
        owner = task;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        dialog.cancel();
        owner.cancel(true);
    }
}
