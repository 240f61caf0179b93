/*
 * Supplies the periodic interrupt priority tag value as the id of the item currently selected in
 * the "prdPriority" option, with no conversion.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RTCPrdPriorityCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optPrdPriority = optionSource.getOption("prdPriority");
		return optPrdPriority.getSelection().getId();
	}

}
