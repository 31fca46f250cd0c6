package com.talvelin.handbook.main;

import static org.junit.Assert.assertEquals;

import com.talvelin.handbook.Host;
import com.talvelin.handbook.server.HandbookServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void jokes() throws Exception {
		HandbookServer server = Host.server();
		MainActivity main = Host.start(MainActivity.class, null);
		main.txtBole.performClick();
		Host.settle();
		assertEquals(10, main.jokeAdapter.getCount());
		Host.pull(main.listview_pullToRefreshListView, false);
		assertEquals(20, main.jokeAdapter.getCount());
		server.stop();
	}
}
