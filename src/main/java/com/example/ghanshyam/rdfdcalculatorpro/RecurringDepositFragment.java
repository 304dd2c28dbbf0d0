/*
 * Values a run of equal monthly deposits, each compounded from its own month to the end of the
 * tenure, and shows the total paid in, the maturity and the interest. It reuses the fixed tab's
 * parsing, validation, formatting and compounding table. The results go under unsuffixed MyPref
 * keys, which the share action reads.
 */
package com.example.ghanshyam.rdfdcalculatorpro;

import static com.example.ghanshyam.rdfdcalculatorpro.FixedDepositFragment.format;
import static com.example.ghanshyam.rdfdcalculatorpro.FixedDepositFragment.missing;
import static com.example.ghanshyam.rdfdcalculatorpro.FixedDepositFragment.number;
import static com.example.ghanshyam.rdfdcalculatorpro.FixedDepositFragment.text;

import android.content.Context;
import android.content.SharedPreferences;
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
 * Recurring Deposit tab: each of the N monthly deposits compounds from its month to the end, so
 * maturity = sum over k = 1..N of P(1 + r/(100n))^(nk/12).
 */
public class RecurringDepositFragment extends Fragment {

	public interface Listener {
		void fetchRates();
	}

	View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_deposit, container, false);
		// The deposit count uses only years and months, so the days field is hidden and never
		// read.
		view.findViewById(R.id.days).setVisibility(View.GONE);
		((EditText) view.findViewById(R.id.principal)).setHint("Monthly deposit");
		view.findViewById(R.id.calculate).setOnClickListener(v -> calculate());
		return view;
	}

	public void calculate() {
		// The single | runs both checks, so both empty fields are flagged in one tap.
		if (missing(view, R.id.principal) | missing(view, R.id.rate)) {
			return;
		}
		double principal = number(view, R.id.principal);
		Spinner frequency = view.findViewById(R.id.frequency);
		int n = FixedDepositFragment.COMPOUNDINGS[frequency.getSelectedItemPosition()];
		// The count is truncated to whole deposits: 1 year and 0 months gives 12, while 1.5 years
		// and 0.9 months gives 18.9, cut to 18. With zero deposits the loop is skipped, and the
		// total, maturity and interest are all 0.
		int deposits = (int) (12 * number(view, R.id.years) + number(view, R.id.months));
		// The growth per compounding period is computed once, outside the loop.
		double growth = 1 + number(view, R.id.rate) / (100 * n);
		double maturity = 0;
		for (int k = 1; k <= deposits; k++) {
			// n*k is an int, but dividing by 12.0 keeps the exponent fractional. At 7% quarterly,
			// k = 1 grows 1000 by 1.0175^(1/3) to about 1005.80 and k = 12 grows it by 1.0175^4 to
			// about 1071.86. The twelve terms sum to 12462.13.
			maturity += principal * Math.pow(growth, n * k / 12.0);
		}
		// The interest is the maturity minus everything paid in, not minus one deposit: 12462.13 −
		// 12000 = 462.13.
		double total = principal * deposits;
		String strTotal = format(getContext(), total);
		String strMaturity = format(getContext(), maturity);
		String strIntrest = format(getContext(), maturity - total);
		((TextView) view.findViewById(R.id.total)).setText("Total Deposit : " + strTotal);
		((TextView) view.findViewById(R.id.maturity)).setText("Maturity Amount : " + strMaturity);
		((TextView) view.findViewById(R.id.interest)).setText("Intrest Amount : " + strIntrest);

		// The keys MainActivity.shareResult reads.
		SharedPreferences.Editor editor = getContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
		// This overwrites the view key the fixed tab also writes, so sharing follows whichever tab
		// calculated last. The unsuffixed keys below stay apart from the fixed tab's F keys.
		editor.putString("view", "Recurring Deposit");
		editor.putString("principleNum", text(view, R.id.principal));
		editor.putString("rateNum", text(view, R.id.rate));
		editor.putString("yearsNum", text(view, R.id.years));
		editor.putString("monthsNum", text(view, R.id.months));
		editor.putString("frequency", frequency.getSelectedItem().toString());
		editor.putString("totalAmount", strTotal);
		editor.putString("intrest", strIntrest);
		editor.putString("maturity", strMaturity);
		editor.apply();
	}
}
