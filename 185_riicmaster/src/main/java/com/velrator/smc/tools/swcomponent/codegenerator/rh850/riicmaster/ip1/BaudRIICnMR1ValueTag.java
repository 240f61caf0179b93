/*
 * Produces the RIICnMR1 tag value by running the same Bitrate/FreeValue baud calculation and
 * turning the "cksval" entry of the result into a clock-selection macro name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Map;

public class BaudRIICnMR1ValueTag extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("Bitrate");

        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("FreeValue");
        BaudrateValueCalculator calculator = (BaudrateValueCalculator) itemBaudrateValue
                .getAdapter(IItemValueCalculator.class);
        Map<String, Integer> regvalue = calculator.setRegisterValue();
        // The number is appended in decimal, so a cksval of 3 gives "_RIIC_CLOCK_SELECTION_3".
        return "_RIIC_CLOCK_SELECTION_" + String.valueOf(regvalue.get("cksval"));
    }

}
