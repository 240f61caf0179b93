/*
 * Abstract allocatable base whose only additions are fixed identifiers: getSettingId answers with
 * the IP3 settings id and getType answers with the TAU type constant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

/**
 * High- Low-level width measurement with input pulse interval interface.
 */
public abstract class AbstractHighLowMeasure extends EditorGeneratedAllcatable {

    public AbstractHighLowMeasure() {
        super();
    }

    @Override
    protected String getSettingId() {
        return IP3Constants.IP3_SETTING_ID;
    }

    @Override
    public String getType() {
        return IP3Constants.TYPE_TAU;
    }
}
