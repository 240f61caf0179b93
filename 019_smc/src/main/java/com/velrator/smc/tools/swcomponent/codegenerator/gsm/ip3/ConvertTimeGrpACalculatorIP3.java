package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip3;

public class ConvertTimeGrpACalculatorIP3 extends AbstractConTimeCalculatorIP3 {
	/**
	 * All timings are recomputed before the Group A scan time is published.
	 */
	protected void calculateInput() {
		calculateConvertTime();
		setInput(timeSCANA);
	}

	/**
	 * Set the actual input of Convert Time Group A.
	 */
	protected void calculateActualInput() {
		setActualInput(Double.toString(timeSCANA));
	}

}
