/*
 * Builds the alarm hour as two packed BCD characters from three inputs: a typed hour, the
 * hour-mode option and the AM/PM option. In 12-hour mode the hour is reduced modulo 12, and PM is
 * flagged by adding 4 to the tens digit. In 24-hour mode the PM flag stays off.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCAlarmHourValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optHourmode = os.getOption("hourmode");
		IDynamicItem optHourValue = (IDynamicItem) os.getOption("hourValue").getSelection();
		IOption optAmpmValue = os.getOption("ampmValue");
		
		int almHr;
		// The typed text may be decimal or hex with a 0x or 0X prefix, so "0x11" parses to 17.
		// Text that will not parse returns "00".
		String intputhour = optHourValue.getInput().trim();
		try {
			// Convert input hour '00' to int
			if (intputhour.startsWith("0x") 
					|| intputhour.startsWith("0X") ) {
				almHr = Integer.parseInt(intputhour.substring(2), 16);
			}
			else {
				almHr = Integer.parseInt(intputhour);
			}
		} catch (NumberFormatException e) {
			return "00";
		}
		boolean setpm = false;
		
		// Combines hour with AM/PM
		if (optHourmode.getSelection().getId().equals("12hourmode")) {
			// The modulo folds 12 to 23 into 0 to 11, so 17 becomes 5. A negative input stays
			// negative after the modulo and is reset to 0 by the check below.
			almHr = almHr % 12;
			
			// Input Check
			if ((0 > almHr) || ((11 < almHr))) {
				almHr = 0;
			}
			if("pm".equals(optAmpmValue.getSelection().getId()) ) {
				setpm = true;
			}
		}
		else {
			// Input Check
			if ((0 > almHr) || ((23 < almHr))) {
				almHr = 0;
			}
		}
		int tenthalmhr = almHr / 10;
		
		// Combines ampm as command bit
		if(setpm) { 
			// Adding 4 to the tens digit sets bit 6 of the byte. For example, PM with hour 5 gives
			// "45".
			tenthalmhr = tenthalmhr + 4;
		}
		
		int singlealmhr = almHr % 10;
		return String.format(Locale.ENGLISH, "%01X", tenthalmhr) + String.format(Locale.ENGLISH, "%01X", singlealmhr);
	}
}
