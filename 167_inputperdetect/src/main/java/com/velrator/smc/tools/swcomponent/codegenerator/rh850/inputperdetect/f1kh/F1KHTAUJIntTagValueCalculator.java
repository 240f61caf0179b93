/*
 * Turns a TAUJ allocatable's unit and channel into the tag's integer value by adding the channel
 * to a base chosen by unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F1KHTAUJIntTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Bases for units 0 to 3; each result is the unit's base plus the channel.
	 */
	private static final int INTERRUPNUM0=80;
	private static final int INTERRUPNUM1=168;
	private static final int INTERRUPNUM2=277;
	private static final int INTERRUPNUM3=281;
	
	public String getValue() {
		String unitNO = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
		String channelno = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
		
		// Units outside "0" to "3" return 142 unchanged, while unit 2 channel 1 gives 277 + 1 =
		// 278.
		int tagintchannel = 142;
		
		if ("0".equals(unitNO)){
			tagintchannel = INTERRUPNUM0 + Integer.parseInt(channelno);
		}
		else if ("1".equals(unitNO)){
			tagintchannel = INTERRUPNUM1 + Integer.parseInt(channelno);
		}
		else if ("2".equals(unitNO)){
			tagintchannel = INTERRUPNUM2 + Integer.parseInt(channelno);
		}
		else if ("3".equals(unitNO)){
			tagintchannel = INTERRUPNUM3 + Integer.parseInt(channelno);
		}
		
		
		return Integer.toString(tagintchannel);
	}
}
