package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip3;

public class ConvertTimeGrpBCalculatorIP3 extends AbstractConTimeCalculatorIP3 {

	/**
	 * All timings are recomputed before the Group B scan time is published.
	 */
	protected void calculateInput() {
		calculateConvertTime();
		setInput(timeSCANB);
	}

	/**
	 * Set the actual input of Convert Time Group B.
	 */
	protected void calculateActualInput() {
		setActualInput(Double.toString(timeSCANB));
	}
}
