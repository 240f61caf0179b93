/*
 * Produces the tag text for the baud rate setting by handing the work to the value calculator
 * attached to the "baudrate" item, with no formatting done here. The item is reached through the
 * allocatable's option source, as in the other tag calculators in this package.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.MspiBaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class BaudratePrcsTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optIntervalValue = source
				.getOption("baudrate");
		IDynamicItem itemValue = (IDynamicItem) optIntervalValue
				.getItem("baudrate");
		// The cast requires the item's IItemValueCalculator adapter to be an
		// MspiBaudrateValueCalculator; any other implementation throws ClassCastException here.
		MspiBaudrateValueCalculator calculator = (MspiBaudrateValueCalculator) itemValue
				.getAdapter(IItemValueCalculator.class);

		// The tag text is exactly the string returned by setRegisterValue.
		return calculator.setRegisterValue();
	}

}
