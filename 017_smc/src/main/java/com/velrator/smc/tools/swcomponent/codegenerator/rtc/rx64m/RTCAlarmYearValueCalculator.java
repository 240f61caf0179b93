/*
 * Encodes a typed alarm year as four characters: "00" followed by two packed BCD digits of the
 * year minus 2000. The typed text may be decimal or hex with a 0x prefix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCAlarmYearValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem optYearValue = (IDynamicItem) os.getOption("yearValue").getSelection();	
		int almyr;
		String intputyear = optYearValue.getInput().trim();
		
		try {
			// Convert input year to int
			if (intputyear.startsWith("0x") 
					|| intputyear.startsWith("0X") ) {
				almyr = Integer.parseInt(intputyear.substring(2), 16);
			}
			else {
				almyr = Integer.parseInt(intputyear);
			}
		} catch (NumberFormatException e) {
			// Text that fails to parse gives "0000", which is the same result as the year 2000.
			return "0000";
		}
		
		// Input Check
		if ((2000 > almyr) || (2099 < almyr)) {
			almyr = 2000;
		}
		
		// Worked case: input "0x7E8" parses to 2024, becomes 24 and returns "0024". An input of
		// 2150 is first reset to 2000 and so returns "0000".
		almyr = almyr - 2000;
		int tenthalmyr = almyr / 10;
		int singlealmyr = almyr % 10;
		
		return "00" + String.format(Locale.ENGLISH, "%01X", tenthalmyr) + String.format(Locale.ENGLISH, "%01X", singlealmyr);
	}
}
