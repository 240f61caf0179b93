/*
 * Computes a tag value by finding the owning allocatable through the tag's peers and returning the
 * ID of the item selected in its "priority" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class KRPriorityCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optAlmPriority = optionSource.getOption(KRConstants.OPT_PRIORITY);
		String priority = optAlmPriority.getSelection().getId();
		return priority;
	}
}
