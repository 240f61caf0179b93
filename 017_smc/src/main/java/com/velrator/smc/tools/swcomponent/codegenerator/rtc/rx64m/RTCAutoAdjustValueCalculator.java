/*
 * Returns the selected adjustment count as two uppercase hex characters rather than as BCD. The
 * count is limited to 1 to 63.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class RTCAutoAdjustValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAdjustmentnum = os.getOption("adjustmentnum");
		int adjValue = Integer.parseInt(optAdjustmentnum.getSelection().getId()); 
		
		// Input Check
		if ((1 > adjValue) || ((63 < adjValue))) {
			adjValue = 1;
		}
		
		// The output is plain hex: 10 gives "0A" and 63 gives "3F". Out-of-range values have
		// already become 1, which gives "01".
		return String.format(Locale.ENGLISH, "%02X", adjValue);
	}
}
