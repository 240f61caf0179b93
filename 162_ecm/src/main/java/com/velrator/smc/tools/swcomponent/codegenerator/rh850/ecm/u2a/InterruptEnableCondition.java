/*
 * Passes option id optIntg and item id Enable to the setting package's
 * AbstractAttachToChildrenCondition, which evaluates them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAttachToChildrenCondition;

public class InterruptEnableCondition extends AbstractAttachToChildrenCondition {

    @Override
    protected String getOption() {
        return "optIntg";
    }

    @Override
    protected String getItem() {
        return "Enable";
    }
}
