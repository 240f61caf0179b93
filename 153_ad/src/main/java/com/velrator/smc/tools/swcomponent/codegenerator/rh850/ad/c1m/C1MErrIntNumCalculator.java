/*
 * Looks up the tag's Level0 channel through its Allocatable adapter and maps it to a fixed number
 * string for the generated output.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MErrIntNumCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
	
		String channel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0) ;
		if(channel == null)
		{
			return null;
		}

		String errIntNum = null ;
		
		// Channels "0", "1" and "2" give "258", "259" and "260"; any other channel leaves
		// errIntNum null, as a missing channel does above.
		switch(channel)
		{
			case "0":
				errIntNum = "258" ;
				break ;
			case "1":
				errIntNum = "259" ;
				break ;
			case "2":
				errIntNum = "260" ;
				break ;
		}
		
		return errIntNum ;
	}

}
