/*
 * Checks the home screen's controls by their visible labels: each tap clicks the view, drains the
 * main looper and returns the next intent the activity started. setUp saves a Lakh count before
 * building, so no first-run prompt gets in the way and amounts use Lakh grouping. The controller
 * is kept so tests can drive focus and pause/resume cycles on that same activity.
 */
package com.example.ghanshyam.rdfdcalculatorpro;

import static com.example.ghanshyam.rdfdcalculatorpro.CalculatorTest.calculate;
import static com.example.ghanshyam.rdfdcalculatorpro.CalculatorTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The home controls bound in activity_main, the rate tooltip and the share prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * This is the line the share text ends with; when nothing has been calculated, it is the whole
	 * body after the title.
	 */
	static final String LINK = "App Download link - https://play.google.com/store/apps/details?id=com.rdfdcalculatorpro";

	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void setUp() {
		prefs("MyCount").edit().putString("count", "Lakh").commit();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	static ArrayList<View> find(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText matches labels that the view text contains, ignoring case, so one
		// label can match several views; tap takes the first.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found;
	}

	/** Taps a home control and returns what it started. */
	Intent tap(String label) {
		find(activity, label).get(0).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Returns null when the tap started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void shareSendsTheLastCalculation() {
		// Nothing has been calculated in this test yet, so the share text is only the title and
		// the link line.
		Intent share = tap("Share");
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("FD/RD Calculator Pro\n" + LINK, share.getStringExtra(Intent.EXTRA_TEXT));

		// After a fixed calculation, the share text holds the raw typed inputs unformatted and the
		// results in their formatted form.
		calculate(activity, FixedDepositFragment.class, "100000", "7", "1");
		String text = tap("Share").getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("Type of Investment : Fix Deposit\nTotal Deposit : 100000 \nIntrest Rate : 7 \n"
				+ "Tenure : 1 years, 0 months, 0 days \nCompounding Frequency : Quarterly"));
		assertTrue(text, text.contains("Maturity Amount :1,07,185.90\nIntrest Amount : 7,185.90"));

		// The recurring calculation overwrites the view key, so the next share uses the recurring
		// layout and its unsuffixed keys.
		calculate(activity, RecurringDepositFragment.class, "1000", "7", "1");
		text = tap("Share").getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("Type of Investment : Recurring Deposit\nMonthly Deposit : 1000"));
		assertTrue(text, text.contains("Total Deposit :12,000.00\nMaturity Amount :12,462.13\nIntrest Amount : 462.13"));
	}

	@Test
	public void rateUsOpensTheStoreListingAndEndsTheTooltip() throws Exception {
		// After focus the rating tooltip is present, and six seconds of looper time must remove
		// it.
		controller.windowFocusChanged(true);
		assertEquals(1, find(activity, "Rating us").size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertTrue(find(activity, "Rating us").isEmpty());

		// The review request fails off the main thread, then the store listing opens.
		Intent store = tap("Rate us");
		// The store intent starts only after the background review request fails, so this polls up
		// to 100 times at 50 ms, about five seconds, draining the looper on each pass.
		for (int i = 0; store == null && i < 100; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			store = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals("market://details?id=com.rdfdcalculatorpro", store.getDataString());
		// The tap also saves isRatedUs, and with it set, a fresh activity given focus shows no
		// tooltip.
		assertTrue(prefs("RateUs").getBoolean("isRatedUs", false));

		activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
		assertTrue(find(activity, "Rating us").isEmpty());
	}

	@Test
	public void feedbackMoreAppsAndSettingsOpenTheirPages() {
		// Each control starts one intent: the first two carry a URI, and Settings is started by
		// its class.
		assertEquals("https://docs.google.com/forms/d/e/FEEDBACK_FORM_ID/viewform?usp=pp_url", tap("Tell us").getDataString());
		assertEquals("market://search?q=pub:Sample+Studio", tap("More").getDataString());
		assertEquals(Settings.class.getName(), tap("Settings").getComponent().getClassName());
	}

	@Test
	public void sharePromptComesOnTheEighthResumeOnly() {
		// setUp's start counts as the first resume, so this loop brings resumes 2 to 7 with no
		// prompt.
		for (int resume = 2; resume <= 7; resume++) {
			controller.pause().resume();
		}
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		// The eighth resume shows the share prompt.
		controller.pause().resume();
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("You are eligible", ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
		assertEquals("Share", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("No, Thank you", prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// A ninth resume adds no dialog, so the prompt comes only once.
		controller.pause().resume();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
