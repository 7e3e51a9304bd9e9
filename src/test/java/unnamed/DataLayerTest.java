/*
 * Tests the data layer against the local content server. It covers paging through
 * AppLog.fetchListPage, the reply cache used when the server is down, the message thrown for a
 * non-OK HTTP status, and a failed status parsed from a login reply. setUp starts the server,
 * points HttpJsonClient at the loopback address and mounts external storage for every test.
 * tearDown starts the server again, because the cache test stops it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import norrinix.client1729098.AppStart;
import norrinix.client1729098.R;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppStart.server();
		HttpJsonClient.proxyHost = "127.0.0.1";
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() throws Exception {
		AppStart.server();
	}

	/**
	 * The number given as cache time is stored in timeoutMs. The cache test shows that 60 lets a
	 * reply serve from the cache and 0 does not.
	 */
	private static ActionItem headlines(int cacheSeconds) {
		ActionItem item = new ActionItem();
		item.type = 1;
		item.actionId = 101;
		item.timeoutMs = cacheSeconds;
		return item;
	}

	@Test
	public void listPagesFollowCurrentPageUpToTheLast() throws Exception {
		ListInfo first = AppLog.fetchListPage(context, headlines(0), "&PageSize=2", 1, 0, true);
		ListInfo second = AppLog.fetchListPage(context, headlines(0), "&PageSize=2", 2, 0, true);
		ListInfo last = AppLog.fetchListPage(context, headlines(0), "&PageSize=2", 3, 0, true);

		assertTrue(first.status.success);
		assertEquals(3, first.paging.pageCount);
		assertEquals(2, first.groups.size());
		assertEquals(2, second.groups.size());
		assertNotEquals(first.groups.get(0).title, second.groups.get(0).title);
		assertEquals(3, last.paging.current);
		assertEquals(1, last.groups.size());
	}

	@Test
	public void cachedReplyServesWhileTheServerIsDownOnlyWithACacheTime() throws Exception {
		ListInfo online = AppLog.fetchListPage(context, headlines(60), "&PageSize=3", 1, 0, false);
		AppStart.stopServer();

		ListInfo cached = AppLog.fetchListPage(context, headlines(60), "&PageSize=3", 1, 0, false);
		assertEquals(online.groups.get(0).title, cached.groups.get(0).title);
		try {
			AppLog.fetchListPage(context, headlines(0), "&PageSize=3", 1, 0, false);
			fail("no cache without a cache time");
		} catch (Exception e) {
			assertEquals(context.getString(R.string.errorstring4), e.getMessage());
		}
	}

	@Test
	public void nonOkStatusIsAnErrorWithItsCode() throws Exception {
		try {
			HttpJsonClient.getJson(context, context.getString(R.string.ApiURL) + "/content/Nothing.json", 0, false, false);
			fail("a 404 reply was taken");
		} catch (Exception e) {
			assertEquals(context.getString(R.string.errorstring1) + 404, e.getMessage());
		}
	}

	@Test
	public void failedStatusInfoCarriesTheServersMessage() throws Exception {
		String url = context.getString(R.string.ApiURL) + "/passport/UserLogin.json?u=demo&p=wrong"
				+ ApiRequestParams.buildRequestParams(context);
		LoginResult result = new LoginResult(HttpJsonClient.getJson(context, url, 0, false, false));

		assertFalse(result.status.success);
		assertFalse(result.status.message.isEmpty());
		assertEquals("", result.loginStr);
	}
}
