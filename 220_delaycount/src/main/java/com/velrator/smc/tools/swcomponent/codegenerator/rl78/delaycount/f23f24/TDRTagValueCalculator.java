/*
 * Produces the TDR tag value by reading the CountValue item of the allocatable's options and
 * printing it in uppercase hex: two digits when the ModeSetting option is active on low8bits, four
 * digits otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IOption optOperationMode;
		IDynamicItem itemCntVal;
		IOption optIntervalValue;

		IAllocatableOptionSource allocatableOptionSource = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		optOperationMode = allocatableOptionSource.getOption("ModeSetting");
		optIntervalValue = allocatableOptionSource.getOption("CountValue");
		// CountValue has no null check, so the option must exist; only ModeSetting may be absent.
		itemCntVal = (IDynamicItem) optIntervalValue.getItem("CountValue");
		// When ModeSetting is null the four-digit form is used; a count of 10 gives "0A" here and
		// "000A" below.
		if ((optOperationMode != null) && (optOperationMode.isActive("low8bits"))) {
			return String.format(Locale.ENGLISH, "%02X", itemCntVal.getValue());
		}
		return String.format(Locale.ENGLISH, "%04X", itemCntVal.getValue());

	}

}
