/*
 * Drives the app's boot and push receivers through broadcasts and checks what they lead to:
 * started services, alarms, the process being killed and notifications. The NotifySteps and
 * AppStart helpers set up a logged-in or fresh start, the content server and the notification
 * hours. The socket test also starts a PushServer that forwards to that content server, and
 * shadows Resources so the app reads its push type as "socket".
 */
package norrinix.client1729098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Process;

import cn.zhui.push.TuisongService;

import contentserver.ContentServer;
import contentserver.PushServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import unnamed.ActionItem;

/**
 * The boot and push receiver: the service restarted after boot, and new content pushed by the
 * socket push service (PushType "socket") shown as a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	/**
	 * Action of the push broadcast the receiver listens for; its extras carry the pushed content,
	 * its type and its id.
	 */
	private static final String PUSH_ACTION = "android.cn.zhui.push1729098";

	@Test
	public void bootRestartsTheServiceForALoggedInUser() throws Exception {
		NotifySteps.loggedInStart();
		// A condition that never holds, used as a fixed pause so the login start can settle before
		// the service queue is drained.
		AppStart.waitFor(() -> false, 1000);
		// Drains every service already started, so the check after the broadcast sees only the one
		// the boot receiver starts.
		while (shadowOf(NotifySteps.app()).getNextStartedService() != null)
			;
		// No alarm exists yet, so the single alarm asserted after boot must come from the
		// restarted service.
		assertEquals(0, shadowOf(NotifySteps.alarms()).getScheduledAlarms().size());
		NotifySteps.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		NotifySteps.startedService(CheckNewService.class);
		assertEquals(1, shadowOf(NotifySteps.alarms()).getScheduledAlarms().size());
	}

	@Test
	public void bootWithoutLoginEndsTheProcess() throws Exception {
		// Without a login the receiver ends the process instead of starting a service; the wait
		// polls for the kill for up to 5 s.
		NotifySteps.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		AppStart.waitFor(() -> ShadowProcess.wasKilled(Process.myPid()), 5000);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertNull(shadowOf(NotifySteps.app()).getNextStartedService());
	}

	@Test
	@Config(shadows = SocketPushType.class)
	public void pushedFrameGivesTheNotificationAndTheTokenIsBound() throws Exception {
		// Started before the app so the push service has a server to connect to, and stopped in
		// finally so its port is free for later tests.
		PushServer push = PushServer.start(PushServer.DEFAULT_PORT, AppStart.server().port());
		try {
			NotifySteps.loggedInStart();
			NotifySteps.hours("0", "23");
			NotifySteps.startedService(TuisongService.class);

			AlarmAlert alert = NotifySteps.open(NotifySteps.notification(R.string.app_name));
			assertEquals("New goods in the shop", shadowOf(NotifySteps.dialog()).getMessage().toString());
			assertEquals(1, push.tokens().size());
			// The one token the push server received is the id main keeps; the poll below then
			// waits until the content server has bound that same id to "demo".
			assertEquals(push.tokens().get(0), main.tsid);
			ContentServer server = AppStart.server();
			assertTrue(AppStart.waitFor(() -> "demo".equals(server.pushTokens().get(main.tsid)), 15000));
			assertEquals(1, server.pushTokens().size());
			assertEquals("Goods", ((ActionItem) NotifySteps.view(alert).getSerializableExtra("ActionItem")).title);
		} finally {
			push.stop();
		}
	}

	@Test
	public void pushedItemIsShownOnlyWithinTheHours() throws Exception {
		AppStart.server();
		Intent pushed = new Intent(PUSH_ACTION).putExtra("NewContent", "Marathon route").putExtra("ZhuiType", 1).putExtra("ZhuiID", 2);
		// Hour 25 is never reached on a 0–23 clock, so the first push falls outside the hours and
		// must give no notification.
		NotifySteps.hours("25", "25");
		NotifySteps.app().sendBroadcast(pushed);
		AppStart.waitFor(() -> false, 500);
		assertEquals(0, shadowOf(NotifySteps.notifications()).size());

		NotifySteps.hours("0", "23");
		NotifySteps.app().sendBroadcast(pushed);
		Intent page = NotifySteps.view(NotifySteps.open(NotifySteps.notification(R.string.app_name)));
		assertEquals("City marathon on Sunday", ((ActionItem) page.getSerializableExtra("ActionItem")).title);
	}

	/** The resources of an app built with PushType "socket". */
	@Implements(Resources.class)
	public static class SocketPushType extends ShadowResources {
		@RealObject
		private Resources real;

		@Implementation
		protected CharSequence getText(int id) {
			// Only PushType is overridden; every other id goes to the real Resources method.
			return id == R.string.PushType ? "socket" : reflector(ResourcesReflector.class, real).getText(id);
		}
	}

	@ForType(Resources.class)
	interface ResourcesReflector {
		@Direct
		CharSequence getText(int id);
	}
}
