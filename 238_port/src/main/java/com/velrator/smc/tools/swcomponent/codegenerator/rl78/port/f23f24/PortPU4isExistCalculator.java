/*
 * Produces the tag value "hasPU4" when at least one child of the tag's allocatable qualifies, and
 * an empty string otherwise. getValue hands the owner to getTagValue, which tests the children in
 * order through getPU4.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPU4isExistCalculator extends AbstractTagValueCalculator
{
    private String getTagValue(Allocatable ownner)
    {
        for (Allocatable child : ownner.getChildren())
        {
            // The first qualifying child ends the scan, so later children are not examined.
            if (getPU4(child))
                return "hasPU4";
        }
        return "";
    }

    private boolean getPU4(Allocatable child)
    {
        boolean result = false;

        IAllocatableOptionSource source =
                child.getAdapter(IAllocatableOptionSource.class);

        // A child whose UseStatus selection has id "In" qualifies, whatever its pull-up setting;
        // the id is compared ignoring case.
        if (source.getOption("UseStatus").getSelection() != null
                && source.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("In"))
        {
            return true;
        }
        else if (child.getId().equals("P40")
                && source.getOption("UseStatus").getSelection() != null
                && source.getOption("UseStatus").getSelection().getId().equalsIgnoreCase("Unuse")
                && source.getOption("Pullup") != null
                && source.getOption("Pullup").getSelection().getId().equalsIgnoreCase(
                        "PullupUnuse"))
        {
            return true;
        }

        return result;
    }

    @Override
    public String getValue()
    {
        return getTagValue(this.getTag().getPeers().getAllocatalbe());
    }

}
