/*
 * Builds a clock selection macro name for the tag. The "FreeValue" item of the "Bitrate" option
 * supplies a baud-rate calculator, and the "cksval" entry of that calculator's register map is
 * appended to a fixed prefix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.BaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Map;

public class U2CBaudRIICnMR1ValueTag extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = source.getOption("Bitrate");
		IDynamicItem itemBaudrateValue = (IDynamicItem)optBaudrateValue.getItem("FreeValue");
		// The item's value calculator is cast to BaudrateValueCalculator, so any other calculator
		// type throws ClassCastException here.
		BaudrateValueCalculator calculator = (BaudrateValueCalculator)itemBaudrateValue.getAdapter(IItemValueCalculator.class);
		Map<String, Integer> regvalue = calculator.setRegisterValue();

		// String.valueOf gives the decimal text of the boxed Integer. For example, 3 yields
		// "_RI3C_CLOCK_SELECTION_3".
		return "_RI3C_CLOCK_SELECTION_" + String.valueOf(regvalue.get("cksval")); 
	}
}
