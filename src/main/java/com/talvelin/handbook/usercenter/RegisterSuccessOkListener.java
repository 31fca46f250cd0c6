/*
 * Finishes the registration activity when the confirm button on the success alert is pressed,
 * closing the form behind that alert.
 */
package com.talvelin.handbook.usercenter;

import android.content.DialogInterface;

final class RegisterSuccessOkListener implements DialogInterface.OnClickListener {
    final RegisterTask owner;

    RegisterSuccessOkListener(RegisterTask task) {
        super();
        owner = task;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        owner.activity.finish();
    }
}
