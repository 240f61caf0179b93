/*
 * Returns the level-1 channel string of the tag's allocatable as the tag value as it stands, with
 * no parsing, modulo or padding, unlike the other calculators here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SourceIdValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		return getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
	}

}
