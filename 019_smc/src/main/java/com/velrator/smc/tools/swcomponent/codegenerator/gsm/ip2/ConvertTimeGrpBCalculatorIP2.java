package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2;

/**
 * ConvertTime item calculator in spread sheet view.
 *
 */
public class ConvertTimeGrpBCalculatorIP2 extends ConvertTimeGrpACalculatorIP2 {

	/**
	 * The calculation is the same as Group A, but the Group B scan time is published.
	 */
	@Override
	protected void calculateInput() {
		calculateConvertTime();
		setInput(timeSCANB);
	}

	/**
	 * Set the actual input of Convert Time Group B.
	 */
	@Override
	protected void calculateActualInput() {
		setActualInput(Double.toString(timeSCANB));
	}
}
