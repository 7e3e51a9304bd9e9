/*
 * Checks module page 401 against the content server in two places. It is shown on the home screen
 * when the server names it as the home module. Its entries, wall rows, pictures and search box are
 * checked once it is opened through ModulePageViewTest.openDiscover. A clock thread from
 * ModulePageViewTest runs during every test; afterwards it is interrupted and AppStart closes
 * every started activity, so the next test starts clean. Started activities are read back as
 * intents, and their ActionItem, InnerItem or ModulePage extras are compared with the server data.
 */
package norrinix.client1729098.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import contentserver.ContentServer;
import norrinix.client1729098.AppStart;
import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;
import norrinix.client1729098.main;
import norrinix.client1729098.view.ModulePageView;
import norrinix.client1729098.view.ModulePageViewTest;

import unnamed.ActionItem;
import unnamed.InnerItem;
import unnamed.ModulePage;

/** The modules of page 401 (channel "Discover") and the module home page. */
@RunWith(RobolectricTestRunner.class)
public class ModulePageLayoutTest {

	/**
	 * Set for each test in runClock and interrupted in stopClock.
	 */
	private Thread clock;

	@Before
	public void runClock() {
		clock = ModulePageViewTest.startClock();
	}

	@After
	public void stopClock() {
		clock.interrupt();
		AppStart.closeAll();
	}

	/**
	 * Casts the ActionItem extra of a started intent; it returns null when the extra is absent.
	 */
	private static ActionItem item(Intent intent) {
		return (ActionItem) intent.getSerializableExtra("ActionItem");
	}

	@Test
	public void theHomeShowsTheModulePageOfTheChannelList() throws IOException {
		ContentServer server = AppStart.server();
		// The home module is a setting on the shared server, so the finally block resets it to
		// null even when an assertion fails; otherwise later tests would start on the module home.
		server.setHomeModule("401");
		try {
			// The launcher intent names main explicitly, so start follows the same path as a real
			// launch.
			Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setClassName("norrinix.client1729098", "norrinix.client1729098.main");
			main home = AppStart.start(main.class, launcher);
			// The module container becomes visible only once the page has loaded, which may take
			// up to 15 seconds; by then the splash must be gone.
			assertTrue(AppStart.waitFor(() -> main.getModuleContainer(home).getVisibility() == View.VISIBLE, 15000));
			assertEquals(View.GONE, home.findViewById(R.id.splash).getVisibility());
			ModulePageLayout layout = main.getModuleLoader(home);
			assertNotNull(AppStart.findText(layout, "Welcome to Discover"));

			AppStart.tap(layout, "Read the notes");
			Intent notes = ModulePageViewTest.started(home);
			assertEquals("Notes", ((ModulePage) notes.getSerializableExtra("ModulePage")).title);
		} finally {
			server.setHomeModule(null);
		}
	}

	@Test
	public void tappingAnEntryOpensItsAction() throws IOException {
		BaseActivity page = ModulePageViewTest.openDiscover();
		AppStart.tap(page.getWindow().getDecorView(), "Headlines");
		Intent list = ModulePageViewTest.started(page);
		assertEquals("Headlines", item(list).title);
		// An entry with a single action carries no InnerItem, unlike the grouped entry in the next
		// test.
		assertEquals(null, list.getSerializableExtra("InnerItem"));
	}

	@Test
	public void anEntryWithSeveralActionsOpensThemAsTabs() throws IOException {
		BaseActivity page = ModulePageViewTest.openDiscover();
		ModulePageViewTest.clickRow(ModulePageViewTest.find(page), "Notes and about");
		Intent group = ModulePageViewTest.started(page);
		// A grouped entry starts an intent whose ActionItem is About, with an InnerItem that asks
		// for sub tabs titled after the entry.
		assertEquals("About", item(group).title);
		InnerItem tabs = (InnerItem) group.getSerializableExtra("InnerItem");
		assertTrue(tabs.showSubTabs);
		assertEquals("Notes and about", tabs.subChannelInfo.title);

		BaseActivity opened = AppStart.start(BaseActivity.class, group);
		assertNotNull(AppStart.findText(opened.getWindow().getDecorView(), "About"));
		// The wait needs both the ModulePageView and its loaded page, because the page arrives
		// after the view exists.
		assertTrue(AppStart.waitFor(() -> ModulePageViewTest.find(opened) != null
				&& ModulePageView.getModulePage(ModulePageViewTest.find(opened)) != null, 15000));
		assertEquals("Notes", ModulePageView.getModulePage(ModulePageViewTest.find(opened)).title);
	}

	@Test
	public void wallAndForumPicturesOpenFullScreen() throws IOException {
		BaseActivity page = ModulePageViewTest.openDiscover();
		// The picture is looked up inside the post's own list row, so a same-id view in another
		// row cannot be clicked by mistake.
		View post = row(AppStart.findText(page.getWindow().getDecorView(), "Ran 10 km this morning."));
		post.findViewById(R.id.reTweetPicture).performClick();
		assertTrue(ModulePageViewTest.started(page).getStringExtra("SourceID").endsWith("/img/n1.jpg"));

		View forum = row(AppStart.findText(page.getWindow().getDecorView(), "Trail or road?"));
		forum.findViewById(R.id.wbwall_forum_image).performClick();
		assertTrue(ModulePageViewTest.started(page).getStringExtra("SourceID").endsWith("/img/n3_64x64.png"));
	}

	@Test
	public void aReusedWallRowShowsOnlyItsNewItem() throws IOException {
		BaseActivity page = ModulePageViewTest.openDiscover();
		View forum = row(AppStart.findText(page.getWindow().getDecorView(), "Trail or road?"));
		View shop = row(AppStart.findText(page.getWindow().getDecorView(), "59.00"));
		AdapterView<?> wall = (AdapterView<?>) forum.getParent();
		// The forum row's colour before rebinding; the shop row, rebound to position 5, must end
		// with this same colour.
		int odd = ((ColorDrawable) forum.getBackground()).getColor();

		// Row 4 is a forum entry without content or picture, row 5 a goods entry without summary.
		assertEquals(forum, wall.getAdapter().getView(4, forum, wall));
		// Binding a new item into the old row must clear the previous content text and picture,
		// and make the picture unclickable.
		assertEquals("", ((TextView) forum.findViewById(R.id.wbwall_forum_content)).getText().toString());
		ImageView picture = (ImageView) forum.findViewById(R.id.wbwall_forum_image);
		assertNull(picture.getDrawable());
		assertFalse(picture.isClickable());

		assertEquals(shop, wall.getAdapter().getView(5, shop, wall));
		assertEquals("", ((TextView) shop.findViewById(R.id.wbwall_shop_summary)).getText().toString());
		assertNull(((ImageView) shop.findViewById(R.id.wbwall_shop_image)).getDrawable());
		assertEquals(odd, ((ColorDrawable) shop.getBackground()).getColor());
	}

	/**
	 * Climbs from a view to the child that sits directly in an AdapterView, which is the list row;
	 * a view outside every AdapterView fails with an exception once the parents run out.
	 */
	private static View row(View child) {
		while (!(child.getParent() instanceof AdapterView))
			child = (View) child.getParent();
		return child;
	}

	@Test
	public void theSearchModuleOpensItsUrlWithTheTypedWord() throws IOException {
		BaseActivity page = ModulePageViewTest.openDiscover();
		View search = ModulePageViewTest.find(page);
		((EditText) search.findViewById(R.id.modulesearch_text)).setText("marathon on");
		search.findViewById(R.id.modulesearch_btn).performClick();
		Intent list = ModulePageViewTest.started(page);
		// The typed words reach the action parameter after a Key name, URL-encoded with a plus for
		// the space.
		assertEquals("&Key=marathon+on", item(list).actionParam);
	}
}
