/*
 * Key wait time calculator for F23F24; its constructor only sets the inherited waitTime to 0.25.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.KeyWaitTimeCalculator;

/**
 * Key wait time calculator.
 */
public class F23F24KeyWaitTimeCalculator extends KeyWaitTimeCalculator {
	
	/**
	 * Constructor.
	 */
	public F23F24KeyWaitTimeCalculator() {
		waitTime = 0.25d;
	}
}
