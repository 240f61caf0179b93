/*
 * Returns "PortmOutputCurrent" when any grandchild of the tag's allocatable selects OutputCurrent
 * for UseStatus, and an empty string otherwise. Only the second level is examined; the direct
 * children themselves are never tested.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortmOutputCurrentCalculator extends AbstractTagValueCalculator
{

    /**
     * An item without a UseStatus option counts as not using output current.
     */
    private boolean getUsed(Allocatable child)
    {

        boolean result = false;
        IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
        if (options.getOption("UseStatus") == null)
            return false;

        String id = options.getOption("UseStatus").getSelection().getId();
        if (id.equals("OutputCurrent"))
        {

            return true;
        }

        return result;
    }

    @Override
    public String getValue()
    {
        Allocatable allocator = getTag().getPeers().getAllocatalbe();
        // The nested loop returns at the first match, so later grandchildren are not checked.
        for (Allocatable child : allocator.getChildren())
            for (Allocatable grandchild : child.getChildren())
            {
                if (getUsed(grandchild))
                    return "PortmOutputCurrent";
            }

        return "";
    }
}
