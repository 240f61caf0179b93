/*
 * Points the shared hex tag calculator at the ARU read address option and item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1;

public class ARUInitialValueTagCalculator extends AbstractSOMSTagCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1.AbstractSOMSTagCalculator#initParams()
	 */
	@Override
	protected void initParams() {
		// Eight digits, so a value of 0x1FF renders as 000001FF.
		this.hexValueLength = IP1Constants.HEX_LENGTH_VALUE;
		this.optId = IP1Constants.OPTION_ARU_READ_ADDRESS;
		this.itmId = IP1Constants.ITEM_ARU_READ_ADDRESS;

	}
}
