/*
 * Limits time compare input to 0 through 0xFFFFFF; if the shared calculator then holds an Error
 * issue, the item's default input is used.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1;

public class TimeCompareValueCalculator extends AbstractSOMSValueCalculator {

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1.AbstractSOMSValueCalculator#initMinMaxValue()
	 */
	@Override
	protected void initMinMaxValue() {
		this.minValue = IP1Constants.MIN_TIME_COMPARE_VALUE;
		this.maxValue = IP1Constants.MAX_TIME_COMPARE_VALUE;
	}

}
