/*
 * Produces a tag value by delegating to the value calculator attached to the "baudrate" item of
 * the allocatable's "baudrate" option. The string from its setRegisterValue method is returned as
 * is.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.MspiBaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class BaudratePrcsTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption optIntervalValue = source.getOption("baudrate");

		IDynamicItem itemValue = (IDynamicItem) optIntervalValue.getItem("baudrate");

		// The adapter is cast to MspiBaudrateValueCalculator, so any other calculator type
		// attached to the item raises ClassCastException here.
		MspiBaudrateValueCalculator calculator = (MspiBaudrateValueCalculator) itemValue
				.getAdapter(IItemValueCalculator.class);
		return calculator.setRegisterValue();

	}
}
