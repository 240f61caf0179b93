/*
 * Base for allocatables in this PWM group that reports the type TRD and points the editor at the
 * pwm3 settings id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractIP1PWM3 extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm3"; //$NON-NLS-1$
	}

	@Override
	public String getType() {
		return "TRD"; //$NON-NLS-1$
	}

}
