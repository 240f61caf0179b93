/*
 * Sets the inherited baud item condition to the U2C register limits. maxBaudrate stays at
 * MAX_BAUDRATE for every channel, unlike the calculator, which raises it for channel 23.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudItemCondition;

public class U2CBaudItemCondition extends AbstractBaudItemCondition {
	
	public U2CBaudItemCondition(String itemId, double baudrate) {
		super(itemId, baudrate);
	}	

	@Override
	protected void initParas()
	{
		minLBRP = U2CConstants.MIN_LBRP;
		maxLBRP = U2CConstants.MAX_LBRP;
		minLPRS = U2CConstants.MIN_LPRS;
		maxLPRS = U2CConstants.MAX_LPRS;
		minNSPB = U2CConstants.MIN_NSPB;
		maxNSPB = U2CConstants.MAX_NSPB;
		maxBaudrate = U2CConstants.MAX_BAUDRATE;
	}
}
