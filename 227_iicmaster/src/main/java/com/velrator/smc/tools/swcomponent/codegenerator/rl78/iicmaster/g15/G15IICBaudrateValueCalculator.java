/*
 * Specializes the inherited IIC baud rate calculator by capping the maximum baud rate at 400000
 * and keeping the inherited calculation triggers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.IICBaudrateValueCalculator;

public class G15IICBaudrateValueCalculator extends IICBaudrateValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
	}

	@Override
	protected double getMaxBaudrate() {
		return 400000;
	}

}
