package com.talvelin.handbook.usercenter;

import android.content.DialogInterface;
import android.os.AsyncTask;

final class ProvinceProgressOkListener implements DialogInterface.OnClickListener {
    final ProvinceTask owner;

    ProvinceProgressOkListener(ProvinceTask uc) {
        super();
        owner = uc;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int i) {
        dialog.cancel();
        if (owner.activity.myAsyncTask != null && owner.activity.myAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            owner.activity.myAsyncTask.cancel(true);
        }
    }
}
