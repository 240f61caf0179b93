/*
 * An option condition built on the setting-package base class; it parses its parameter string into
 * one selection condition and adds it as a child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractAttachToParentCondition;

/**
 * Option condition based on the parent allocatable selection
 */
public class ParentAllocatableCondition extends AbstractAttachToParentCondition {

    @Override
    protected void parseParameter(String parameter) {
        // Each call adds another child; nothing here clears earlier ones.
        addChild(parseSelectionCondition(parameter));
    }
}
