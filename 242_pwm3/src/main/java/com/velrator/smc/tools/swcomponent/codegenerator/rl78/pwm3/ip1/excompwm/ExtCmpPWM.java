/*
 * Names the extended complementary PWM mode for AbstractPWM3, supplying subclasses with a setting
 * id equal to this package's name, the id extendedComplementaryPWM and a display name from the
 * f23f24 Messages bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.AbstractPWM3;

public abstract class ExtCmpPWM extends AbstractPWM3 {

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm";
    }

    public String getId() {
        return "extendedComplementaryPWM";
    }

    public String getName() {
        return Messages.FilterMode_ExComPWM;
    }
}
