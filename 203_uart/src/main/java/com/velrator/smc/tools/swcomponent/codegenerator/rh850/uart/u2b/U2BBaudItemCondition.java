package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudItemCondition;

/**
 * The Class U2BBaudItemCondition.
 */
public class U2BBaudItemCondition extends AbstractBaudItemCondition {

	/**
	 * Instantiates a new u2 b baud item condition.
	 *
	 * @param itemId the item id
	 * @param baudrate the baudrate
	 */
	public U2BBaudItemCondition(String itemId, double baudrate) {
		super(itemId, baudrate);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudItemCondition#initParas()
	 */
	@Override
	protected void initParas() {
		// Search limits: LBRP fits 16 bits (0-65535), LPRS spans the eight prescaler steps, and
		// NSPB runs 5-15.
		minLBRP = 0;
		maxLBRP = 65535;
		minLPRS = 0;
		maxLPRS = 7;
		minNSPB = 5;
		maxNSPB = 15;
		maxBaudrate = U2BConstants.MAX_BAUDRATE;
	}

}
