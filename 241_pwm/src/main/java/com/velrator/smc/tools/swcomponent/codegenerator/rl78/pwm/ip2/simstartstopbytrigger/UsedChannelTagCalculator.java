/*
 * Turns the allocator's display name into readable text that lists the timer units in use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class  UsedChannelTagCalculator extends
		AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String value = "";
		IAllocatableOptionSource optionSource = this.getTag().
			      getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		String resource = optionSource.getAllocatable().getAllocator().getDisplay();
		// Only exact matches are recognised. Any other display name falls through to the TKB0 and
		// TKB2 text.
		if(resource.equals("TKB0_TKB1_TKB2"))
		{
			value = "TKB0, TKB1 and TKB2";
		}else if(resource.equals("TKB0_TKB1"))
		{
			value = "TKB0 and TKB1";
		}else 
		{
			value = "TKB0 and TKB2";
		}
		return value;
	}

}
