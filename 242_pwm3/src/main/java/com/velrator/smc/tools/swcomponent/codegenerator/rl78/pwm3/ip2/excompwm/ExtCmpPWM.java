package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f23f24.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.AbstractPWM3;

public abstract class ExtCmpPWM extends AbstractPWM3 {
    /**
     * Returns setting ID string
     *
     * @return setting ID string
     */
    @Override
    protected String getSettingId() {
        // The setting id equals this package name.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm";
    }

    /**
     * Returns ID string
     *
     * @return ID string
     */
    @Override
    public String getId() {
        // A fixed mode id. The display name comes from the f23f24 Messages bundle, not from
        // MessagesIP2.
        return "extendedComplementaryPWM";
    }
    
    /**
     * Returns name string
     *
     * @return name string
     */
    @Override
    public String getName() {
        return Messages.FilterMode_ExComPWM;
    }
}
