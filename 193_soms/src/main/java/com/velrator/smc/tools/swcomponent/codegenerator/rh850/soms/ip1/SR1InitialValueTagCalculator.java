/*
 * Points the shared hex tag calculator at the SR1 data value option and item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1;

public class SR1InitialValueTagCalculator extends AbstractSOMSTagCalculator {

	/*
	 * (non-Javadoc)
	 *
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1.AbstractSOMSTagCalculator#initParams()
	 */
	@Override
	protected void initParams() {
		// Runs inside the base constructor, before getValue can be called.
		this.hexValueLength = IP1Constants.HEX_LENGTH_VALUE;
		this.optId = IP1Constants.OPTION_SR1_DATA_VALUE;
		this.itmId = IP1Constants.ITEM_SR1_DATA_VALUE;

	}
}
