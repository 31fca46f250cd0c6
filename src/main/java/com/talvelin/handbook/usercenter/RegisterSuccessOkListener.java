package com.talvelin.handbook.usercenter;

import android.content.DialogInterface;

/**
 * Closes the registration screen once the success message is acknowledged.
 */
final class RegisterSuccessOkListener implements DialogInterface.OnClickListener {
    final RegisterTask owner;

    RegisterSuccessOkListener(RegisterTask uc) {
        super();
        owner = uc;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int i) {
        owner.activity.finish();
    }
}
