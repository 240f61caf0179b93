/*
 * A baudrate item condition whose inherited limits are set to this device's values from
 * U2AConstants. U2AUART attaches one to each fixed baudrate choice.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudItemCondition;

/**
 * 
 * U2ABaudItem Condition calculator
 */
public class U2ABaudItemCondition extends AbstractBaudItemCondition
{
	
	public U2ABaudItemCondition(String itemId, double baudrate) {
		super(itemId, baudrate);
	}

	/**
	 * Fills the base class's LBRP, LPRS and NSPB ranges and the baudrate ceiling.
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
