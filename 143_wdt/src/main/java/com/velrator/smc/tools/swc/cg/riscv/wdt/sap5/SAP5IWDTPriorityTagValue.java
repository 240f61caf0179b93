/*
 * Gives a template tag the owning allocatable's "Priority" selection id with the text "Level"
 * removed. For example, "Level3" becomes "3". It returns "" when the option does not exist.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5IWDTPriorityTagValue extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        String result = "";
        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource allocatableOption = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optPriority;
        optPriority = allocatableOption.getOption("Priority");
        
        if ( null != optPriority ) {
            // replace is case-sensitive, so only the exact text "Level" is removed.
            result = optPriority.getSelection().getId().replace("Level", "");
        }
        return result;

    }

}
