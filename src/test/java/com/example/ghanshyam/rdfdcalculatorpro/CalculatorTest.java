/*
 * Drives the real activities under Robolectric. It builds MainActivity, Settings and BeerActivity,
 * types into the calculator fields, clicks views, and reads back text, dialogs and saved
 * preferences. The static prefs and calculate helpers are also used by the home and update tests.
 * Most tests save a Lakh count before building MainActivity: the first test shows that a start
 * with a saved count adds no prompt, and the seeding also fixes the grouping that the expected
 * amounts use.
 */
package com.example.ghanshyam.rdfdcalculatorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.rdfdcalculatorpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start, both calculators, Settings and the coffee screen, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

	/**
	 * Opens the application's named preference store, the same store the activities and fragments
	 * read and write.
	 */
	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Fills a calculator tab (fields in layout order, null for none), picks Quarterly and taps Calculate. */
	static View calculate(MainActivity activity, Class<?> tab, String... fields) {
		// page stays null if no attached fragment has the given class, and the lookups below then
		// throw. If several fragments match, the last one wins.
		View page = null;
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (tab.isInstance(fragment)) {
				page = fragment.getView();
			}
		}
		// Only as many fields as values passed are filled, in this order, so fields left out keep
		// what an earlier call typed. More than four values would run past the array.
		int[] ids = {R.id.principal, R.id.rate, R.id.years, R.id.months};
		for (int i = 0; i < fields.length; i++) {
			((EditText) page.findViewById(ids[i])).setText(fields[i]);
		}
		((Spinner) page.findViewById(R.id.frequency)).setSelection(2);
		// Position 2, Quarterly with n = 4, is selected just before the click, so every result
		// these tests expect is compounded quarterly.
		page.findViewById(R.id.calculate).performClick();
		return page;
	}

	static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsTheTabsAndAsksForTheNumberCountOnce() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("FD/RD Calculator Pro", activity.getSupportActionBar().getTitle());
		TabLayout tabs = activity.findViewById(R.id.tabLayout);
		assertEquals(2, tabs.getTabCount());
		assertEquals("Fixed Deposit", tabs.getTabAt(0).getText());
		assertEquals("Recurring Deposit", tabs.getTabAt(1).getText());

		// The first start with no saved count shows a dialog, and its positive button saves Lakh.
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Drains the main looper so the dismissal and the preference write finish before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prompt.isShowing());
		assertEquals("Lakh", prefs("MyCount").getString("count", ""));

		// A second start, now with the count saved, must not add a dialog, so the shown count
		// stays at 1.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void fixedDepositCompoundsAndSavesOnlyWithAPrincipal() {
		prefs("MyCount").edit().putString("count", "Lakh").commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		// With an empty principal the error is set and nothing is saved, so MyPref has no view key
		// yet.
		View page = calculate(activity, FixedDepositFragment.class, "", "7", "1");
		assertNotNull(((EditText) page.findViewById(R.id.principal)).getError());
		assertFalse(prefs("MyPref").contains("view"));

		// Only the principal is retyped; rate 7 and 1 year remain from the call above, giving
		// 100000 × 1.0175^4 = 107185.90 in Lakh grouping.
		calculate(activity, FixedDepositFragment.class, "100000");
		assertEquals("Maturity Amount : 1,07,185.90", text(page, R.id.maturity));
		assertEquals("Intrest Amount : 7,185.90", text(page, R.id.interest));
		SharedPreferences pref = prefs("MyPref");
		assertEquals("Fixed Deposit", pref.getString("view", ""));
		assertEquals("100000", pref.getString("principleNumF", ""));
		assertEquals("Quarterly", pref.getString("frequencyF", ""));
		assertEquals("1,07,185.90", pref.getString("maturityF", ""));
		assertEquals("7,185.90", pref.getString("intrestF", ""));
	}

	@Test
	public void recurringDepositCompoundsEachMonthlyDeposit() {
		prefs("MyCount").edit().putString("count", "Lakh").commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// 1000 a month for 12 months pays in 12000 and grows to 12462.13 at 7% quarterly, so the
		// interest is 462.13.
		View page = calculate(activity, RecurringDepositFragment.class, "1000", "7", "1");
		assertEquals("Total Deposit : 12,000.00", text(page, R.id.total));
		assertEquals("Maturity Amount : 12,462.13", text(page, R.id.maturity));
		assertEquals("Intrest Amount : 462.13", text(page, R.id.interest));
		assertEquals("Recurring Deposit", prefs("MyPref").getString("view", ""));
		// The recurring tab writes the unsuffixed maturity key, not maturityF.
		assertEquals("12,462.13", prefs("MyPref").getString("maturity", ""));
	}

	@Test
	public void settingsChecksTheSavedCountAndTheNextCalculationUsesTheNewOne() {
		prefs("MyCount").edit().putString("count", "Lakh").commit();
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		// Settings opens with the radio button for the saved count checked.
		assertTrue(((RadioButton) settings.findViewById(R.id.lack)).isChecked());
		// A click on the other option saves Million at once, with no confirm step.
		settings.findViewById(R.id.million).performClick();
		assertEquals("Million", prefs("MyCount").getString("count", ""));

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View page = calculate(activity, FixedDepositFragment.class, "100000", "7", "1");
		// These are the same inputs as the fixed-deposit test, now grouped in threes because the
		// count changed before this activity was built.
		assertEquals("Maturity Amount : 107,185.90", text(page, R.id.maturity));
	}

	@Test
	public void coffeeScreenHasItsTitleAndUpClosesIt() {
		BeerActivity beer = Robolectric.buildActivity(BeerActivity.class).setup().get();
		ActionBar bar = beer.getSupportActionBar();
		assertEquals("Buy me a coffee!", bar.getTitle());
		assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		// Choosing the home item finishes the screen rather than starting another one.
		shadowOf(beer).clickMenuItem(android.R.id.home);
		assertTrue(beer.isFinishing());
	}
}
