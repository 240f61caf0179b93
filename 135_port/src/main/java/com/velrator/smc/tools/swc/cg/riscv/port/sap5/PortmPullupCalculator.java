/*
 * Returns "PortmPullup" when any direct child of the tag's allocatable passes getUsed, and an
 * empty string otherwise. Only one level is scanned.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.PortItem;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortmPullupCalculator extends AbstractTagValueCalculator
{

    /**
     * A child qualifies when it has both Pullup and UseStatus options and either its UseStatus is
     * "In" or its Pullup selection disagrees with the pin's pullup code ("2" with PullupUnuse, "1"
     * with PullupUse).
     */
    private boolean getUsed(Allocatable child)
    {

        boolean result = false;
        IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
        if (options.getOption("Pullup") == null)
            return false;

        if (options.getOption("UseStatus") == null)
            return false;

        String id = options.getOption("UseStatus").getSelection().getId();
        if (id.equals("In"))
        {
            return true;
        }

        // Reached only for children carrying both options; the cast assumes that such a child is a
        // PortItem.
        PortPin pin = ((PortItem)child).getPin();
        id = options.getOption("Pullup").getSelection().getId();
        if (pin.getPullup().equals("2") && id.equals("PullupUnuse"))
        {
            return true;
        }
        else if (pin.getPullup().equals("1") && id.equals("PullupUse"))
        {
            return true;
        }
        return result;
    }

    @Override
    public String getValue()
    {
        Allocatable allocator = getTag().getPeers().getAllocatalbe();
        for (Allocatable child : allocator.getChildren())
        {
            if (getUsed(child))
                return "PortmPullup";
        }

        return "";
    }
}
