/*
 * Key wait-time calculator whose constructor sets the inherited waitTime to 0.25.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1.KeyWaitTimeCalculator;

public class F25KeyWaitTimeCalculator extends KeyWaitTimeCalculator {
	public F25KeyWaitTimeCalculator() {
		waitTime = 0.25;
	}
}
