package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudrateCalculator;

/**
 * The C1MBaudrateCalculator class extends AbstractBaudrateCalculator class.
 * 
 * Used to calculate the value of baudrate (input value).
 */
public class C1MBaudrateCalculator extends AbstractBaudrateCalculator {

	/**
	 * Gets clock value and calculate the clovalue.
	 */
	@Override
	protected double getClockValue() {
		
		// The inputPclk value must be a Double and is halved; for example 80000000 gives 40000000.
		double clovalue = (Double)inputPclk.getValue()/2;
		return clovalue;
	}

	/**
	 * Initializes parameters of different clock circuit.
	 */
	@Override
	protected void initParas() {
		// Same C1M limits as C1MBaudItemCondition, so both agree on valid settings.
		minLBRP = C1MConstants.MIN_LBRP;
		maxLBRP = C1MConstants.MAX_LBRP;
		minLPRS = C1MConstants.MIN_LPRS;
		maxLPRS = C1MConstants.MAX_LPRS;
		minNSPB = C1MConstants.MIN_NSPB;
		maxNSPB = C1MConstants.MAX_NSPB;
		maxBaudrate = C1MConstants.MAX_BAUDRATE;
	}

}
