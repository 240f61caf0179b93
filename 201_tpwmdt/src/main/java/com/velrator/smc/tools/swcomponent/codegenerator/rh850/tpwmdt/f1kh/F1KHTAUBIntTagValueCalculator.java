/*
 * Computes an interrupt tag value from the allocatable's level-1 channel, offset by a base that
 * the parent's level-0 channel chooses: 142 for "0" and 256 for "1".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUBIntTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		
		int tagintchannel=142;
	
		// Example: parent channel 0 with child channel 3 gives 145, and parent channel 1 with
		// child channel 3 gives 259. Any other parent channel leaves 142.
		if("0".equals((getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class)
				.getAllocatable().getChannel(ChannelLevel.Level0)))){
			tagintchannel=142+Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		}
		 else if("1".equals((getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class))
					.getAllocatable().getChannel(ChannelLevel.Level0))){
		  tagintchannel=256+Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		
		}
		return Integer.toString(tagintchannel);
	  }
	 
	
}
