package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * The base class of the allocatable componet class includes 
 * Abstract other component.
 * You should inherit this class, when you write the new component.
 * 
 *
 */
public abstract class AbstractAD extends EditorGeneratedAllcatable{
    
    /* (Non Java-doc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#getSettingId()
     */
    @Override
    protected String getSettingId() {
        // Every subclass shares this setting id unless it overrides this method.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1";
    }

}
