/*
 * Writes the "input" item value of the "baudrateSetting" option as a four-digit hex register value
 * for generated code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22UartBaudrateTagCalc extends AbstractTagValueCalculator {

	public String getValue() {
        IAllocatableOptionSource source
        	= getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("baudrateSetting");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");

		// The value is shifted left by 9 bits before formatting; for 3, 3<<9 is 1536, written as
		// "0600".
		return String.format(Locale.ENGLISH, "%04X",
		    (itemBaudrateValue.getValue() << 9));
	}
}
