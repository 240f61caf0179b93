/*
 * Formats the CountValue item, parsed as a decimal long, as uppercase hex for the timer data
 * register. The width depends on whether ModeSetting selects low8bits.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optOperationMode = source.getOption("ModeSetting");
		IOption optIntervalValue = source.getOption("CountValue");
		IDynamicItem  itemCntVal = (IDynamicItem) optIntervalValue.getItem("CountValue");
		
		// When ModeSetting is absent or not low8bits, four digits are used. For example, "255"
		// gives "FF" in 8-bit mode and "00FF" otherwise.
		if (optOperationMode != null && optOperationMode.isActive("low8bits")) {
				return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemCntVal.getValue()));
		} else {
			return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemCntVal.getValue()));
		}
	}
}
