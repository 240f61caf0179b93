/*
 * Supplies the setting id, id and display name of the reset synchronous PWM mode on top of
 * AbstractPWM3. The class stays abstract.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.AbstractPWM3;

/*
 * Reset synchronous PWM setting.
 */
public abstract class ResetSynPWM extends AbstractPWM3 {


	@Override
	protected String getSettingId() {
		// The setting id equals this package's name.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.resetsynpwm";
	}

	@Override
	public String getId() {
		return "resetSynPWM";
	}
	
	@Override
	public String getName() {
		return Messages.FilterMode_ResetSynPWM;
	}

}
