/*
 * Points the shared hex tag calculator at the time compare option and item, so the tag shows its
 * value as eight upper-case hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1;

public class TimeCompareValueTagCalculator extends AbstractSOMSTagCalculator {

	/*
	 * (non-Javadoc)
	 *
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1.AbstractSOMSTagCalculator#initParams()
	 */
	@Override
	protected void initParams() {
		// For example, 0xABC becomes 00000ABC.
		this.hexValueLength = IP1Constants.HEX_LENGTH_VALUE;
		this.optId = IP1Constants.OPTION_TIME_COMPARE_VALUE;
		this.itmId = IP1Constants.ITEM_TIME_COMPARE_VALUE;

	}

}
