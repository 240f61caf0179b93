/*
 * Computes the scan end interrupt number as a per-unit base plus the Level1 scan group number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2CEndIntNumCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String adcChannel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level0);
		String scanGrpChannel = getTag().getAdapter(Allocatable.class).getChannel(ChannelLevel.Level1);
		int endIntNum = 0;
		// Examples: unit "1" with group 2 gives 373, unit "A" with group 0 gives 69; a non-numeric
		// group makes parseInt throw.
		switch (adcChannel){
		case "1":
			endIntNum = 371 + Integer.parseInt(scanGrpChannel);
			break;
		case "2":
			endIntNum = 559 + Integer.parseInt(scanGrpChannel);
			break;
		case "A":
			endIntNum = 69 + Integer.parseInt(scanGrpChannel);
			break;

		default:
			break;
		}
		// Zero marks an unlisted unit, which yields null.
		if (endIntNum == 0 ){
		return null;
		}
		return Integer.toString(endIntNum);
	}

}
