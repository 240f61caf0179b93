/*
 * Supplies the priority tag by returning the id of the item selected in the priority option, so
 * the item ids themselves are the values written into generated code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RTCAlarmPriorityCalculator extends AbstractTagValueCalculator{
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optAlmPriority = optionSource.getOption(RTCConstants.OPT_PRIORITY);
		return optAlmPriority.getSelection().getId();
	}

}
