/*
 * Produces the generated-code text for the HdestinationAddress setting of the tag's allocatable,
 * as a hexadecimal number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DesAdrTagHValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optDesAdrValue = source.getOption("HdestinationAddress");
		IDynamicItem itemDesAdrValue = (IDynamicItem)optDesAdrValue.getItem("HdestinationAddress");
		// %04X pads to at least four upper-case hex digits, so 255 becomes 00FF, while values
		// above 0xFFFF print more digits.
		return String.format(Locale.ENGLISH, "%04X", itemDesAdrValue.getValue()); 
	}
}
