/*
 * Passes option id optDelayt and item id Enable to the binding package's
 * AbstractAttachToChildrenCondition, which does the actual test with them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class DELAYEnableComplexCondition extends AbstractAttachToChildrenCondition {

    @Override
    protected String getOption() {
        return "optDelayt";
    }

    @Override
    protected String getItem() {
        return "Enable";
    }
}
