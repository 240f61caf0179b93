package com.velrator.smc.swc.cg.rx.gsm.ip6;

/**
 * Calculate Options "Conversion Time Calculation"
 * and Socket "required Conversion Time".
 */
public class ConvertTimeCalculatorRX24TGrpC extends AbstractConvertTimeCalculatorRX24T {

	protected void calculateInput() {
		// Recomputes all groups first so timeSCANC is current before passing it on.
		calculateConvertTime();
		setInput(timeSCANC);
	}

	protected void calculateActualInput() {
		setActualInput(Double.toString(timeSCANC));
	}
}
