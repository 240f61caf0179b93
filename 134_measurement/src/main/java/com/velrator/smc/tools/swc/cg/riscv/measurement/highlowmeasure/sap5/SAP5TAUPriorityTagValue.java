/*
 * Produces the interrupt priority level as a bare number. It reads the selected id of the
 * allocatable's "Priority" option and strips the "Level" text.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.highlowmeasure.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5TAUPriorityTagValue extends AbstractTagValueCalculator
{

    @Override
    public String getValue ()
    {
        IAllocatableOptionSource sourcee = this.getTag().getPeers().getAllocatalbe().
                getAdapter(IAllocatableOptionSource.class);
        // This requires the Priority option to exist and have a selection. For example, "Level3"
        // gives "3".
        IOption optOperationMode = sourcee.getOption("Priority");
        // Selection id without the "Level" prefix
        String priority = optOperationMode.getSelection().getId();
        return priority.replace("Level", "");
    }

}
