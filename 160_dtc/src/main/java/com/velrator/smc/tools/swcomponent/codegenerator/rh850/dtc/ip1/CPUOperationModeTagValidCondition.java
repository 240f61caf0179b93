/*
 * Builds a valid condition for the CPU operation mode tag by adding the parameter, parsed as a
 * selection condition, as a child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToParentCondition;

public class CPUOperationModeTagValidCondition
        extends AbstractAttachToParentCondition {

    protected void parseParameter(String parameter) {
        addChild(parseSelectionCondition(parameter));
    }

}
