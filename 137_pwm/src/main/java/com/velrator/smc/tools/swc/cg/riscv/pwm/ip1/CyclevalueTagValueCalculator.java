package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The master register value of the cycle as four hex digits, for example 3999 gives "0F9F".
 */
public class CyclevalueTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		long value = source.getOption(IP1Constants.OPTION_INTERALVALUE).getItem(IP1Constants.ITEM_INTERALVALUE).getValue();
		return String.format(Locale.ENGLISH, "%04X", value);
	}
}
