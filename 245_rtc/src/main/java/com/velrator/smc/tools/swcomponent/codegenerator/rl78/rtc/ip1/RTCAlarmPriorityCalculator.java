/*
 * Produces the alarm interrupt priority for the code templates by returning the id of the item
 * selected in the "priority" option of the tag's allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * <p>
 * Class to get value of Alarm Priority
 */
public class RTCAlarmPriorityCalculator extends AbstractTagValueCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optAlmPriority = optionSource.getOption("priority");
		// The item id is emitted unchanged, so the template output is exactly the ids the priority
		// option defines.
		return optAlmPriority.getSelection().getId();
	}

}
