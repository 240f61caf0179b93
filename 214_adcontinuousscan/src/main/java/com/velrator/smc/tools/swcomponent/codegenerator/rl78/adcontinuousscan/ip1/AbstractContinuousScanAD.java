package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/** 
 * Abstract Allocatable Information
 */
public abstract class AbstractContinuousScanAD extends EditorGeneratedAllcatable {

    /**
     * Every continuous scan subclass shares this setting id unless it overrides it.
     */
    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1";
    }

    @Override
    public String getType() {
        // Every continuous scan subclass reports type "S12AD".
        return "S12AD";
    }

}
