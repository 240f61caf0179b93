/*
 * Maps the level-0 channel "0", "1" or "2" to "302", "306" or "310", and returns "false" for any
 * other value, including null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class C1MINTPTIRTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {

		Allocator allocator = getTag().getPeers().getAllocatalbe()
				.getAllocator();
			String unit = allocator.getChannelLevel0();


		String intterruptir = "false";

		// Each unit's value lies between its two sibling values, for example unit 1 gives 306
		// between 305 and 307.
		if("0".equals(unit))
			intterruptir = "302";
		else if("1".equals(unit))
			intterruptir = "306";
		else if("2".equals(unit))
			intterruptir = "310";


		return intterruptir;

	}

}
