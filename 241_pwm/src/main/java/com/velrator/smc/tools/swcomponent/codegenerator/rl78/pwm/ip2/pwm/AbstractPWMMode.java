package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * Base class for the PWM modes, supplying their setting id.
 */

public abstract class AbstractPWMMode extends EditorGeneratedAllcatable {
    /**
     * Every PWM mode subclass shares this one setting id unless it overrides it.
     */
    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm";
    }
}
