/*
 * Exercises the update check MainActivity makes at start. Each test writes a JSON body to a temp
 * file, which the local HTTPS server returns on every request. The tests then read the dialog
 * shown and the values saved in the update and adsFrequency stores. Because AsyncTask work runs
 * inline, one looper idle after setup delivers the result. The shown-dialog count builds up across
 * both starts within one test.
 */
package com.example.ghanshyam.rdfdcalculatorpro;

import static com.example.ghanshyam.rdfdcalculatorpro.CalculatorTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpsServer;

import configserver.ConfigServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** onCreate's update check, against the config server stand-in serving a file each test writes. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

	/**
	 * The server is started per test on port 443 and stopped in tearDown, so the next test can
	 * bind that port again.
	 */
	HttpsServer server;
	Path rates;

	@Before
	public void setUp() throws Exception {
		prefs("MyCount").edit().putString("count", "Lakh").commit();
		// The fetch runs at once, so its result is on the main looper when the activity is set up.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Each test gets a new file, and start rewrites it before each activity so the next fetch
		// returns the new body.
		rates = Files.createTempFile("rates", ".json");
		server = ConfigServer.start(443, rates);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	MainActivity start(String json) throws Exception {
		// The body is written before building, so the fetch made during setup reads it.
		Files.writeString(rates, json);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Delivers the fetch result posted to the main looper, which shows any dialog.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void cancelledUpdateDoesNotPromptAgain() throws Exception {
		start("{\"appVersionCode\":80,\"forceUpdate\":false,\"msg\":\"Faster rates\",\"banner\":true,"
				+ "\"interstitial\":false,\"adsFrequency\":3}");
		assertEquals("Faster rates", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
		// adsFrequency from the body is saved even while the update dialog is showing.
		assertEquals(3, prefs("adsFrequency").getInt("adsFrequency", 0));
		// Cancelling saves the offered version code under update, which is what keeps the same
		// code from prompting again.
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(80, prefs("update").getInt("appVersionCode", 0));

		start("{\"appVersionCode\":80,\"forceUpdate\":false,\"msg\":\"Faster rates\",\"banner\":true,"
				+ "\"interstitial\":false,\"adsFrequency\":3}");
		// There is still one dialog across both starts, because code 80 is not offered a second
		// time.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void forcedUpdateCanOnlyGoToTheStore() throws Exception {
		MainActivity activity = start("{\"appVersionCode\":81,\"forceUpdate\":true,\"msg\":\"Must update\","
				+ "\"banner\":true,\"interstitial\":true,\"adsFrequency\":2}");
		// A forced update hides the cancel button and cannot be dismissed with back, so the store
		// is the only way out.
		assertEquals(View.GONE, dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		assertFalse(shadowOf(dialog()).isCancelable());
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.rdfdcalculatorpro",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void currentVersionShowsNoDialogAndAMissingKeyIsSkipped() throws Exception {
		start("{\"appVersionCode\":78,\"forceUpdate\":false,\"msg\":\"\",\"banner\":false,"
				+ "\"interstitial\":false,\"adsFrequency\":5}");
		assertEquals(5, prefs("adsFrequency").getInt("adsFrequency", 0));

		// This body has no banner, interstitial or adsFrequency keys, so the saved frequency stays
		// 5 and the activity keeps running.
		MainActivity activity = start("{\"appVersionCode\":78,\"forceUpdate\":false,\"msg\":\"\"}");
		// Neither start with code 78 showed a dialog.
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		assertEquals(5, prefs("adsFrequency").getInt("adsFrequency", 0));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void offlineForcedUpdateIsShownAgainWithoutAFetch() throws Exception {
		// With the server down and every network reported absent, the dialog can only come from
		// the values saved under update.
		server.stop(0);
		prefs("update").edit().putBoolean("forceUpdate", true).putString("msg", "Must update").commit();
		ConnectivityManager connectivity = (ConnectivityManager)
				RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(connectivity).setActiveNetworkInfo(null);

		Robolectric.buildActivity(MainActivity.class).setup();
		Dialog dialog = dialog();
		// The message is the one saved under update, shown without any fetch.
		assertEquals("Must update", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
	}
}
