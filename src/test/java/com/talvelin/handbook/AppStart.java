package com.talvelin.handbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host here: Robolectric builds MyApplication and the manifest's launcher
 * activity, and this prints what the main screen shows.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class
				.forName(launch.getComponent().getClassName());
		Activity main = Host.start(type, launch);
		ListView topics = (ListView) main.findViewById(R.id.listView_topic);
		System.out.println(app.getApplicationInfo().loadLabel(app.getPackageManager()) + " — "
				+ type.getSimpleName());
		for (int i = 0; i < topics.getAdapter().getCount(); i++) {
			TextView row = (TextView) topics.getAdapter().getView(i, null, topics)
					.findViewById(R.id.nickname);
			System.out.println(row.getText());
		}
	}
}
