/*
 * Sets the allowed DTC base address range for the RL78F23 group and for any other group, which
 * uses the same layout shifted 0x3000 lower. The single-range method gives one span from min up to
 * 0xFFD00. The multi-range method splits that into two spans, min..max and min2..max2, and the gap
 * between them depends on the ckTrace, ckPlugin and ckDMM settings. group must be non-null, since
 * equals is called on it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.BaseAddressCalculator;

public class F23F24BaseAdrCalculator extends BaseAddressCalculator {

	/**
	 * singl range display
	 */
	@Override
	protected void updateSingleInputRange() {
		//MIN / MAX 
		min = 0;
		max = 0xFFD00L;

		if (group.equals("RL78F23")) {
			min = 0xFCF00;
			strOut = "0xFCF00";
		} else {
			min = 0xF9F00;
			strOut = "0xF9F00";
		}
		// The limits are also kept as decimal text, e.g. 0xFFD00 becomes "1047808" and 0xFCF00
		// becomes "1036032"; strOut keeps the hex form of the lower limit.
		sMax = String.valueOf(max);
		sMin = String.valueOf(min);
	}

	/**
	 * multi range display
	 */
	@Override
	protected void updateMultiInputRange() {
		//MIN / MAX 
		min = 0;
		max2 = 0xFFD00L;

		if (group.equals("RL78F23")) {

			if (("enable".equals(ckTrace) == true)
					&& ("disable".equals(ckPlugin) == true)
					&& ("disable".equals(ckDMM) == true)) {
				// Trace on with plugin and DMM off: the first span ends at 0xFD200 and the second
				// starts at 0xFD500.
				min = 0xFCF00;
				max = 0xFD200L;
				min2 = 0xFD500L;
				max2 = 0xFFD00L;
				strOut = "0xFD200";
				strOutMin = "0xFCF00";
				strOutMin2 = "0xFD500";
				strOutMax2 = "0xFFD00";
			}//if
			else if (("disable".equals(ckTrace) == true)
					&& (("enable".equals(ckPlugin) == true) || ("enable".equals(ckDMM) == true))) {
				// Trace off with plugin or DMM on: the first span ends at 0xFD400 and the second
				// starts at 0xFD600.
				min = 0xFCF00;
				max = 0xFD400L;
				min2 = 0xFD600L;
				max2 = 0xFFD00L;
				strOut = "0xFD400";
				strOutMin = "0xFCF00";
				strOutMin2 = "0xFD600";
				strOutMax2 = "0xFFD00";
			}//else if
			else {
				// Any other mix, such as all three off, trace and plugin both on, or a null
				// setting, gives the widest gap: the first span ends at 0xFD200 and the second
				// restarts at 0xFD600.
				min = 0xFCF00;
				max = 0xFD200L;
				min2 = 0xFD600L;
				max2 = 0xFFD00L;
				strOut = "0xFD200";
				strOutMin = "0xFCF00";
				strOutMin2 = "0xFD600";
				strOutMax2 = "0xFFD00";
			}//else
		} //if
		else {
			if (("enable".equals(ckTrace) == true)
					&& ("disable".equals(ckPlugin) == true)
					&& ("disable".equals(ckDMM) == true)) {
				// The same three cases as above, each limit 0x3000 lower, except for the shared
				// top at 0xFFD00.
				min = 0xF9F00;
				max = 0xFA200L;
				min2 = 0xFA500L;
				max2 = 0xFFD00L;
				strOut = "0xFA200";
				strOutMin = "0xF9F00";
				strOutMin2 = "0xFA500";
				strOutMax2 = "0xFFD00";
			}//if
			else if (("disable".equals(ckTrace) == true)
					&& (("enable".equals(ckPlugin) == true) || ("enable".equals(ckDMM) == true))) {
				min = 0xF9F00;
				max = 0xFA400L;
				min2 = 0xFA600L;
				max2 = 0xFFD00L;
				strOut = "0xFA400";
				strOutMin = "0xF9F00";
				strOutMin2 = "0xFA600";
				strOutMax2 = "0xFFD00";
			}//else if
			else {
				min = 0xF9F00;
				max = 0xFA200L;
				min2 = 0xFA600L;
				max2 = 0xFFD00L;
				strOut = "0xFA200";
				strOutMin = "0xF9F00";
				strOutMin2 = "0xFA600";
				strOutMax2 = "0xFFD00";
			}//else
		} //else

	}

}
