/*
 * Base for editor-generated allocatables of this PWM mode, fixing the setting id that every
 * subclass reports.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractExtPWMMode extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm";
	}

}
