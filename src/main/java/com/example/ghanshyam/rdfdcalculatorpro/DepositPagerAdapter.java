/*
 * Supplies the two deposit pages and their tab titles for a ViewPager. Position 0 is the
 * fixed-deposit fragment and every other position is the recurring one.
 */
package com.example.ghanshyam.rdfdcalculatorpro;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

class DepositPagerAdapter extends FragmentPagerAdapter {

	public DepositPagerAdapter(FragmentManager fm) {
		super(fm);
	}
	@Override
	public Fragment getItem(int position) {
		switch(position){
			case 0:
				return new FixedDepositFragment();
			default:
				return new RecurringDepositFragment();
		}
	}
	@Override
	public int getCount() {
		// Must stay in step with the switches above, whose default branch catches position 1.
		return 2;
	}
	@Override
	public CharSequence getPageTitle(int position) {

		switch(position) {
			case 0:
				return "Fixed Deposit";
			default:
				return "Recurring Deposit";
		}

	}
}
