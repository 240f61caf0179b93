package com.velrator.smc.swc.cg.rx.gsm.ip6;

/**
 * Calculate Options "Conversion Time Calculation"
 * and Socket "required Conversion Time".
 */
public class ConvertTimeCalculator6GrpA extends AbstractConvertTimeCalculator6 {

	protected void calculateInput() {
		// Recomputes all groups first so timeSCANA is current before passing it on.
		calculateConvertTime();
		setInput(timeSCANA);
	}

	protected void calculateActualInput() {
		setActualInput(Double.toString(timeSCANA));
	}
}
