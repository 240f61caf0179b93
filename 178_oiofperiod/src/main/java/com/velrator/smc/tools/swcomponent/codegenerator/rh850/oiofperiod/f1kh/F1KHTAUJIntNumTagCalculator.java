/*
 * Computes a TAUJ channel's interrupt number as a per-unit base plus the channel index. Unit 0
 * uses 80, unit 1 uses 168, unit 2 uses 277 and any other unit uses 281, so unit 1 channel 2 gives
 * 170.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUJIntNumTagCalculator extends AbstractTagValueCalculator {


	
	@Override
	public String getValue()
	{
		// Unlike the TAUB calculator, the unit is parsed as an integer, so a non-numeric unit
		// throws NumberFormatException.
		int channeln = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
		int channelm = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));
		int baseNum ;
		
		if (channeln == 0) {
			baseNum = 80;
		}else if (channeln == 1){
			baseNum = 168;
		}else if (channeln == 2){
			baseNum = 277;
		}else {
			baseNum = 281;
		}
		
		return String.valueOf(baseNum + channelm);
	}

}
