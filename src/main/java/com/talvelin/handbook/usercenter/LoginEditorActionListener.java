/*
 * Consumes editor actions whose id equals the password field's resource id, or IME_NULL (Enter key
 * events), by returning true. Every other action returns false, and no login is started here.
 */
package com.talvelin.handbook.usercenter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.talvelin.handbook.R;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LoginActivity owner;

    LoginEditorActionListener(final LoginActivity loginactivity) {
        super();
        owner = loginactivity;
    }

    @Override
    public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
        if (actionId == R.id.txt_password || actionId == EditorInfo.IME_NULL) {
            return true;
        }
        return false;
    }

}
