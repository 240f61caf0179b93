/*
 * Produces the IICA slave address tag value. It reads the "input" item of the "address" option as
 * a dynamic item and formats its numeric value as hex text for code generation.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * IICA address tag value calculator
 *
 */
public class IICAaddressTagValue extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {

		IAllocatableOptionSource allocOptionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optionBaudrateValue = allocOptionSource.getOption("address");
		// The cast assumes the "input" item of this option is an IDynamicItem.
		IDynamicItem baudrateValue = (IDynamicItem)optionBaudrateValue.getItem("input");
		
		long baudAddvalue = baudrateValue.getValue();
		// Pads to at least two uppercase hex digits, so 10 gives "0A". Values above 0xFF print
		// more digits.
		return String.format(Locale.ENGLISH, "%02X", baudAddvalue);
	}

}
