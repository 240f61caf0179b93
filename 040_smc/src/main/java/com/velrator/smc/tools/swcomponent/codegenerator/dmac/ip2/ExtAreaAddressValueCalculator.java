/*
 * Mirrors a DMAC transfer address into a repeat-area item. The item's actual input is copied from
 * the source or destination address item's input. It is recalculated whenever that address item
 * changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ExtAreaAddressValueCalculator extends AbstractItemValueCalculator {
	private IItem addrItem;

	@Override
	protected void registerCalculateTriggers() {
		IOption option = getItem().getOption();
		IAllocatableOptionSource options = option.getPeers();

		// Only the option with id SrcRepeatArea follows SrcAddress; every other id follows the
		// DesAddress selection.
		if (option.getId().equals("SrcRepeatArea")) {
			addrItem = options.getOption("SrcAddress").getSelection();
		} else {
			addrItem = options.getOption("DesAddress").getSelection();
		}

		registerCalculateTrigger(addrItem);
	}

	protected void calculateInput() {

	}

	protected void calculateActualInput() {
		setActualInput(addrItem.getInput());
	}

	protected void calculateRegisterValue() {

	}
}
