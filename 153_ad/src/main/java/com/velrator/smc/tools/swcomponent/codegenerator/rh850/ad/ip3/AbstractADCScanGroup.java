/*
 * Base allocatable for an ADC scan group; it fixes its setting id and the type string "Scan
 * group".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractADCScanGroup extends EditorGeneratedAllcatable {

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.scangroup3";
    }

    @Override
    public String getType() {
        return "Scan group";
    }
}
