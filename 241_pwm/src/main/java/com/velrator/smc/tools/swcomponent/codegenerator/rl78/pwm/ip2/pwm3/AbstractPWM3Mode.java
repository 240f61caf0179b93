/*
 * Base for allocatables in this PWM group that points the editor at the pwm3 settings id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractPWM3Mode extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3"; //$NON-NLS-1$
	}

}
