/*
 * Supplies a tag's value from the Address0 option. It follows the tag's peers to the allocatable's
 * option source and takes the Address0Value dynamic item. It then returns the hex string cached by
 * that item's Address0ValueCalculator, so the tag shows the last calculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class Address0ValueTag extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optAddress = source.getOption("Address0");

		IDynamicItem itemBValue = (IDynamicItem) optAddress.getItem("Address0Value");

		// The cast throws ClassCastException if another calculator type is attached.
		Address0ValueCalculator calculator = (Address0ValueCalculator) itemBValue.getAdapter(IItemValueCalculator.class);

		return calculator.setRegisterValue();
	}
}
