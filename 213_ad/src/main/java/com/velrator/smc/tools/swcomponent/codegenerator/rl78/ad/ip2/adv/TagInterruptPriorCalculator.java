/*
 * Copies the selection id of the option whose name equals the tag id straight into the generated
 * code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TagInterruptPriorCalculator extends AbstractTagValueCalculator {
	/**
	 * Overwritten on every getValue call.
	 */
	protected IAllocatableOptionSource  optionSource;

	@Override
	public String getValue() {
		Allocatable alloc = getTag().getPeers().getAllocatalbe();
		optionSource = alloc.getAdapter(IAllocatableOptionSource.class) ;
		IOption optPriority = optionSource.getOption(getTag().getId());
		return optPriority.getSelection().getId();
	}
}
