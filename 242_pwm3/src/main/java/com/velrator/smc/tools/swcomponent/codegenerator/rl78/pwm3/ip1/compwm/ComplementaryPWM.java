/*
 * Abstract complementary PWM mode allocatable: it keeps the PWM3 type from AbstractPWM3 and fixes
 * the setting ID, item ID and display name to the complementary-mode constants and message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.AbstractPWM3;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.IP1Constants;

public abstract class ComplementaryPWM extends AbstractPWM3 {

    /**
     * Constructor
     */
    public ComplementaryPWM() {
    }
    
    protected String getSettingId(){
    	return IP1Constants.IP1_COMPLEMENTARY_PWM_SETTING_ID;
    }
	/**
	 * @return the id
	 */
	public String getId() {
		return IP1Constants.ITEM_MODE_COMPLEMENTARY_PWM;
	}
	
	public String getName(){
		return Messages.FilterMode_ComPWM;
	}
}
