/*
 * Supplies the KR priority tag value: it goes from the tag through its peers to the allocatable,
 * reads the priority option from its option source and returns the selected item's id unchanged.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.kr.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * provide the KR interrupt priority value
 *
 */
public class KRPriorityCalculator extends AbstractTagValueCalculator {
	
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAlmPriority = optionSource.getOption(KRConstants.OPT_PRIORITY);
		return optAlmPriority.getSelection().getId();
	}

}
