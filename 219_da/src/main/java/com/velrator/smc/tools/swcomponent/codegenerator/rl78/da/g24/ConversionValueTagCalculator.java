/*
 * Tag calculator for the g24 variant that only sets the option ID read by the ip3 base to
 * "ConValOpt".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip3.AbstractDAConverValueTagCal;

public class ConversionValueTagCalculator extends AbstractDAConverValueTagCal {

	@Override
	protected void setOptionID() {
		optionID = "ConValOpt";

	}
}
