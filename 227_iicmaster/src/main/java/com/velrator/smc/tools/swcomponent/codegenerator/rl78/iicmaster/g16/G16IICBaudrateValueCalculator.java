/*
 * Uses the inherited IIC baud-rate calculation with the maximum rate fixed at 400000.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.IICBaudrateValueCalculator;

public class G16IICBaudrateValueCalculator extends IICBaudrateValueCalculator {
	
	@Override
	protected double getMaxBaudrate() {
		return 400000.0;
	}
}
