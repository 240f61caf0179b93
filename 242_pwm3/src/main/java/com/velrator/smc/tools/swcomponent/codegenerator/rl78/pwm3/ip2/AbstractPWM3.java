/*
 * Base for PWM3 editor-generated allocatables that fixes their type string to
 * IP2Constants.TYPE_PWM3_PHASE.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractPWM3 extends EditorGeneratedAllcatable {

	@Override
	public String getType() {
		return IP2Constants.TYPE_PWM3_PHASE;
	}
}
