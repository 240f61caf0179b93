/*
 * Formats the CountValue item's number as uppercase hex for a tag. It uses two digits when the
 * ModeSetting option exists with low8bits active, and four otherwise. The width is only a minimum,
 * so 300 under low8bits still prints "12C".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
		IOption optOperationMode = source.getOption("ModeSetting");
		IOption optIntervalValue = source.getOption("CountValue");
		IDynamicItem itemCntval = (IDynamicItem) optIntervalValue.getItem("CountValue");
		if (optOperationMode != null) {
			if(optOperationMode.isActive("low8bits")) { 
				return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemCntval.getValue()));
			} else {
				return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemCntval.getValue()));
			}
		} else {
			// Without a ModeSetting option the four-digit width is used, so 10 prints "000A".
			return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemCntval.getValue()));
		}
	}

}
