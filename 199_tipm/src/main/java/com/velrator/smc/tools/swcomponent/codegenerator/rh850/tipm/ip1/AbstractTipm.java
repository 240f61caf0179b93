/*
 * Base allocatable for TPWM channels in the editor: it builds a TipmLayoutSource bound to itself
 * as its composite, takes both id and name from the Level0 channel, reports an empty type and uses
 * IP1Constants.TPWM_SETTING as its setting id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm.ip1.ui.TipmLayoutSource;

/**
 * Abstract tim class
 * 
 *
 */
public abstract class AbstractTipm extends EditorGeneratedAllcatable {

    protected AbstractCompositeSource initializeComposite() {
        return new TipmLayoutSource(this);
    }
    
    /**
     * Same value as getName, so two allocatables with the same Level0 channel string also get the
     * same id.
     */
    public String getId() {
        return getChannel(ChannelLevel.Level0);
    }
    
    public String getName() {
        return getChannel(ChannelLevel.Level0);
    }
    
    public String getType() {
        return ""; //$NON-NLS-1$
    }

    protected String getSettingId() {
        return IP1Constants.TPWM_SETTING;
    }
    
}
