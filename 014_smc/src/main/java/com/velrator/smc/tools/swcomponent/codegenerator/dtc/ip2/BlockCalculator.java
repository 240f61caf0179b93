/*
 * Fixed block-size limits of 1 to 256, whatever transfer mode is selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

public class BlockCalculator extends CountCalculator{
	@Override
	protected void updateInputRange() {
			max=256;
			min=1;
			sMax = String.valueOf(max);
			sMin = String.valueOf(min);
	}
}
