/*
 * Computes a tag value that is the Level1 channel divided by two, so each pair of channels maps to
 * one shared interrupt channel. It returns null when the channel is not a number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.SOMPUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2ASOMPSharedIntChanCalculator extends AbstractTagValueCalculator {	
	public String getValue() {
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		final String chanStr =
			allocatable.getChannel(ChannelLevel.Level1);
		int chanInt =
			SOMPUtility.convertToInt(chanStr, Integer.MIN_VALUE);
		if (chanInt == Integer.MIN_VALUE) {
			return null;
		}
		// Integer division pairs the channels: 6 and 7 both give "3", matching the shared channel
		// used by U2ASOMP and U2ASOMPConfigCBody.
		int sharedIntChan = chanInt / 2;
		return Integer.toString(sharedIntChan);
	}
}
