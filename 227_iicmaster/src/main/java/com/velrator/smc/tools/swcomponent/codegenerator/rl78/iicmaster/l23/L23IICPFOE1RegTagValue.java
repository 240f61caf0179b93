/*
 * Chooses the PFOE1 register tag constant from the allocatable's level-1 channel: "0xFBU" for
 * channel 0 and "0xF7U" for channel 1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class L23IICPFOE1RegTagValue extends AbstractTagValueCalculator
{

	public String getValue()
	{
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		Allocatable allocatable = source.getAllocatable();
		String chan_lv1 = allocatable.getChannel(ChannelLevel.Level1);
		
		String result="";
		if("0".equals(chan_lv1))
		{
			result="0xFBU";
		}
		if("1".equals(chan_lv1))
		{
			result="0xF7U";
		}
		// Any other channel, or null, leaves the result as an empty string.
		return result;
	}
}
