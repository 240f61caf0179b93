/*
 * Base allocatable for the ADC unit; it fixes the setting id and the type string "ADCJ".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractADC extends EditorGeneratedAllcatable {

    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3";
    }

    @Override
    public String getType() {
        return "ADCJ";
    }

}
