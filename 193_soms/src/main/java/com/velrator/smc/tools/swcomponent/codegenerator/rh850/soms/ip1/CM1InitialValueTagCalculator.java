/*
 * Points the shared hex tag calculator at the CM1 data value option and item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1;

public class CM1InitialValueTagCalculator extends AbstractSOMSTagCalculator {

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.soms.ip1.AbstractSOMSTagCalculator#initParams()
	 */
	@Override
	protected void initParams() {
		// Called by the base constructor; a null id would make getValue return null.
		this.hexValueLength = IP1Constants.HEX_LENGTH_VALUE;
		this.optId = IP1Constants.OPTION_CM1_DATA_VALUE;
		this.itmId = IP1Constants.ITEM_CM1_DATA_VALUE;
	}
}
