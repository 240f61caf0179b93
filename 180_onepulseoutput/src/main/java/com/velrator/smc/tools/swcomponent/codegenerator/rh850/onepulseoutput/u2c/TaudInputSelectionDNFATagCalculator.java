/*
 * Computes a tag value by parsing the Level0 channel of the tag's peer allocatable and adding 14,
 * so "0" yields "14" and "2" yields "16". No option is consulted.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String value = "";
		String channeln = allocatable.getChannel(ChannelLevel.Level0);
		int Channeln = Integer.parseInt(channeln);
		value = String.valueOf(Channeln + 14);

		return value;
	}
}
