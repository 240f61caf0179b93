/*
 * Produces a tag value as a decimal string: 0x08E plus the channel's Level1 number when the
 * parent's Level0 channel is "0", 0x100 plus it when that is "1", and 0x08E alone otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TAUBIntTagValueCalculator extends AbstractTagValueCalculator {
	
	@Override
	public String getValue() {
		int tagintchannel = 0x08E;
		
		IAllocatableOptionSource sourceparent = getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		
		// For example, Level0 "0" and Level1 "3" give 142 + 3 = 145.
		if("0".equals(sourceparent.getAllocatable().getChannel(ChannelLevel.Level0)) ){
			tagintchannel = tagintchannel + Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		}else if("1".equals(sourceparent.getAllocatable().getChannel(ChannelLevel.Level0)) ){
			tagintchannel = 0x100+ Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		}
		
		return Integer.toString(tagintchannel);
	}

}
