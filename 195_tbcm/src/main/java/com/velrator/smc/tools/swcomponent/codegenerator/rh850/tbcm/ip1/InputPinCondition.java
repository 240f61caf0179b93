/*
 * Binding condition for the current TIM input. It adds one child that requires cictrlSetting to
 * select timInx.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;

/**
 * Pin input condition
 */
public class InputPinCondition extends AbstractAttachToChildCondition {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildCondition#initialize(java.lang.String)
     */
    @Override
    public void initialize(String parameter) {
        // Only the text before the first semicolon reaches the base class, so "a;b" gives "a".
        // Without a semicolon, the whole parameter is kept.
        String[] params = parameter.split(";");
        super.initialize(params[0]);

        addChild(new SelectionCondition(IP1Constants.OPTION_CHANNELINPUT, IP1Constants.ITEM_TIMIN_CURRENT));
    }

}
