/*
 * Produces the IICWH tag text from the IICABaudrateValueCalculator on the transfer clock input. It
 * formats that calculator's DH register value as at least two upper-case hex digits.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.IICABaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * IICA master high-level width (IICWH) tag: the DH value of the transfer clock input's
 * IICABaudrateValueCalculator, as two upper-case hex digits.
 */
public class SAP5IICABaudrateWhTagValue extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		// Reaches the option source through the tag's peers and the allocatable.
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IItem itemBaudrateValue = source.getOption("transferClock").getItem("input");
		// The transfer clock input must carry an IICABaudrateValueCalculator, or the cast throws.
		IICABaudrateValueCalculator calculator = (IICABaudrateValueCalculator) itemBaudrateValue
				.getAdapter(IItemValueCalculator.class);
		// For example, 5 gives "05" and 26 gives "1A". Locale.ENGLISH keeps the digits ASCII.
		return String.format(Locale.ENGLISH, "%02X", calculator.getRegisterDhValue());
	}

}
