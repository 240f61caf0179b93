/*
 * Produces the IRQ priority tag as the bare level number. It strips "Level" from the IrqPriority
 * selection ID, so "Level12" becomes "12".
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IRQPriorityTagValue extends AbstractTagValueCalculator {

    public String getValue() {
        String result = "";
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        IAllocatableOptionSource optionSource = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        IOption optPriority = optionSource.getOption(IP1Constants.OPTION_IRQ_PRIORITY);
        // If the allocatable has no priority option, the tag value stays an empty string.
        if (optPriority != null) {
            result = optPriority.getSelection().getId().replace("Level", "");
        }
        return result;

    }

}
