/*
 * Hosts the tabbed fixed/recurring calculator and the app's side flows. onCreate builds the
 * toolbar and tabs, clears the legacy MyPref store, asks once for a number format, and checks for
 * updates. That check either fetches remote JSON on a background task or replays a forced-update
 * notice cached in the "update" preferences. Each onResume advances a share counter that opens a
 * share offer once. The first window focus may show a rate-us tooltip until openStoreListing
 * records a rating. shareResult builds its text from the MyPref values.
 */
package com.example.ghanshyam.rdfdcalculatorpro;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rdfdcalculatorpro.R;

import com.tomergoldst.tooltips.ToolTip;
import com.tomergoldst.tooltips.ToolTipsManager;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.Task;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements FixedDepositFragment.Listener ,RecurringDepositFragment.Listener{

	/**
	 * Holds the appVersionCode from the last parsed server reply and stays 0 until one arrives.
	 * The Cancel button stores it as the declined version.
	 */
	int latestVersionCode =0;
	Toolbar toolbar;
	static private Context appContext;
	ToolTipsManager tooltipHelper;
	String supportMessage = "Thank you for your support.";
	/**
	 * Cleared once the tooltip has been shown, so onWindowFocusChanged shows it at most once per
	 * activity instance.
	 */
	Boolean showRateTooltip = true;
	RelativeLayout homeLayout;
	RelativeLayout rateUsLayout;
	/**
	 * With mobile or Wi-Fi connected, this starts the remote fetch, which decides asynchronously
	 * whether to prompt. Offline, it uses the cached "update" values instead. The dialog reappears
	 * only when the stored declined version differs from this build's code and the cached
	 * forceUpdate flag is true. A forced dialog has no Cancel button, so the stored version is
	 * never updated and the dialog returns on every offline start.
	 */
	public void checkForUpdate(){

		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if ( (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
				|| (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {

			fetchRates();
		}else
		{
			SharedPreferences pref = getSharedPreferences("update", MODE_PRIVATE);
			int appVersionCode = pref.getInt("appVersionCode",0);
			Boolean showUpdateDialog = false;
			// 78 is the version code of this build
			if(appVersionCode != 78 )
			{
				showUpdateDialog = pref.getBoolean("forceUpdate",false);
				if(showUpdateDialog){
					showUpdateDialog();
				}
			}
		}

	}

	/**
	 * The message comes from preferences rather than a parameter, so callers must have stored
	 * "msg" before calling this.
	 */
	public void showUpdateDialog()
	{
		SharedPreferences pref = getSharedPreferences("update", MODE_PRIVATE);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this,R.style.AlertDialogTheme);

		// set title
		alertDialogBuilder.setTitle("New Update Available.");
		// set dialog message
		alertDialogBuilder
				.setMessage(pref.getString("msg", ""))
				.setCancelable(false)
		;
		// The dialog is not cancelable. Without this button, Update Now is the only way out.
		if(!pref.getBoolean("forceUpdate",false))
		{
			alertDialogBuilder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,int id) {
					dialog.cancel();
					SharedPreferences pref = getSharedPreferences("update", MODE_PRIVATE);

					SharedPreferences.Editor editor = pref.edit();
					// Recording the declined version makes onPostExecute's inequality check skip
					// the dialog for this same version later.
					editor.putInt("appVersionCode", latestVersionCode);
					editor.apply();
				}
			});
		}
		alertDialogBuilder.setPositiveButton("Update Now",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				try{

					// The market scheme opens the store app. When no activity handles it, the
					// catch retries with the web listing.
					Intent intent= buildStoreIntent("market://details");
					startActivity(intent);
				}catch (android.content.ActivityNotFoundException anfe){
					Intent intent= buildStoreIntent("https://play.google.com/store/apps/details");
					startActivity(intent);
				}
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();

		// show alert
		alertDialog.show();
	}

	/**
	 * doInBackground downloads the whole response body off the main thread, or returns null on
	 * failure. onPostExecute then runs on the main thread, where it can touch preferences and show
	 * dialogs.
	 */
	private class RatesFetchTask extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			BufferedReader reader=null;
			HttpURLConnection connection = null;
			try {
				URL url = new URL(params[0]);
				connection = (HttpURLConnection) url.openConnection();
				connection.connect();
				InputStream stream = connection.getInputStream();
				reader = new BufferedReader(new InputStreamReader(stream));
				StringBuffer buffer = new StringBuffer();
				String line = "";
				while ((line = reader.readLine()) != null) {
					// readLine strips line terminators, so a newline is appended to keep the
					// body's line structure.
					buffer.append(line+"\n");
					Log.d("Response: ", "> " + line);
				}
				// The finally block still runs after this return, disconnecting and closing the
				// reader.
				return buffer.toString();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}catch (IOException e) {
				e.printStackTrace();
			}finally{
				if(connection != null){
					connection.disconnect();
				}
				if(reader != null){
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// This is reached only after a malformed URL or an I/O error. onPostExecute treats
			// null as "nothing fetched" and does nothing.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(result != null) {
				try {
					// Each get call throws JSONException when its key is missing or mistyped, and
					// the catch below stops at that point. For example, a reply without "banner"
					// still runs the update logic but never stores adsFrequency.
					JSONObject obj = new JSONObject(result);

					latestVersionCode = obj.getInt("appVersionCode");

					Boolean forceUpdate = obj.getBoolean("forceUpdate");
					String msg = obj.getString("msg");
					SharedPreferences pref = getSharedPreferences("update", MODE_PRIVATE);
					int appVersionCode = 0;
					// Example: the server reports 81 and the stored declined version is 80. The
					// values differ, so the flag and message are cached and the dialog is shown.
					// If the user cancels, 81 is stored, and a later reply of 81 shows nothing.
					if (latestVersionCode > 78) {

						appVersionCode = pref.getInt("appVersionCode", 0);
						if (appVersionCode != latestVersionCode) {
							SharedPreferences.Editor editor = getSharedPreferences("update", MODE_PRIVATE).edit();
							editor.putBoolean("forceUpdate", forceUpdate);
							editor.putString("msg", msg);
							editor.apply();


							// Called only after the editor has applied "forceUpdate" and "msg",
							// since the dialog reads both back from preferences.
							showUpdateDialog();
						}
					}

					Boolean banner = obj.getBoolean("banner");
					Boolean interstitial = obj.getBoolean("interstitial");
					Integer adsFrequency = obj.getInt("adsFrequency");
					// adsFrequency goes into its own preferences file, separate from the "update"
					// file.
					SharedPreferences settings = getSharedPreferences("adsFrequency", MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putInt("adsFrequency", adsFrequency);
					editor.apply();
				} catch (JSONException e) {

					Log.e("appVersionCode", "Failure", e);
				}
			}

		}

	}

	/**
	 * Asks only when "count" holds neither "Lakh" nor "Million", which is true on first launch
	 * when the default is empty. The dialog is not cancelable, so one of the two values is always
	 * written. Settings reads and writes the same key.
	 */
	public void promptNumberCount()
	{

		SharedPreferences pref = getSharedPreferences("MyCount",MODE_PRIVATE);
		String strPrefMyCount = pref.getString("count","");
		if(	strPrefMyCount.equals("Lakh") || strPrefMyCount.equals("Million") )
		{
			//local settings are available

		}else {
			//prompts user for number count preferances

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this,R.style.AlertDialogTheme);

			// set title
			alertDialogBuilder.setTitle("Select Number Count");

			// set dialog message
			alertDialogBuilder
					.setMessage("Number count as per your preferances. e.g \n10,00,000 = Ten Lakh \n1,000,000 = One Million.")
					.setCancelable(false)
					.setPositiveButton("Lakh / Crore",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int id) {
							SharedPreferences.Editor editor = getSharedPreferences("MyCount", MODE_PRIVATE).edit();
							editor.putString("count","Lakh");
							editor.apply();
							dialog.cancel();
						}
					})
					.setNegativeButton("Million / Billion",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,int id) {
							SharedPreferences.Editor editor = getSharedPreferences("MyCount", MODE_PRIVATE).edit();
							editor.putString("count", "Million");
							editor.apply();
							dialog.cancel();
						}
					})
			;

			AlertDialog alertDialog = alertDialogBuilder.create();

			// show alert
			alertDialog.show();
		}

	}

	/**
	 * setupWithViewPager takes each tab's label from the adapter's getPageTitle, so the two tabs
	 * are titled by DepositPagerAdapter.
	 */
	public void setupTabs(){
		TabLayout tabLayout = findViewById(R.id.tabLayout);
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		ViewPager viewPager = findViewById(R.id.viewPager);
		DepositPagerAdapter adapter = new DepositPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		//connect the TabLayout with the ViewPager.
		tabLayout.setupWithViewPager(viewPager);

	}
	public void setupToolbar(){
		toolbar = findViewById(R.id.toolBar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("FD/RD Calculator Pro");
	}

	/**
	 * setContentView must come first, because every setup step looks up views in this layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		setupToolbar();
		setupTabs();

		// This empties MyPref on every creation, and shareResult reads from that file. A share
		// made before anything rewrites MyPref therefore falls back to the defaults and sends only
		// the app name and link.
		clearLegacyPrefs();
		promptNumberCount();
		checkForUpdate();

		// These are assigned here because onWindowFocusChanged, which runs after onCreate, anchors
		// the tooltip to these two layouts.
		tooltipHelper = new ToolTipsManager();

		homeLayout = findViewById(R.id.homeLayout);
		rateUsLayout = findViewById(R.id.rateUsRelativeLayout);
		appContext = getApplicationContext();

	}

	/**
	 * The counter is written on every resume until it passes 7. Example: resumes one to seven read
	 * 0 to 6 and only increment. The eighth reads 7, shows the offer, and stores 8. Every later
	 * resume reads 8 and returns before writing, so the offer never returns.
	 */
	private void maybeShowShareDialog() {
		SharedPreferences settings = getApplicationContext().getSharedPreferences("shareCounter", MODE_PRIVATE);
		int shareCount = settings.getInt("shareCount", 0);

		if(shareCount > 7){
			return;
		}

		if (shareCount == 7) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this,R.style.AlertDialogTheme);

			// set title
			alertDialogBuilder.setTitle("You are eligible");

			// set dialog message
			alertDialogBuilder
					.setMessage("Want to unlock upcoming premium features for free? \nShare FD/RD Calculator app with your friends and family and get exclusive access to our upcoming premium features!")
					.setPositiveButton("Share", this::onShareClicked)
					.setNegativeButton("No, Thank you", MainActivity::onShareDeclined)
					.setCancelable(false)
			;

			AlertDialog alertDialog = alertDialogBuilder.create();

			// show alert
			alertDialog.show();
		}

		SharedPreferences.Editor editor = settings.edit();
		// Set shareCount +1 whatever the count is
		editor.putInt("shareCount", shareCount+1);
		editor.apply();
	}

	/**
	 * Used as the positive button's listener through a method reference, so its parameters follow
	 * DialogInterface.OnClickListener.
	 */
	private void onShareClicked (DialogInterface dialog, int id) {
		shareResult();
	}

	/**
	 * Static because dismissing needs only the dialog, not the activity.
	 */
	private static void onShareDeclined (DialogInterface dialog, int id) {
		dialog.dismiss();
	}

	@Override
	protected void onResume() {
		super.onResume();
		maybeShowShareDialog();
	}

	public void onSettings(View v){
		Intent intent = new Intent(this, Settings.class);
        startActivity(intent);
	}
	public void onTellUs(View v){
		openFeedbackForm();
	}
	public void onRateUs(View v){
		launchInAppReview();
	}
	public void onShare(View v){
		shareResult();
	}

	/**
	 * Opens a developer search in the store app, falling back to the web store when no app can
	 * handle the market scheme.
	 */
	public void onMore(View v){
		try{
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio")));
		}catch (android.content.ActivityNotFoundException anfe){
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio")));
		}
	}


	/**
	 * Called from the request listener in launchInAppReview. A successful request launches the
	 * review flow, whose completion logs a second event by overwriting the same bundle key. A
	 * failed request sends the user to the store listing instead.
	 */
	private void requestInAppReview(ReviewManager manager, Task<ReviewInfo> task) {
		FirebaseAnalytics mFirebaseAnalytics;
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle bundle = new Bundle();
		bundle.putString("rateUs","requestInAppReview function");
		mFirebaseAnalytics.logEvent("rateUs",bundle);
		if (task.isSuccessful()) {
			// We can get the ReviewInfo object
			ReviewInfo reviewInfo = task.getResult();
			Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
			flow.addOnCompleteListener(completedTask -> {
				// The flow has finished. The API does not indicate whether the user
				// reviewed or not, or even whether the review dialog was shown. Thus, no
				// matter the result, we continue our app flow.
				bundle.putString("rateUs","requestInAppReview rating success");
				mFirebaseAnalytics.logEvent("rateUs",bundle);
			});
		} else {
			// There was some problem, continue regardless of the result.
			openStoreListing();
		}
	}

	/**
	 * Formats the URI as the provider, then "?id=", then the package name, so the same builder
	 * serves both the market and https forms. The flags open the store in a separate task that is
	 * kept out of this app's history.
	 */
	private Intent buildStoreIntent(String uriStoreProvider){
		String packageNameRdfd = "com.rdfdcalculatorpro";
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(String.format("%s?id=%s", uriStoreProvider, packageNameRdfd)
			));
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
				Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

		return intent;
	}

	/**
	 * isRatedUs is set before the store opens, whether or not the user rates. From then on
	 * onWindowFocusChanged never shows the rate tooltip again.
	 */
	private void openStoreListing()
	{
		FirebaseAnalytics mFirebaseAnalytics;
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		Bundle bundle = new Bundle();
		bundle.putString("rateUs","rateUs function");
		mFirebaseAnalytics.logEvent("rateUs",bundle);
		SharedPreferences pref = this.getSharedPreferences("RateUs", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("isRatedUs", true);
		editor.apply();
		try
		{
			Intent intent = buildStoreIntent("market://details");
			startActivity(intent);
		}
		catch (android.content.ActivityNotFoundException anfe)
		{
			Intent intent = buildStoreIntent("https://play.google.com/store/apps/details");
			startActivity(intent);
		}
	}
	/**
	 * requestReviewFlow completes asynchronously. Its listener hands both the manager and the
	 * finished task to requestInAppReview.
	 */
	private void launchInAppReview(){
		ReviewManager manager = ReviewManagerFactory.create(this);
		Task<ReviewInfo> request = manager.requestReviewFlow();
		request.addOnCompleteListener(task -> MainActivity.this.requestInAppReview(manager, task));
	}

	private void openFeedbackForm(){
		try{
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://docs.google.com/forms/d/e/FEEDBACK_FORM_ID/viewform?usp=pp_url")));

		}catch(ActivityNotFoundException e){
			// When no browser can open the form, the user sees a long toast instead of the app
			// crashing.
			Toast.makeText(this, "No application can handle this request. Please install a web browser",  Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	private void hideRateUsTooltip(){
		tooltipHelper.findAndDismiss(rateUsLayout);
	}

	/**
	 * Focus changes arrive after the layout is attached, so the anchor views can be measured here.
	 * Once rated, this returns early without clearing showRateTooltip, so it checks preferences
	 * again on each focus change.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(showRateTooltip){
			SharedPreferences pref = getSharedPreferences("RateUs", MODE_PRIVATE);
			boolean isRatedUs = pref.getBoolean("isRatedUs", false);
			if(isRatedUs){
				return;
			}
			showRateTooltip = false;
			ToolTip.Builder builder = new ToolTip.Builder(this, rateUsLayout,
					homeLayout, "Please give your support by \n Rating us on the play store :)", ToolTip.POSITION_ABOVE);
			builder.setAlign(ToolTip.ALIGN_CENTER);
			builder.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
			builder.setGravity(ToolTip.GRAVITY_RIGHT);
			builder.setTextColor(Color.WHITE);
			builder.setTextSize(14);
			ToolTip tooltip = builder.build();
			tooltipHelper.show(tooltip);


			// The no-argument Handler binds to this thread's looper, the main thread here. The
			// tooltip is dismissed on that thread 5000 ms later.
			Handler handler = new Handler();
			handler.postDelayed(this::hideRateUsTooltip, 5000);
		}

	}
	public void clearLegacyPrefs(){
		SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		SharedPreferences.Editor editor= pref.edit();
		editor .clear();
		// commit writes synchronously, so the store is already empty when promptNumberCount and
		// the later setup calls run.
		editor.commit();
	}
	@Override
	public void fetchRates() {
		new RatesFetchTask().execute("https://app-config.example/api/v1/rates");
	}

	public void shareResult(){
		SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		String view = pref.getString("view","");
		String depositType = "Recurring Deposit";
		// Any stored view other than "Recurring Deposit", including the empty default, selects the
		// fixed-deposit branch.
		if(view.equals(depositType) == false)
		{
			depositType = "Fix Deposit";
		}
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		if(depositType.equals("Fix Deposit")) {
			String strPrincipleF = pref.getString("principleNumF", "0");
			String strRateF = pref.getString("rateNumF", "0");
			String strYearsF = pref.getString("yearsNumF", "0");
			String strMonthsF = pref.getString("monthsNumF", "0");
			String strDaysF = pref.getString("daysNumF", "0");
			// getString's default applies only when a key is absent. A stored empty string passes
			// through, so it is replaced by "0" here. Example: a years value of "" with 6 months
			// and 0 days reads "0 years, 6 months, 0 days".
			if(strYearsF.equals("")){
				strYearsF = "0";
			}
			if(strMonthsF.equals("")){
				strMonthsF = "0";
			}
			if(strDaysF.equals("")){
				strDaysF = "0";
			}
			String strFrequencyF = pref.getString("frequencyF", "Yearly");
			String strIntrestF = pref.getString("intrestF", "0");
			String strMaturityF = pref.getString("maturityF", "0");
			// The full breakdown is sent once an interest is stored; with none ("0") only the app
			// name and link are shared.
			if(!strIntrestF.equals("0")){
				share.putExtra(Intent.EXTRA_TEXT, "FD/RD Calculator Pro" + " \n\nType of Investment : " + depositType
						+ "\nTotal Deposit : " + strPrincipleF + " \nIntrest Rate : " + strRateF + " \nTenure : "
						+ strYearsF + " years, " + strMonthsF + " months, " + strDaysF + " days"
						+ " \nCompounding Frequency : " + strFrequencyF + "  \n\n\n" + "Maturity Amount :"
						+ strMaturityF + "\nIntrest Amount : " + strIntrestF + "\n" +
						"\n" + "App Download link - https://play.google.com/store/apps/details?id=com.rdfdcalculatorpro");
			}else{
				share.putExtra(Intent.EXTRA_TEXT, "FD/RD Calculator Pro" + "\n" +
						"App Download link - https://play.google.com/store/apps/details?id=com.rdfdcalculatorpro");
			}

		}else{
			String strTotalAmount = pref.getString("totalAmount", "0");
			String strPrinciple = pref.getString("principleNum", "0");
			String strRate = pref.getString("rateNum", "0");
			String strYears = pref.getString("yearsNum", "0");
			String strMonths = pref.getString("monthsNum", "0");
			if(strYears.equals("")){
				strYears = "0";
			}
			if(strMonths.equals("")){
				strMonths = "0";
			}
			String strFrequency = pref.getString("frequency", "Yearly");
			String strIntrest = pref.getString("intrest", "0");
			String strMaturity = pref.getString("maturity", "0");

			// As in the fixed branch, the full text is sent only when a nonzero interest string is
			// stored. This breakdown also adds the total deposit from "totalAmount".
			if(!strIntrest.equals("0")){
				share.putExtra(Intent.EXTRA_TEXT, "FD/RD Calculator Pro" + " \n\nType of Investment : " + depositType + "\n" +
						"Monthly Deposit : " + strPrinciple + " \n" +
						"Intrest Rate : " + strRate + " \n" +
						"Tenure : " + strYears + " years, " + strMonths + " months  " + "\n" +
						"Compounding Frequency : " + strFrequency + "  \n\n\n" + "Total Deposit :" + strTotalAmount + "\n" +
						"Maturity Amount :" + strMaturity + "\n" +
						"Intrest Amount : " + strIntrest + "\n" +
						"\n" + "App Download link - https://play.google.com/store/apps/details?id=com.rdfdcalculatorpro");
			}else{
				share.putExtra(Intent.EXTRA_TEXT, "FD/RD Calculator Pro" + "\n" +
						"App Download link - https://play.google.com/store/apps/details?id=com.rdfdcalculatorpro");
			}



		}
		share.setType("text/plain");
		// The ACTION_SEND intent is started directly rather than through a chooser, with
		// plain-text type so text-sharing apps match it.
		startActivity(share);
	}




}
