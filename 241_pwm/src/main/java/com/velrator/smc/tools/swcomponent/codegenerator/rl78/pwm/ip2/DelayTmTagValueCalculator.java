/*
 * Produces the output-delay tag for a slave channel from its salveoutputdelay option. No delay
 * yields a fixed no-delay name. Delays 1 to 3 yield a bit pattern from tagvstring joined to a name
 * built from the level-2 channel and the last character of the selection id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class DelayTmTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * The row is the slave channel minus one and the column the delay choice; each entry is the
	 * choice shifted left by twice the channel, so channel 2 with choice 2 gives 2 << 4 = 0x20.
	 */
	protected String[][] tagvstring = { 
			{ "_0000_",  "_0004_", "_0008_", "_000C_" },
			{ "_0000_",  "_0010_", "_0020_", "_0030_" }, 
			{ "_0000_",  "_0040_", "_0080_", "_00C0_" }, 
			{ "_0000_",  "_0100_", "_0200_", "_0300_" }, 
			{ "_0000_",  "_0400_", "_0800_", "_0C00_" },
			{ "_0000_",  "_1000_", "_2000_", "_3000_" }, 
			{ "_0000_",  "_4000_", "_8000_", "_C000_" } 
	};

	public String getValue() {
		
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		
		IOption optdelyTm =optionSource.getOption("salveoutputdelay");
		String output_delay = "_0000_TAU_CH1_OUTPUT_NO_DELAY";
		String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
		int chan = Integer.parseInt(channelno);
		String  slmID = optdelyTm.getSelection().getId();
		int  selIndex =slmID.charAt(slmID.length()-1);
		// Any selection other than delay0 to delay2 counts as choice 3.
		if (optdelyTm.isActive("delay0")) 
		{
			selIndex = 0;
		} 
		else if (optdelyTm.isActive("delay1")) 
		{
			selIndex = 1;
		} 
		else if (optdelyTm.isActive("delay2")) 
		{
			selIndex = 2;
		} 
		else 
		{
			selIndex = 3;
		}
		
		if (selIndex == 0)
		{
			output_delay = "_0000_TAU_CH" + channelno + "_OUTPUT_NO_DELAY";
		} 
		else 
		{
			// Example: channel "2" with delay2 selected and a selection id ending in 2 gives
			// "_0020_TAU_CH2_OUTPUT_DELAY_2"; channels outside 1 to 7 have no row in tagvstring.
			output_delay = tagvstring[chan - 1][selIndex] + "TAU_CH" + channelno + "_OUTPUT_DELAY_"
					+ slmID.charAt(slmID.length() - 1);
		}
			
		return  output_delay;
	}

}
