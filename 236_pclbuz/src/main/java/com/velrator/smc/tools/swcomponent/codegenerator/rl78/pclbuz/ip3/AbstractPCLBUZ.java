/*
 * Defines the base allocatable for the output clock/buzzer peripheral, giving its setting id from
 * IP3Constants, a composite source bound to itself, and fixed identity strings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip3.ui.PCLBUZCompositeSource;

public abstract class AbstractPCLBUZ extends EditorGeneratedAllcatable {

    @Override
    protected String getSettingId() {
        return IP3Constants.IP3PCLBUZ;
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new PCLBUZCompositeSource(this);
    }

    /**
     * The id and the name are the same fixed string, so every instance reports "PCLBUZ0" unless a
     * subclass overrides them.
     */
    public String getId() {
        return "PCLBUZ0";
    }

    public String getName() {
        return "PCLBUZ0";
    }

    public String getType() {
        return "PCLBUZ";
    }
}
