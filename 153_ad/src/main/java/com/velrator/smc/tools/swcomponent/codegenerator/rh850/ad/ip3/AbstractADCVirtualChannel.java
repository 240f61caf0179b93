/*
 * Base allocatable for an ADC virtual channel. It fixes the setting id and the type
 * "ADCJ_VIRTUAL_CHANNEL", which the MPX condition uses to pick out children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public abstract class AbstractADCVirtualChannel extends EditorGeneratedAllcatable {

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.virtualchannel3";
    }

    @Override
    public String getType() {
        return "ADCJ_VIRTUAL_CHANNEL";
    }

    /**
     * This adds nothing beyond the parent's option-source setup.
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
    }

}
