/*
 * Base for editor-generated allocatables that report the IP1 setting id and the TAU type, which
 * every subclass inherits unchanged.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractExtEvtCount extends EditorGeneratedAllcatable {
    @Override
    protected String getSettingId() {
        return IP1Constants.IP1_SETTING_ID;
    }

    @Override
    public String getType() {
        return IP1Constants.TYPE_TAU;
    }
}
