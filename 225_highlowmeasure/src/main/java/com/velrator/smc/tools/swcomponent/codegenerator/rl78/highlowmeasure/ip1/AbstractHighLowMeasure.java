package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * High-low measure allocatable class.
 */
public abstract class AbstractHighLowMeasure extends EditorGeneratedAllcatable {

    /**
     * Get setting id of high-low measure component.
     * 
     * @return String, setting id of allocatable.
     */
    protected String getSettingId() {
        // All subclasses share the IP1 setting id unless they override this.
        return IP1Constants.IP1_SETTING_ID;
    }

    /**
     * Get type name 
     * 
     * @return String, type of allocatable.
     */
    public String getType() {
        // Every subclass that does not override this reports the type "TAU".
        return IP1Constants.TYPE_TAU;
    }

}
