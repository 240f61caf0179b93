/*
 * Binding condition for the next TIM input. It passes its parameter unchanged to the base class
 * and adds one child that requires the cictrlSetting option to select timInx-1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;

/**
 * Next pin input condition
 */
public class InputNextPinCondition extends AbstractAttachToChildCondition {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildCondition#initialize(java.lang.String)
     */
    @Override
    public void initialize(String parameter) {
        super.initialize(parameter);

        addChild(new SelectionCondition(IP1Constants.OPTION_CHANNELINPUT, IP1Constants.ITEM_TIMIN));
    }

}
