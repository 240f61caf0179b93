/*
 * Reuses the group-A calculation but sets group B's scan time, timeSCANB, as its input and actual
 * input.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip8;

public class ConvertTimeGrpBCalculatorIP8 extends ConvertTimeGrpACalculatorIP8 {

	@Override
	protected void calculateInput() {
		calculateConvertTime();
		this.setInput(timeSCANB);
	}

	@Override
	protected void calculateActualInput() {
		this.setActualInput(Double.toString(this.timeSCANB));
	}
}
