/*
 * Maps the Level1 channel of the tag's peer allocatable to a number returned as text; the channel
 * text must parse as an int or parseInt throws.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 
 * Channel number Calculation class to get Channel Number for INTCCFG tag
 * 
 */
public class ChannelNumberCalculator extends AbstractTagValueCalculator
{
	/**
	 * Constructor
	 */
	public ChannelNumberCalculator()
	{
	}

	@Override
	public String getValue()
	{
		int channel = Integer.parseInt(getTag().getPeers().getAllocatalbe()
				.getChannel(ChannelLevel.Level1));
		int channelnum = 0;
		if (channel <= 2)
		{
			channelnum  = 37 + channel;
		}
		else if (channel <= 5)
		{
			channelnum  = 43 + (channel - 3);
		}
		else if (channel <= 8)
		{
			channelnum  = 128 + (channel - 6);
		}
		else if (channel == 9)
		{
			// Channel 9 alone maps to 205; F1KMS1S4ICU creates channel 9 only on the S4 layout.
			channelnum  = 205;
		}
		else if (channel <= 11)
		{
			channelnum  = 46 + (channel - 10);
		}
		else if (channel == 12)
		{
			// 12 gives 131, and 13 to 15 give 206 to 208, so 14 gives 207.
			channelnum  = 131;
		}
		else if (channel <= 15)
		{
			channelnum  = 206 + (channel - 13);
		}
		else if (channel >= 16)
		{
			channelnum  = 368 + (channel - 16);
		}
				
		
		return String.valueOf(channelnum);
	}
}
