package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * Every PWM2 mode subclass shares the single setting ID defined in IP2PWM2Constants.
 */
public abstract class  AbstractPWM2Mode extends EditorGeneratedAllcatable
{
	/**
	 * Get setting to generate
	 * Note : {@link IP2PWM2Constants#IP2PWMID} is setting ID.
	 */
	protected String getSettingId()
	{
		return IP2PWM2Constants.IP2PWMID;
	}


}
