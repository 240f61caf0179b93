/*
 * Group C scan time: calculateConvertTime refreshes timeSCANC before it becomes the input; the
 * actual input is its string form.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip7;

public class ConvertTimeCalculator7GrpC extends AbstractConvertTimeCalculator7 {

	@Override
	protected void calculateInput() {
		calculateConvertTime();
		setInput(timeSCANC);
		
	}

	@Override
	protected void calculateActualInput() {
		setActualInput(Double.toString(timeSCANC));
	}

}
