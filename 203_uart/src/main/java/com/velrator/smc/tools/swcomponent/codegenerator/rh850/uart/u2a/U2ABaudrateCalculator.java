/*
 * A baudrate value calculator set up with the same U2AConstants limits as U2ABaudItemCondition, so
 * both carry identical ranges.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudrateCalculator;

/**
 * 
 * UART BaudrateValue Calculator
 */
public class U2ABaudrateCalculator extends AbstractBaudrateCalculator
{
	
	/**
	 * Sets the inherited min and max fields. The class relies on the default constructor.
	 */
	protected void initParas()
	{
		minLBRP = U2AConstants.MIN_LBRP; 
		maxLBRP = U2AConstants.MAX_LBRP;
		
		minLPRS = U2AConstants.MIN_LPRS; 
		maxLPRS = U2AConstants.MAX_LPRS;
		
		minNSPB = U2AConstants.MIN_NSPB; 
		maxNSPB = U2AConstants.MAX_NSPB;
		
		maxBaudrate = U2AConstants.MAX_BAUDRATE;		
	}
}
