/*
 * Produces the baud rate register text for a generated-code tag. It reads the input item of the
 * allocatable's baudrateSetting option and formats it as hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G24UARTBaudrateTagCalc extends AbstractTagValueCalculator {


	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers()
		.getAllocatalbe()
		.getAdapter(IAllocatableOptionSource.class);

		IOption optBaudrateValue =source.getOption("baudrateSetting");
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
		// Shifting left by 9 moves the value into the upper bits, and %04X pads to at least four
		// uppercase hex digits. For example, 103 becomes 52736, shown as CE00. Values above 127
		// give five or more digits.
		return String.format(Locale.ENGLISH,"%04X",itemBaudrateValue.getValue() << 9);
	}

}
