package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class only be used to get interrupt tag number for f1kh
 * 
 * 
 */
public class F1KHTAUBIntTagNumberCalculator extends AbstractTagValueCalculator {

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();

		int tagintchannel;
		// A non-numeric Level1 channel throws NumberFormatException before the unit is checked.
		int channeln = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));

		// if channel =1
		// TAUB0<SI interrupt >142 142+ channel=(142+1)=143
		// TAUB1<I interrupt >256 256+ channel=(256+1)=257

		if ("0".equals(allocatable.getChannel(ChannelLevel.Level0))) {
			// Unit "0" counts from 142 and unit "1" from 256, so unit 1 channel 3 gives 259.
			tagintchannel = 142 + channeln;
		} else if ("1".equals(allocatable.getChannel(ChannelLevel.Level0))) {
			tagintchannel = 256 + channeln;
		} else {
			// Any other unit gets 142, and the channel is not added.
			tagintchannel = 142;
		}
		return Integer.toString(tagintchannel);
	}

}
