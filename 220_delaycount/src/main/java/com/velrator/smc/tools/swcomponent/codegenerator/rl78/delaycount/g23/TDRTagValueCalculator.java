/*
 * Formats the count value for the data register as hex text. Its width follows the operation mode:
 * two digits when the low 8-bit mode is active, otherwise four.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		// Reads the options through the allocatable's adapter; the CountValue option and its item
		// are used without a null check.
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optOperationMode = source.getOption("ModeSetting");
        IOption optIntervalValue = source.getOption("CountValue");
        IDynamicItem itemCntVal = (IDynamicItem)optIntervalValue.getItem("CountValue");
        // A missing ModeSetting option falls back to four digits; for example a count of 200 gives
        // "C8" in low8bits mode and "00C8" otherwise.
        if (optOperationMode != null && optOperationMode.isActive("low8bits")) {
        	return String.format(Locale.ENGLISH, "%02X", itemCntVal.getValue());
        }
        else
        {
        	return String.format(Locale.ENGLISH, "%04X", itemCntVal.getValue());
        }
	}
}
