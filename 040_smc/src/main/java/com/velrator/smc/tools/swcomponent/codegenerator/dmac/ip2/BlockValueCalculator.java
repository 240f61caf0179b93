/*
 * Block count calculator that sets the range 1 to 65536 and writes 65536 to the register as 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip2;

public class BlockValueCalculator extends TransferValueCalculator {

	@Override
	protected void updateCountValueRange() {
		minVal = 1;
		maxVal = 65536;

	}

	@Override
	protected void calculateRegisterValue() {

		long longInput = (long) getInput();
		if (longInput == 65536) {
			longInput = 0;
		}

		setRegisterValue(longInput);
	}
}
