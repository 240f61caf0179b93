/*
 * Produces "hasP" when any child of the tag's allocatable is configured as an output, and an empty
 * string otherwise. getValue scans the children and asks getP to judge each one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortPisExistCalculator extends AbstractTagValueCalculator
{
    private boolean getP(Allocatable child)
    {
        IAllocatableOptionSource optionSource =
                child.getAdapter(IAllocatableOptionSource.class);

        // A child with no Output1 option is never counted, even if its UseStatus is "Out".
        if (optionSource.getOption("Output1") == null)
            return false;

        return optionSource.getOption("UseStatus").isActive("Out");
    }

    @Override
    public String getValue()
    {
        Allocatable ownder = this.getTag().getPeers().getAllocatalbe();
        for (Allocatable child : ownder.getChildren())
        {
            // The first match wins, and no further children are checked.
            if (getP(child))
                return "hasP";
        }
        return "";
    }

}
