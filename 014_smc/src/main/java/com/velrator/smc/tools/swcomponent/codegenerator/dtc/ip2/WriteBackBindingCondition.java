/*
 * Parses the parameter text as a selection condition and adds the result as a child of this
 * attach-to-parent binding condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToParentCondition;

public class WriteBackBindingCondition extends AbstractAttachToParentCondition {
    @Override
    protected void parseParameter(String parameter) {
        addChild(parseSelectionCondition(parameter));
    }
}
