/*
 * Group A scan time: calculateConvertTime refreshes timeSCANA before it becomes the input; the
 * actual input is its string form.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip7;

public class ConvertTimeCalculator7GrpA extends AbstractConvertTimeCalculator7 {

	@Override
	protected void calculateInput() {
		calculateConvertTime();
		setInput(timeSCANA);
		
	}

	@Override
	protected void calculateActualInput() {
		setActualInput(Double.toString(timeSCANA));
	}

}
