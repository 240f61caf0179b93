package com.velrator.smc.swc.cg.rx.gsm.ip6;

/**
 * Calculate Options "Conversion Time Calculation"
 * and Socket "required Conversion Time".
 */
public class ConvertTimeCalculatorRX24TGrpB extends AbstractConvertTimeCalculatorRX24T {

	protected void calculateInput() {
		// Recomputes all groups first so timeSCANB is current before passing it on.
		calculateConvertTime();
		setInput(timeSCANB);
	}

	protected void calculateActualInput() {
		setActualInput(Double.toString(timeSCANB));
	}
}
