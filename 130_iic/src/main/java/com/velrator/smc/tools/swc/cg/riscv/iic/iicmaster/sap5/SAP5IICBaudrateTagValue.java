/*
 * Produces a tag value from the transferRate option's input: the input shifted left by nine bits,
 * written as upper-case hex with at least four digits.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SAP5IICBaudrateTagValue  extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = source.getOption("transferRate");
		IDynamicItem itemBaudrateValue = (IDynamicItem)optBaudrateValue.getItem("input");
		
		// For example, input 100 gives 100 << 9 = 51200, formatted as C800; larger results simply
		// get more digits.
		long value = itemBaudrateValue.getValue() << 9;
		return String.format(Locale.ENGLISH, "%04X", value);
		
	}

}
