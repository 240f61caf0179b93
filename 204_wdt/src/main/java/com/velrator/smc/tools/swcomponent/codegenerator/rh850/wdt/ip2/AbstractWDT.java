package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * This class is WDT category. 
 */
public abstract class AbstractWDT extends EditorGeneratedAllcatable {
    /**
     *  This method is to get item set id.
     * @return WDT item set id
     */
    @Override
    protected String getSettingId() {
        // Links this allocatable to the WDT item set id, which is the package name.
        return IP2Constants.IP2_SETTING_WDT;
    }

    public String getType() {
        return IP2Constants.TYPE_WDT;
    }
}
