/*
 * Produces the RIICnBRL tag value by reaching the FreeValue item of the Bitrate option, taking its
 * BaudrateValueCalculator, and formatting the "icbrlval" entry of the map that calculator returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;
import java.util.Map;

public class BaudRIICnBRLValueTag extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("Bitrate");

        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("FreeValue");
        // The cast requires that the FreeValue item's calculator is a BaudrateValueCalculator.
        BaudrateValueCalculator calculator = (BaudrateValueCalculator) itemBaudrateValue
                .getAdapter(IItemValueCalculator.class);
        // setRegisterValue is called here for the map it returns, and each tag that needs a
        // register value makes its own call.
        Map<String, Integer> regvalue = calculator.setRegisterValue();

        // Formats as eight uppercase hex digits, zero padded, so a value of 13 gives "0000000D".
        return String.format(Locale.ENGLISH, "%08X", regvalue.get("icbrlval"));
    }

}
