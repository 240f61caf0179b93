/*
 * Block count calculator that sets the range 1 to 1024 and writes 1024 to the register as 0. For
 * example, 1000 stays 1000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2;

public class BlockValueCalculator10bits extends TransferValueCalculator {

	@Override
	protected void updateCountValueRange() {
		minVal = 1;
		maxVal = 1024;

	}

	@Override
	protected void calculateRegisterValue() {

		long longInput = (long) getInput();
		if (longInput == 1024) {
			longInput = 0;
		}

		setRegisterValue(longInput);
	}
}
