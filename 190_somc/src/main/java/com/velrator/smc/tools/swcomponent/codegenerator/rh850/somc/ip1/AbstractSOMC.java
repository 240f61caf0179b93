package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;

/**
 * Abstract SOMC model.
 * 
 */
public abstract class AbstractSOMC extends EditorGeneratedAllcatable {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICurPlatformSetting#getSettingId()
     */
    protected String getSettingId() {
        // The setting id is the package name; the SOMC setting is looked up by this id.
        return IP1Constants.IP1_SOMC_SETTING_ID;
    }

    /**
     * The peripheral type for SOMC.
     * 
     * @return the SOMC type.
     */
    public String getType() {
        // Every allocatable of this model reports the type "ATOM".
        return IP1Constants.TYPE_SOMC;
    }
    
    /**
     * Initialize the ProblemChecker for the Allocatable.
     * 
     * @return the ProblemChecker for the Allocatable
     */
    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        // The checker reports conflicting sync bindings that share a Level0 channel.
        return new SOMCAllocatableProblemChecker(this);
    }
}
