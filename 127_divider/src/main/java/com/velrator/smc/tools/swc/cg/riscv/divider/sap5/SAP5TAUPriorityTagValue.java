/*
 * Yields the interrupt priority of the tag's allocatable as a bare number string for a template.
 * The selection id of the "intPriority" option has every occurrence of "Level" removed, so
 * "Level7" becomes "7".
 */
package com.velrator.smc.tools.swc.cg.riscv.divider.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5TAUPriorityTagValue extends AbstractTagValueCalculator{

    @Override
    public String getValue() {
        // get the option source of the allocatable
        IAllocatableOptionSource source = this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        IOption optOperationMode = source.getOption("intPriority");
        String priority = optOperationMode.getSelection().getId();
        // String.replace is case sensitive, so an id spelled "level7" would be returned unchanged.
        return priority.replace("Level", "");
    }
}
