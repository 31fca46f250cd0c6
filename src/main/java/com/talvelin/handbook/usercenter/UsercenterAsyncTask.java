/*
 * An AsyncTask whose doInBackground returns null and whose other callbacks only call the base
 * class, so running it produces no result and changes no state.
 */
package com.talvelin.handbook.usercenter;

import android.os.AsyncTask;

final class UsercenterAsyncTask extends AsyncTask {

	@Override
	protected final Object doInBackground(Object... params) {
		return null;
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(Object result) {	
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
