/*
 * Timer task that clears MainActivity's static isExit flag and sets hasTask when it runs.
 */
package com.talvelin.handbook.main;

import java.util.TimerTask;

final class ExitResetTask extends TimerTask {
	final MainActivity activity;
	ExitResetTask(MainActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public final void run() {
		MainActivity.isExit = false;
		MainActivity.hasTask = true;
	}
}
