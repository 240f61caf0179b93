package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudItemCondition;

/**
 * The C1MBaudItemCondition class extends AbstractBaudItemCondition class.
 * 
 * Used to calculate the baudrate condition of UART component(choose the desired baudrate directly)
 */
public class C1MBaudItemCondition extends AbstractBaudItemCondition {
	
	public C1MBaudItemCondition(String itemId, double baudrate){
		super(itemId, baudrate);
	}
	
	/**
	 * Gets clock value and calculate the clovalue.
	 */
	@Override
	protected double getClockValue() {
		// The clock socket value must be a Double and is halved before the baud rate search; for
		// example 80000000 gives 40000000.
		double clovalue = (Double)clockSocket.getValue()/2;
		return clovalue;
	}
	
	/**
	 * Initializes parameters of different clock circuit.
	 */
	@Override
	protected void initParas() {
		// Fills the C1M divider limits that the base class reads.
		minLBRP = C1MConstants.MIN_LBRP;
		maxLBRP = C1MConstants.MAX_LBRP;
		minLPRS = C1MConstants.MIN_LPRS;
		maxLPRS = C1MConstants.MAX_LPRS;
		minNSPB = C1MConstants.MIN_NSPB;
		maxNSPB = C1MConstants.MAX_NSPB;
		maxBaudrate = C1MConstants.MAX_BAUDRATE;
	}
}
