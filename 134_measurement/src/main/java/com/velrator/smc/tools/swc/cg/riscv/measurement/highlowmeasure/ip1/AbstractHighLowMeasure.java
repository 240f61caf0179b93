package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * Abstract High Low Measure allocatable.
 *
 */
public abstract class AbstractHighLowMeasure extends EditorGeneratedAllcatable {

    /**
     * Get setting ID
     *
     * @return settingId
     */
    protected String getSettingId() {
        // Every subclass shares the IP1 setting ID unless it overrides this.
        return IP1Constants.IP1_SETTING_ID;
    }

    /**
     * Get type of this allocatable
     *
     * @return type
     */
    public String getType() {
        // All high/low measure allocatables report the TAU type.
        return IP1Constants.TYPE_TAU;
    }
}
