/*
 * Points the shared bound-value tag calculator at the "lowerBoundValue" option by setting
 * optionID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.AbstractBoundValueTagCalculator;

public class LowerValueTagCalculator extends AbstractBoundValueTagCalculator {
	@Override
	protected void setOptionID() {
		optionID = "lowerBoundValue";
	}
}
