/*
 * Uses the same optIntg/Enable pair as InterruptEnableCondition, but builds on the binding
 * package's AbstractAttachToChildrenCondition base class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class InterruptTagCondition extends AbstractAttachToChildrenCondition {

    @Override
    protected String getOption() {
        return "optIntg";
    }

    @Override
    protected String getItem() {
        return "Enable";
    }
}
