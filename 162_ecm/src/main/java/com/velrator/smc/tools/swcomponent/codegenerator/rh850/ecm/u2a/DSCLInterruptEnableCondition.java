/*
 * Passes option id optDCLS and item id Enable to the setting package's
 * AbstractAttachToChildrenCondition, which holds the logic that checks them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAttachToChildrenCondition;

public class DSCLInterruptEnableCondition extends AbstractAttachToChildrenCondition {

    @Override
    protected String getOption() {
        return "optDCLS";
    }

    @Override
    protected String getItem() {
        return "Enable";
    }
}
