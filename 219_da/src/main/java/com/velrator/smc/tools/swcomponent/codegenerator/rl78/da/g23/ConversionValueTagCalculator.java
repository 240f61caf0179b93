/*
 * Tag calculator for the g23 variant that only sets the option ID read by the ip1 base to
 * "ConValOpt".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1.AbstractDAConverionValueTagCalculator;

public class ConversionValueTagCalculator extends AbstractDAConverionValueTagCalculator {

	@Override
	protected void setOptionID() {
		optionID = "ConValOpt";

	}
}
