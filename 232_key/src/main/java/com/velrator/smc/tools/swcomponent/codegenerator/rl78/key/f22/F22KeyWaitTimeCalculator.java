/*
 * Key wait time calculator for F22 that only sets the inherited waitTime to 0.25 when constructed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.KeyWaitTimeCalculator;

/**
 * Key wait time calculator.
 */
public class F22KeyWaitTimeCalculator extends KeyWaitTimeCalculator {
	
	/**
	 * Constructor.
	 */
	public F22KeyWaitTimeCalculator() {
		waitTime = 0.25d;
	}
}
