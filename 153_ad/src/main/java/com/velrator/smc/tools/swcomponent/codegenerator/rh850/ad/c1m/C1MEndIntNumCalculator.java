/*
 * Computes the end interrupt number of an ADCC scan group from the tag's allocatable, using its
 * Level0 unit channel and its Level1 scan group channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MEndIntNumCalculator extends AbstractTagValueCalculator {

	public String getValue() {

		String adcChannel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
		String scanGrpChannel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level1);

		int endIntNum = 0;
		
		// Interrupt number of scan group end = first interrupt number of the ADCC unit + scan group index
		switch (adcChannel)
		{
		case "0":
			endIntNum = C1MADCCConstants.INTADCC0I0_INT_NUM + Integer.parseInt(scanGrpChannel);
			break;
		case "1":
			endIntNum = C1MADCCConstants.INTADCC1I0_INT_NUM + Integer.parseInt(scanGrpChannel);
			break;
		case "2":
			endIntNum = C1MADCCConstants.INTADCC2I0_INT_NUM + Integer.parseInt(scanGrpChannel);
			break;
		}

		// Units other than "0", "1" and "2" leave endIntNum at 0 and yield null. For example, unit
		// "1" with scan group "2" gives 248 + 2, returned as "250". A non-numeric scan group
		// channel makes parseInt throw.
		return endIntNum == 0 ? null : Integer.toString(endIntNum);
	}
}
