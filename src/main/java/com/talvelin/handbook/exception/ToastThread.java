/*
 * Shows one long Android toast with a fixed prefix from a worker thread, using the Context held by
 * the DisposeException that started it.
 */
package com.talvelin.handbook.exception;

import android.os.Looper;
import android.widget.Toast;

final class ToastThread extends Thread {
	final DisposeException disposer;
	private final String message;

	ToastThread(DisposeException disposer, String message) {
		this.disposer = disposer;
		this.message = message;
	}

	@Override
	public final void run() {
		// 在子线程中显示Toast需要自己的Looper
		Looper.prepare();
		// mContext is read here, when the thread runs, so init must have been called on the
		// disposer first.
		Toast.makeText(disposer.mContext, "信息提示:" + message, Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
