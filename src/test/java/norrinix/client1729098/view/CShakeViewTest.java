/*
 * Robolectric tests for the shake page. Each test reaches the Nearby channel from the home screen,
 * adds a shadow accelerometer, and feeds rest, jolt, rest sensor events through the sensor
 * manager's shadow to trigger a fetch of one random entry. Results are read through CShakeView's
 * static getters: the busy flag, the card for the tab's kind, the wiggle animation, and the shake
 * sounds counted by the sound pool shadow. Between shakes the tests idle the main looper past the
 * detector's one-second dead time, and the @After method restarts the server after tests that stop
 * it.
 */
package norrinix.client1729098.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import norrinix.client1729098.AppStart;
import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.main;
import unnamed.ActionItem;
import unnamed.HttpJsonClient;

/**
 * The shake page: channel "Nearby", tabs "Shake goods" (style 11, list 102), "Shake posts" (12,
 * list 103), "Shake people" (18, list 105) and "Shake pictures" (19, list 103); each shake asks the
 * content server for one random entry. Shakes come through the sensor manager's test hooks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CShakeViewTest {
	/**
	 * The titles a goods shake may show; because the entry is random, tests check that a title
	 * belongs to this list rather than expecting a fixed one.
	 */
	private static final List<String> GOODS = Arrays.asList("Trail shoes", "Water bottle", "Running cap", "Sports watch");

	/**
	 * Set by openNearby so that a test can later pause, stop, restart and resume the same
	 * activity.
	 */
	private ActivityController<BaseActivity> controller;

	@After
	public void restartServer() throws IOException {
		AppStart.server();
	}

	/** Opens "Nearby" from the app's start on a phone with (or without) an accelerometer. */
	private BaseActivity openNearby(boolean accelerometer) throws IOException {
		main home = AppStart.launch();
		// Home shows its channels either as a grid or as a list; Nearby is tapped in whichever of
		// the two is shown.
		View channels = main.getGridView(home).isShown() ? main.getGridView(home) : main.getListView(home);
		AppStart.tap(channels, "Nearby");
		Intent[] started = new Intent[1];
		assertTrue(AppStart.waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null, 15000));
		// Home only records the started intent, so the Nearby page is built here from that
		// captured intent and driven through its controller.
		controller = Robolectric.buildActivity(BaseActivity.class, started[0]).setup();
		BaseActivity page = controller.get();
		// The sensor is added after setup but before any shake tab opens; the no-accelerometer
		// test shows that a tab opened without it never registers a listener.
		if (accelerometer)
			shadowOf(sensors(page)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		return page;
	}

	private CShakeView openShake(String tab) throws IOException {
		BaseActivity page = openNearby(true);
		return CListViewTest.openTab(page, tab, CShakeView.class);
	}

	private static SensorManager sensors(Context context) {
		return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	/** The phone at rest, then jolted sideways by jolt m/s², then at rest again. */
	private static void shake(CShakeView view, float jolt) {
		SensorManager manager = sensors(CShakeView.getActivity(view));
		Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// Gravity stays on z at 9.8 and only x changes, so a call is one sideways jolt from 0 to
		// the given value and back. 20 counts as a shake and 10 does not, as the threshold test
		// shows.
		for (float x : new float[] { 0f, jolt, 0f })
			shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
					.setValues(new float[] { x, 0f, 9.8f }).setTimestamp(System.nanoTime()).build());
	}

	private static void waitForResult(CShakeView view) {
		// Checks visibility and busy together, so a card left from an earlier shake does not end
		// the wait while a new fetch is still running.
		assertTrue(AppStart.waitFor(() -> CShakeView.getResultView(view).getVisibility() == View.VISIBLE
				&& !CShakeView.isBusy(view), 15000));
	}

	private static int shakeSounds(CShakeView view) {
		// Counts the playbacks of R.raw.shake recorded by the sound pool shadow; each accepted
		// shake adds exactly one.
		return shadowOf(CShakeView.getSoundPlayer(view).soundPool).getResourcePlaybacks(R.raw.shake).size();
	}

	private static void passDeadTime() {
		// Advances the main looper by 2 s of fake time, more than the one second the detector
		// needs between two counted shakes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void aShakePlaysWigglesAndShowsARandomGoodsCard() throws IOException {
		CShakeView view = openShake("Shake goods");
		assertEquals(View.GONE, CShakeView.getResultView(view).getVisibility());
		assertEquals(View.VISIBLE, CShakeView.getGoodsIcon(view).getVisibility());

		shake(view, 20f);
		assertEquals(1, shakeSounds(view));
		assertNotNull(CShakeView.getGoodsIcon(view).getAnimation());
		assertEquals(View.INVISIBLE, CShakeView.getHintView(view).getVisibility());
		waitForResult(view);
		String title = CShakeView.getGoodsTitle(view).getText().toString();
		assertTrue(title, GOODS.contains(title));
		// The price text is a ¥ sign followed by the node's promotion price, so the card is
		// checked against the entry the view actually fetched.
		assertEquals("¥" + CShakeView.getNode(view).content.shop.promotionPrice, CShakeView.getGoodsPrice(view).getText().toString());
		assertEquals(View.VISIBLE, CShakeView.getGoodsCard(view).getVisibility());

		// Clears the first wiggle so that a non-null animation after the next shake proves that
		// this shake started a new one.
		CShakeView.getGoodsIcon(view).clearAnimation();
		passDeadTime();
		shake(view, 20f);
		// The fetch starts at once, so busy is already true before its result comes back.
		assertTrue(CShakeView.isBusy(view));
		assertNotNull(CShakeView.getGoodsIcon(view).getAnimation());
		assertEquals(2, shakeSounds(view));
		waitForResult(view);
		assertTrue(GOODS.contains(CShakeView.getGoodsTitle(view).getText().toString()));
	}

	@Test
	public void postsPeopleAndPicturesShowTheirCards() throws IOException {
		BaseActivity page = openNearby(true);
		CShakeView posts = CListViewTest.openTab(page, "Shake posts", CShakeView.class);
		shake(posts, 20f);
		waitForResult(posts);
		// The post name gets a trailing colon, and the picture is hidden whenever the tweet's
		// picture URL is empty.
		assertEquals(CShakeView.getNode(posts).content.tweet.name + ":", CShakeView.getPostName(posts).getText().toString());
		assertEquals(CShakeView.getNode(posts).content.tweet.content, CShakeView.getPostText(posts).getText().toString());
		assertEquals(CShakeView.getNode(posts).content.tweet.pictureUrl.isEmpty() ? View.GONE : View.VISIBLE,
				CShakeView.getPostPicture(posts).getVisibility());
		assertEquals(View.VISIBLE, CShakeView.getPostCard(posts).getVisibility());

		CShakeView people = CListViewTest.openTab(page, "Shake people", CShakeView.class);
		passDeadTime();
		shake(people, 20f);
		waitForResult(people);
		assertTrue(Arrays.asList("anna", "ben", "carl").contains(CShakeView.getPersonName(people).getText().toString()));
		// The gender icon is chosen from the user's male flag.
		assertEquals(CShakeView.getNode(people).content.user.male ? R.drawable.weibo_user_male : R.drawable.weibo_user_female,
				shadowOf(CShakeView.getPersonGender(people).getDrawable()).getCreatedFromResId());
		assertEquals(CShakeView.getNode(people).content.user.location, CShakeView.getPersonLocation(people).getText().toString());
		assertEquals(View.VISIBLE, CShakeView.getPersonIcon(people).getVisibility());
		// On the people tab the person icon shows and the goods icon is hidden.
		assertEquals(View.GONE, CShakeView.getGoodsIcon(people).getVisibility());

		CShakeView pictures = CListViewTest.openTab(page, "Shake pictures", CShakeView.class);
		passDeadTime();
		shake(pictures, 20f);
		waitForResult(pictures);
		assertEquals(View.VISIBLE, CShakeView.getBannerCard(pictures).getVisibility());
		assertTrue(CShakeView.getBannerCard(pictures).hasOnClickListeners());
		// After switching to another tab, the posts tab's detector is no longer registered, so
		// only the shown tab listens.
		assertFalse(shadowOf(sensors(page)).hasListener(CShakeView.getDetector(posts)));
	}

	@Test
	public void tappingTheCardOpensItsAction() throws IOException {
		CShakeView view = openShake("Shake goods");
		shake(view, 20f);
		waitForResult(view);
		// The first action is read before the click; the started page must carry action 202 and
		// that action's source id.
		ActionItem action = CShakeView.getNode(view).actions.get(0);
		CShakeView.getGoodsCard(view).performClick();
		BaseActivity page = CShakeView.getActivity(view);
		Intent[] started = new Intent[1];
		assertTrue(AppStart.waitFor(() -> (started[0] = shadowOf(page).getNextStartedActivity()) != null, 15000));
		assertEquals(BaseActivity.class.getName(), started[0].getComponent().getClassName());
		assertEquals(202, started[0].getIntExtra("ActionID", 0));
		assertEquals(action.sourceId, started[0].getStringExtra("SourceID"));
		assertNotNull(started[0].getSerializableExtra("HtmlPageInfo"));
	}

	@Test
	public void aFailedFetchShowsThePromptAndALaterShakeWorks() throws IOException {
		CShakeView view = openShake("Shake goods");
		// With the server stopped the shake is still counted, but the fetch fails: a prompt with
		// messagestring8 appears, busy clears and no result shows. Its negative button only closes
		// the prompt and leaves the page open.
		HttpJsonClient.proxyHost = "127.0.0.1";
		AppStart.stopServer();
		shake(view, 20f);
		AlertDialog prompt = AppStart.waitForDialog(CShakeView.getActivity(view));
		assertEquals(CShakeView.getActivity(view).getString(R.string.messagestring8),
				shadowOf(prompt).getMessage().toString());
		assertTrue(AppStart.waitFor(() -> !CShakeView.isBusy(view), 5000));
		assertEquals(View.GONE, CShakeView.getResultView(view).getVisibility());
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prompt.isShowing());
		assertFalse(CShakeView.getActivity(view).isFinishing());

		// Once the server runs again and the dead time has passed, the next shake succeeds.
		AppStart.server();
		passDeadTime();
		shake(view, 20f);
		waitForResult(view);
		assertTrue(GOODS.contains(CShakeView.getGoodsTitle(view).getText().toString()));
	}

	@Test
	public void leavingThePageStopsTheDetectorAndComingBackStartsIt() throws IOException {
		CShakeView view = openShake("Shake goods");
		SensorManager manager = sensors(CShakeView.getActivity(view));
		assertTrue(shadowOf(manager).hasListener(CShakeView.getDetector(view)));

		// Pausing and stopping unregisters the detector, so a shake sent meanwhile plays no sound
		// and starts no fetch; restarting and resuming registers the same detector again.
		controller.pause().stop();
		assertFalse(shadowOf(manager).hasListener(CShakeView.getDetector(view)));
		shake(view, 20f);
		assertEquals(0, shakeSounds(view));
		assertFalse(CShakeView.isBusy(view));

		controller.restart().resume();
		assertTrue(shadowOf(manager).hasListener(CShakeView.getDetector(view)));
		shake(view, 20f);
		assertEquals(1, shakeSounds(view));
		waitForResult(view);
	}

	@Test
	public void onlyAJoltPastTheThresholdCountsAndOncePerSecond() throws IOException {
		CShakeView view = openShake("Shake goods");
		// A 10 m/s² jolt stays under the threshold: no sound, no fetch, and the hint stays
		// visible. Two 20 m/s² jolts sent back to back fall within one second of each other, so
		// only the first one counts.
		shake(view, 10f);
		assertEquals(0, shakeSounds(view));
		assertFalse(CShakeView.isBusy(view));
		assertEquals(View.VISIBLE, CShakeView.getHintView(view).getVisibility());

		shake(view, 20f);
		shake(view, 20f);
		assertEquals(1, shakeSounds(view));
		waitForResult(view);
	}

	@Test
	public void aShakeWhileTheFetchRunsIsIgnored() throws IOException {
		CShakeView view = openShake("Shake goods");
		shake(view, 20f);
		assertTrue(CShakeView.isBusy(view));
		// Moves the clock past the dead time, so only the busy flag of the running fetch can
		// reject the second shake.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		shake(view, 20f);
		assertEquals(1, shakeSounds(view));
		waitForResult(view);
	}

	@Test
	public void withoutAnAccelerometerThePageNeverListens() throws IOException {
		// Without an accelerometer, opening the tab registers no sensor listener and no result
		// ever shows.
		BaseActivity page = openNearby(false);
		CShakeView view = CListViewTest.openTab(page, "Shake goods", CShakeView.class);
		assertNull(sensors(page).getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
		assertTrue(shadowOf(sensors(page)).getListeners().isEmpty());
		assertEquals(View.GONE, CShakeView.getResultView(view).getVisibility());
	}
}
