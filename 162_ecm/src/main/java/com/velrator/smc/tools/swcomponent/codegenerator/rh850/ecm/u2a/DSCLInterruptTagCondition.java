/*
 * Uses the same optDCLS/Enable pair as the setting-package DCLS condition, but builds on the
 * binding package's AbstractAttachToChildrenCondition base class instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;

public class DSCLInterruptTagCondition extends AbstractAttachToChildrenCondition {

    @Override
    protected String getOption() {
        return "optDCLS";
    }

    @Override
    protected String getItem() {
        return "Enable";
    }
}
