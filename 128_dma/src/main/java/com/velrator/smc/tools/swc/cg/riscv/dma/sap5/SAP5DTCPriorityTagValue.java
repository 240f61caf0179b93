package com.velrator.smc.tools.swc.cg.riscv.dma.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class calculate the value of priority which will be shown in the configuration.c and
 * configuration.h files
 */
public class SAP5DTCPriorityTagValue extends AbstractTagValueCalculator
{
    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
     */
    public String getValue()
    {
        // The empty result is kept when the allocatable has no "dtcInterrupt" option.
        String result = "";
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource optionSource =
            allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption optPriority = optionSource.getOption("dtcInterrupt"); //$NON-NLS-1$
        if (optPriority != null)
        {
            // Removes every "Level" from the selected id, e.g. "Level3" gives "3". The selection
            // must not be null.
            result = optPriority.getSelection().getId().replace("Level", ""); // result string is a number
        }
        return result;
    }
}
