/*
 * Builds the hex text of the TDRmn register from the CountValue item of the allocatable's
 * CountValue option, using two digits when the ModeSetting option has low8bits active and four
 * otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculate TDRmn register value.
 */
public class TDRTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource opSource = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption modeOption = opSource.getOption("ModeSetting");
		IOption cntonlyOption = opSource.getOption("CountValue");
		// The item is cast to IDynamicItem, and its value string is parsed below as a decimal
		// long.
		IDynamicItem cntval = (IDynamicItem) cntonlyOption.getItem("CountValue");
		//Short int
		if (modeOption != null && modeOption.isActive("low8bits")) {
			// %02X sets only a minimum width: a count of 10 gives 0A, but 300 still gives 12C.
			return String.format(Locale.ENGLISH, "%02X", Long.valueOf(cntval.getValue()));
		} else {
			//Normal
			return String.format(Locale.ENGLISH, "%04X", Long.valueOf(cntval.getValue()));
		}
	}

}
