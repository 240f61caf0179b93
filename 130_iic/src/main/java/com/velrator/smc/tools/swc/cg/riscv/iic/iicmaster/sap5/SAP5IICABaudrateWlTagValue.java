package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * IICA master low-level width (IICWL) tag: the register value that IICABaudrateValueCalculator
 * computed for the transfer clock input, as two upper-case hex digits.
 */
public class SAP5IICABaudrateWlTagValue extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem itemBaudrateValue = (IDynamicItem) source.getOption("transferClock").getItem("input");
		return String.format(Locale.ENGLISH, "%02X", itemBaudrateValue.getValue());
	}

}
