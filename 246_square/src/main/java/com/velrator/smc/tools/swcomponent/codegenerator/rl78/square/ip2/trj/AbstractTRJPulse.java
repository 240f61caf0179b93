package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * This is an abstract class of IP-2 Square (single interval timer output).
 * <p>
 * <p>
 * <br>
 */
public abstract class AbstractTRJPulse extends EditorGeneratedAllcatable {

    @Override
    protected String getSettingId() {
        // Routes all TRJ subclasses to the TRJ setting id and type instead of the TAU ones.
        return IP2TRJConstants.IP2_TRJ_SETTING_ID;
    }
    
    @Override
    public String getType() {
        return IP2TRJConstants.TYPE_TRJ;
    }
}
