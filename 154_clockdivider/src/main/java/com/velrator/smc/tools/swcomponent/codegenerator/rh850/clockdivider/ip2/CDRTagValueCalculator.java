/*
 * Turns the divider value text item of this tag's allocatable into generated-code text, reading it
 * through the tag's peers and writing it as uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CDRTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		
		IOption optIntervalValue = source.getOption(IP2Constants.OPTION_DEVIDER_VALUE);
		IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem(IP2Constants.ITEM_DEVIDER_VALUE_TXT);
		// %04X pads to four digits without truncating: 255 gives 00FF and 70000 gives 11170.
		return String.format(
                Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue())); //$NON-NLS-1$
	}
        
}
