package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAttachToChildrenCondition;

/**
 * Condition attached to children based on the delay time option being enabled.
 *
 */
public class DelayTimeComplexCondition extends AbstractAttachToChildrenCondition {

    /** The method getOption.
     * @return option Id
     */
    protected String getOption() {
        // Pairs option optDelayt with item "Enable" for the base attach-to-children condition.
        return Constants.OPT_DELAYT;
    }

    protected String getItem() {
        return Constants.ITEM_ENABLE;
    }
}
