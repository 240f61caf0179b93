/*
 * Supplies the IP3 PWM setting id as the setting id for every subclass of this abstract
 * allocatable base.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractPWMMode extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return IP3PWMConstants.IP3TRGPWMID;
	}

}
