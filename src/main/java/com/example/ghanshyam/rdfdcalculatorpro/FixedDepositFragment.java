/*
 * Turns the tab's principal, rate, tenure and compounding choice into a maturity and an interest
 * amount, shows both, and saves the inputs and formatted results under F-suffixed keys in the
 * MyPref store. onCreateView must run before calculate, because calculate and every helper read
 * the fields through the view it saves.
 */
package com.example.ghanshyam.rdfdcalculatorpro;

import android.content.Context;
import android.content.SharedPreferences;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rdfdcalculatorpro.R;

/**
 * Fixed Deposit tab: maturity = P(1 + r/(100n))^(nt), with n compoundings a year over t years.
 * Its static helpers are shared with the Recurring Deposit tab.
 */
public class FixedDepositFragment extends Fragment {

	public interface Listener {
		void fetchRates();
	}

	/** Compoundings a year, in the order of the frequencies array. */
	static final int[] COMPOUNDINGS = {1, 2, 4, 12};

	View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_deposit, container, false);
		// The layout is shared with the recurring tab, and a lump sum has no separate total
		// deposit, so that line is hidden here.
		view.findViewById(R.id.total).setVisibility(View.GONE);
		view.findViewById(R.id.calculate).setOnClickListener(v -> calculate());
		return view;
	}

	public void calculate() {
		// The single | evaluates both checks, so an empty principal and an empty rate both get
		// their error in one tap. Only emptiness is checked, so text that fails to parse still
		// goes on and counts as 0.
		if (missing(view, R.id.principal) | missing(view, R.id.rate)) {
			return;
		}
		double principal = number(view, R.id.principal);
		Spinner frequency = view.findViewById(R.id.frequency);
		// The spinner position indexes COMPOUNDINGS directly, so the spinner's entries must match
		// its order and count; position 2 gives n = 4.
		int n = COMPOUNDINGS[frequency.getSelectedItemPosition()];
		// Tenure in fractional years: 1 year, 6 months and 0 days gives 1 + 0.5 + 0 = 1.5. With
		// all three fields empty, years is 0 and the maturity equals the principal.
		double years = number(view, R.id.years) + number(view, R.id.months) / 12 + number(view, R.id.days) / 365;
		// Example: 100000 at 7% compounded quarterly for 1 year is 100000 × 1.0175^4 ≈ 107185.90,
		// so the interest is 7185.90.
		double maturity = principal * Math.pow(1 + number(view, R.id.rate) / (100 * n), n * years);
		String strMaturity = format(getContext(), maturity);
		String strIntrest = format(getContext(), maturity - principal);
		((TextView) view.findViewById(R.id.maturity)).setText("Maturity Amount : " + strMaturity);
		((TextView) view.findViewById(R.id.interest)).setText("Intrest Amount : " + strIntrest);

		// The keys MainActivity.shareResult reads.
		SharedPreferences.Editor editor = getContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
		// Both tabs write the view key, so it records which one calculated last.
		editor.putString("view", "Fixed Deposit");
		editor.putString("principleNumF", text(view, R.id.principal));
		editor.putString("rateNumF", text(view, R.id.rate));
		editor.putString("yearsNumF", text(view, R.id.years));
		editor.putString("monthsNumF", text(view, R.id.months));
		editor.putString("daysNumF", text(view, R.id.days));
		editor.putString("frequencyF", frequency.getSelectedItem().toString());
		editor.putString("intrestF", strIntrest);
		editor.putString("maturityF", strMaturity);
		editor.apply();
	}

	static String text(View root, int id) {
		// The text is trimmed, so a field holding only spaces counts as empty for missing and as 0
		// for number.
		return ((EditText) root.findViewById(id)).getText().toString().trim();
	}

	/** An empty or unreadable field counts as 0. */
	static double number(View root, int id) {
		try {
			return Double.parseDouble(text(root, id));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Shows an error on an empty required field. */
	static boolean missing(View root, int id) {
		if (!text(root, id).isEmpty()) {
			return false;
		}
		((EditText) root.findViewById(id)).setError("Please enter a value");
		return true;
	}

	/** Two decimals, grouped as the "MyCount" preference says: Lakh as 12,34,567.89, else 1,234,567.89. */
	static String format(Context context, double amount) {
		// Any saved value other than exactly Lakh picks the three-digit grouping, including the
		// empty default when nothing is saved yet.
		String count = context.getSharedPreferences("MyCount", Context.MODE_PRIVATE).getString("count", "");
		// The ICU DecimalFormat honours the secondary group of two in the Lakh pattern, so
		// 107185.9 becomes 1,07,185.90 with it and 107,185.90 without it.
		return new DecimalFormat(count.equals("Lakh") ? "#,##,##0.00" : "#,##0.00").format(amount);
	}
}
