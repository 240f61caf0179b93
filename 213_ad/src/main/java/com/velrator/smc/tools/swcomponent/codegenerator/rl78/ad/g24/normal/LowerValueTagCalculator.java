/*
 * Bound-value tag calculator that points the shared base logic at the "lowerBoundValue" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.normal;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1.AbstractBoundValueTagCalculator;

public class LowerValueTagCalculator extends AbstractBoundValueTagCalculator{

	protected void setOptionID()
	{

		this.optionID = "lowerBoundValue";
	}

}
