/*
 * Walks the category list, a category's status list and the single-status screen as a user would,
 * comparing every shown text with the asset data file read directly. The screens share state
 * through AppState's static fields, so each test opens them in order: a category tap sets the
 * category id, a status tap sets the status position, and only then is the status screen built. An
 * ad load completes only when the main looper is idled, so whether an ad is loaded at a tap
 * depends on where idle() runs.
 */
package com.jalrevo.whatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The category list, a category's statuses, one status, and the ads. */
@RunWith(RobolectricTestRunner.class)
public class StatusesTest {
	ListActivity list;

	/** Starts the category list, whose RefreshTask thread builds the database, and waits for it. */
	@Before
	public void openCategoryList() throws Exception {
		list = Robolectric.buildActivity(ListActivity.class).setup().get();
		StatusDatabase db = new StatusDatabase(list);
		// The build fills every row in one transaction under the shared lock, so category 15
		// reading non-empty means all rows are in. The loop gives up after 500 rounds of idling
		// plus a 10 ms sleep, at least 5 s, without failing.
		for (int i = 0; i < 500 && db.getStatuses(15).isEmpty(); i++) {
			idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void categoryListShowsNamesAndBuildsDatabaseOnce() throws Exception {
		ListView lView = list.findViewById(R.id.lView);
		assertEquals(15, lView.getAdapter().getCount());
		for (int i = 0; i < 15; i++) {
			// A null convertView makes the adapter build each row anew.
			View row = lView.getAdapter().getView(i, null, lView);
			assertEquals(AppState.categoryNames[i], ((TextView) row.findViewById(R.id.txtCustom)).getText());
			assertNotNull(row.getAnimation());
		}
		// Matches the file's lines for category 15 in file order, which checks both the tab split
		// and the _id ordering.
		assertEquals(dataFile(15), texts(new StatusDatabase(list).getStatuses(15)));
		// Loading again must not add rows: category 1 still equals the file exactly.
		list.loadStatuses();
		assertEquals(dataFile(1), texts(new StatusDatabase(list).getStatuses(1)));
		list.onBackPressed();
		assertEquals(Start.class.getName(), next(list).getComponent().getClassName());
	}

	@Test
	public void tappingCategoryOpensItsStatusesAndShowsLoadedAd() throws Exception {
		InterstitialAd ad = list.interstitialAd;
		assertTrue(ad.isLoaded());
		ListView lView = list.findViewById(R.id.lView);
		// Position 1 is the second row, and ids are positions plus one, so the category id becomes
		// 2.
		lView.performItemClick(null, 1, 1);
		assertEquals(2, AppState.categoryId);
		assertEquals(Hindi1.class.getName(), next(list).getComponent().getClassName());
		// Tapping with an ad loaded shows it, which clears the flag; the list then holds a new ad
		// whose load completes only at the next idle.
		assertFalse(ad.isLoaded());
		assertNotSame(ad, list.interstitialAd);
		idle();
		assertTrue(list.interstitialAd.isLoaded());

		// Built without an intent, so the status list gets category 2 from the shared state the
		// tap set.
		Hindi1 hindi = Robolectric.buildActivity(Hindi1.class).setup().get();
		ListView lvStatus = hindi.findViewById(R.id.lv_status);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < lvStatus.getAdapter().getCount(); i++) {
			View row = lvStatus.getAdapter().getView(i, null, lvStatus);
			rows.add(((TextView) row.findViewById(R.id.tv_liststatus)).getText().toString());
		}
		assertEquals(dataFile(2), rows);
		hindi.onBackPressed();
		assertEquals(ListActivity.class.getName(), next(hindi).getComponent().getClassName());
	}

	@Test
	public void tappingStatusOpensItWithPositionTotalAndPager() throws Exception {
		ListItem_Hindi item = openStatus(3, 2);
		assertEquals(dataFile(3).get(2), text(item, R.id.txtStatus));
		// Index 2 shows as position '3 ' and the total as ' 3', so category 3 has three statuses;
		// the pager holds index 1.
		assertEquals("3 ", text(item, R.id.tv_countup));
		assertEquals(" 3", text(item, R.id.tv_count));
		assertEquals(dataFile(3).get(1), text(item, R.id.tv_pagerStatus));
		// The screen's own list stays empty.
		assertEquals(0, ((ListView) item.findViewById(android.R.id.list)).getAdapter().getCount());
		item.onBackPressed();
		assertEquals(Hindi1.class.getName(), next(item).getComponent().getClassName());
	}

	@Test
	public void nextAndPreviousWrapAtBothEnds() throws Exception {
		ListItem_Hindi item = openStatus(1, 2);
		// Category 1 has three statuses: next from index 2 wraps to 0, previous from 0 wraps to 2,
		// and previous again steps down to 1.
		item.findViewById(R.id.btn_next).performClick();
		assertEquals(dataFile(1).get(0), text(item, R.id.txtStatus));
		assertEquals("1 ", text(item, R.id.tv_countup));
		item.findViewById(R.id.btn_previous).performClick();
		assertEquals(dataFile(1).get(2), text(item, R.id.txtStatus));
		assertEquals("3 ", text(item, R.id.tv_countup));
		item.findViewById(R.id.btn_previous).performClick();
		assertEquals("2 ", text(item, R.id.tv_countup));
	}

	@Test
	public void shareSendsStatusTextThroughChooser() throws Exception {
		ListItem_Hindi item = openStatus(4, 1);
		item.findViewById(R.id.btn_share).performClick();
		Intent chooser = next(item);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the ACTION_SEND intent as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(dataFile(4).get(1), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void copyPutsStatusOnClipboard() throws Exception {
		ListItem_Hindi item = openStatus(5, 0);
		item.findViewById(R.id.btn_copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) item.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("Copied", clipboard.getPrimaryClip().getDescription().getLabel());
		assertEquals(dataFile(5).get(0), clipboard.getPrimaryClip().getItemAt(0).getText());
		assertEquals("Status copied successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buttonWithAdLoadedActsWhenItClosesAndWithNoneAtOnce() throws Exception {
		ListItem_Hindi item = openStatus(1, 0);
		InterstitialAd ad = item.interstitialAd;
		assertTrue(ad.isLoaded());
		// openStatus idled, so this ad is loaded: the click shows it, and the step runs in the
		// close callback, which fires inside show().
		item.findViewById(R.id.btn_next).performClick();
		assertEquals("2 ", text(item, R.id.tv_countup));
		assertFalse(ad.isLoaded());
		InterstitialAd reloaded = item.interstitialAd;
		assertNotSame(ad, reloaded);
		// The replacement is not loaded because nothing idled, so the second click steps at once
		// and keeps the same ad.
		assertFalse(reloaded.isLoaded());
		item.findViewById(R.id.btn_next).performClick();
		assertEquals("3 ", text(item, R.id.tv_countup));
		assertSame(reloaded, item.interstitialAd);
	}

	@Test
	public void bannerLoadsWithNetworkAndIsHiddenWithout() throws Exception {
		// With the default network the banner row is visible and loadAd gave the ad view a
		// background.
		assertEquals(View.VISIBLE, list.findViewById(R.id.linerdata).getVisibility());
		assertNotNull(list.findViewById(R.id.adView).getBackground());
		assertNotNull(openStatus(1, 0).findViewById(R.id.adView).getBackground());

		ConnectivityManager conn = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network means offline for activities built after this line.
		shadowOf(conn).setActiveNetworkInfo(null);
		ListActivity offline = Robolectric.buildActivity(ListActivity.class).setup().get();
		assertEquals(View.GONE, offline.findViewById(R.id.linerdata).getVisibility());
		assertEquals(15, ((ListView) offline.findViewById(R.id.lView)).getAdapter().getCount());
		// The tap goes through the list built online, but the status screens built here see no
		// network.
		ListItem_Hindi item = openStatus(1, 0);
		assertEquals(View.GONE, item.findViewById(R.id.linerdata).getVisibility());
		item.findViewById(R.id.btn_next).performClick();
		assertEquals("2 ", text(item, R.id.tv_countup));
	}

	/** Opens the category's row in the list, then its status row k, as the screens join them. */
	private ListItem_Hindi openStatus(int categoryId, int k) {
		((ListView) list.findViewById(R.id.lView)).performItemClick(null, categoryId - 1, categoryId - 1);
		Hindi1 hindi = Robolectric.buildActivity(Hindi1.class).setup().get();
		((ListView) hindi.findViewById(R.id.lv_status)).performItemClick(null, k, k);
		// Tapping status row k must store k as the shared position the status screen opens at.
		assertEquals(k, AppState.statusPosition);
		assertEquals(ListItem_Hindi.class.getName(), next(hindi).getComponent().getClassName());
		ListItem_Hindi item = Robolectric.buildActivity(ListItem_Hindi.class).setup().get();
		// Lets the status screen's ad load finish before the caller clicks.
		idle();
		return item;
	}

	/**
	 * Keeps lines whose id part is exactly the category: the tab in the prefix stops '1' from
	 * matching lines of categories 10 to 15.
	 */
	private static List<String> dataFile(int categoryId) throws Exception {
		List<String> texts = new ArrayList<>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				RuntimeEnvironment.getApplication().getAssets().open("statuses.txt"), StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null; ) {
			if (line.startsWith(categoryId + "\t")) {
				texts.add(line.substring(line.indexOf('\t') + 1));
			}
		}
		return texts;
	}

	private static List<String> texts(List<Status> statuses) {
		List<String> texts = new ArrayList<>();
		for (Status status : statuses) {
			texts.add(status.getText());
		}
		return texts;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Each call removes and returns the oldest unread started intent, so reads follow start order.
	 */
	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Runs everything queued on the main looper, including posted ad loads.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
