/*
 * Maps a tag to a fixed register literal for the level-2 channel. Tags whose id contains SCKmn or
 * SOmn get one value for channel 00 and another for 01; anything else yields "xxx".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class L23PFOE1RegisterTagValueCalculator extends AbstractTagValueCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	
	public String getValue() {
		String channel =  getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);
		String tagID = getTag().getId();
		String tagReturnValue = "xxx";
		if(tagID.contains("SCKmn")){
				if(L23CSIModeConstants.CHANNEL_0.equals(channel)){
					tagReturnValue = "0xFBU";
				}
				else if("01".equals(channel)){
					tagReturnValue = "0xF7U";
				}	
		}
		// This check runs after the SCKmn one, so an id containing both substrings takes the SOmn
		// value.
		if(tagID.contains("SOmn")){
				if(L23CSIModeConstants.CHANNEL_0.equals(channel)){
					tagReturnValue = "0xFEU";
				}
				else if("01".equals(channel)){
					tagReturnValue = "0xFDU";
				}	
		}		
		return tagReturnValue;
	}

}
