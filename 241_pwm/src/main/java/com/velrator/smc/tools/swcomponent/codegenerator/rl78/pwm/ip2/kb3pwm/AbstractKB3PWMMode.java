/*
 * Base for KB3 PWM mode allocatables: it fixes the setting id to this package path and the
 * allocatable id to "TRD" unless a subclass overrides them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractKB3PWMMode extends EditorGeneratedAllcatable {
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm";
	}
	
	@Override
	public String getId() {
		return "TRD";
	}	
}
