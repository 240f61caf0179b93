/*
 * Common base for the PWM3 allocatables in this package; it reports the fixed PWM3 type constant,
 * while subclasses such as the complementary mode add the ID, name and setting ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractPWM3 extends EditorGeneratedAllcatable {

    /**
     * Default Constructor
     */
    public AbstractPWM3() {
    }

    /**
     * @return the type
     */
    public String getType() {
        return IP1Constants.TYPE_PWM3_PHASE;
    }
}
