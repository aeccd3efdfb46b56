/*
 * Robolectric tests of OtherApp against a local HTTP server. setUp serves an app list, a lone
 * object and an icon, and open points Utils.Url at one path and runs the screen until idle. Each
 * test then checks the rows, a row tap, or the failure cases.
 */
package com.lanlenor.animaltoddlerkids.otherapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lanlenor.animaltoddlerkids.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class OtherAppTest {

	private HttpServer server;
	private OtherApp activity;

	@Before
	public void setUp() throws Exception {
		// Runs the fetches at once, so that each test knows when they have ended.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Port 0 lets the system choose a free port, which is read back through getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// %1$s reuses the name, so the Cat entry's link ends in /Cat; each imageUrl points back at
		// this server's /cat.png.
		String app = "{'name':'%s','downloadLink':'https://example.com/%1$s','imageUrl':'http://127.0.0.1:"
				+ server.getAddress().getPort() + "/cat.png'}";
		serve("/apps", ("[" + String.format(app, "Cat") + "," + String.format(app, "Duck") + "]").getBytes());
		serve("/notjson", String.format(app, "Cat").getBytes());
		// The path is relative, so the tests must run from the module folder.
		serve("/cat.png", Files.readAllBytes(Paths.get("src/main/res/drawable/cat.png")));
		server.start();
	}

	private void serve(String path, byte[] body) {
		server.createContext(path, exchange -> {
			// The exact length is declared before the body is written.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private ListView open(String path) {
		Utils.Url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
		activity = Robolectric.setupActivity(OtherApp.class);
		// Runs the posted main-thread work, including the fetch results' onPostExecute, before the
		// list is read.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.findViewById(R.id.lvOtherApps);
	}

	@Test
	public void listShowsEachAppsNameAndIconUnderABanner() {
		ListView list = open("/apps");
		assertEquals(2, list.getChildCount());
		View row = list.getChildAt(1);
		assertEquals("Duck", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
		ImageView icon = row.findViewById(R.id.imgIcon);
		assertEquals(96, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
		assertTrue(((ViewGroup) activity.findViewById(R.id.linearLayout2)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void tapOnARowOpensThatAppsLink() {
		ListView list = open("/apps");
		// Position 1 is Duck, so Duck's link is the one that opens.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/Duck", intent.getDataString());
	}

	@Test
	public void answerThatIsNoArrayOrNoServerLeavesTheListEmptyAndTheScreenOpen() {
		// First the body is a single object, then the fetch fails outright; neither case sets an
		// adapter.
		assertNull(open("/notjson").getAdapter());
		server.stop(0);
		assertNull(open("/apps").getAdapter());
		assertFalse(activity.isFinishing());
	}
}
