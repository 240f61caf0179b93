/*
 * Maps the unit at Level0 to a fixed error interrupt number: "1" gives 370, "2" gives 558, "A"
 * gives 68, and any other unit gives null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2CErrIntNumCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String channel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
		// Checked first because switching on a null String throws NullPointerException.
		if (channel == null){
			return null;
		}
		String errIntNum = null;
		switch(channel)
		{
			case "1":
				errIntNum = "370";
				break;
			case "2":
				errIntNum = "558";
				break;
			case "A":
				errIntNum = "68";
				break;
			default :
				errIntNum = null;
		}
		
		return errIntNum;
	}

}
