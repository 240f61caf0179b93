/*
 * Group B scan time: calculateConvertTime refreshes timeSCANB before it becomes the input; the
 * actual input is its string form.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip7;

public class ConvertTimeCalculator7GrpB extends AbstractConvertTimeCalculator7 {

	@Override
	protected void calculateInput() {
		calculateConvertTime();
		setInput(timeSCANB);
		
		
	}

	@Override
	protected void calculateActualInput() {
		setActualInput(Double.toString(timeSCANB));
	}

}
