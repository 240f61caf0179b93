/*
 * Turns the number entered in the "input" item of the "baudrateSetting" option into register text.
 * The value is shifted into place and written as hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G16UARTBaudrateTagCalc extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		
		IOption optBaudrateValue = source.getOption("baudrateSetting");
		// The cast requires the "input" item to be dynamic, or a ClassCastException is thrown.
		IDynamicItem itemBaudrateValue = (IDynamicItem)optBaudrateValue.getItem("input");
		// The value moves up nine bits and is padded to at least four hex digits without a prefix:
		// 51 << 9 = 26112 gives "6600".
		return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue.getValue() << 9);
	}

}
