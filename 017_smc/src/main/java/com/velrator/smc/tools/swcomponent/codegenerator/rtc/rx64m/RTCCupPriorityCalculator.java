/*
 * Returns the id selected for the "cupPriority" option, unchanged, as the tag value, with no
 * parsing, range check or formatting. It works the same way the alarm priority calculator handles
 * "almPriority".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RTCCupPriorityCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {

		IAllocatableOptionSource os = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optCupPriority = os.getOption("cupPriority");
		return optCupPriority.getSelection().getId();
	}

}
