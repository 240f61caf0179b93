/*
 * Supplies a tag's value from the Address2 option. It goes through the tag's peers to the
 * allocatable's option source and takes the Address2Value dynamic item. It then returns the hex
 * string cached by that item's Address2ValueCalculator, reflecting its last run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class Address2ValueTag extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optAddress = source.getOption("Address2");

		IDynamicItem itemBValue = (IDynamicItem) optAddress.getItem("Address2Value");

		// The cast fails with ClassCastException if another calculator type is attached.
		Address2ValueCalculator calculator = (Address2ValueCalculator) itemBValue.getAdapter(IItemValueCalculator.class);

		return calculator.setRegisterValue();
	}
}
