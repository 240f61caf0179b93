package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * <p>
 * ICU Module allocatable
 * </p>
 * 
 */
@SuppressWarnings("nls")
public abstract class AbstractICU extends EditorGeneratedAllcatable
{
    /**
     * These counts are not assigned here.
     */
    protected int intpChanCount;
    protected int sintChanCount;

    @Override
    public String getType()
    {
        return IP3Constants.INTC_TYPE;
    }
    
    /**
     * get the setting id of the IP
     * @return  the setting id
     */
    protected String getSettingId(){
        
        // null means the IP has no setting id. This matches hasSetting returning false.
        return null;
    }

    /**
     * whether the ip have setting
     * @return true if the ip have setting
     */
    protected boolean hasSetting()
    {
        return false;
    }
}
