/*
 * Produces a sampling name from the NSPB value computed by the baud-rate calculator behind the
 * BaudrateValue item of the CBBaudrate option, cast to AbstractBaudrateCalculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractBaudrateCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class NSPBTagValueCalculator extends AbstractTagValueCalculator {

    /**
     * The [#n1] placeholder is replaced by NSPB plus one.
     */
    private static final String SAMP = "_UART_[#n1]_SAMPLING";

    private String getTagValue(int intNSPB) {

        // The accepted range 5 to 15 matches minNSPB and maxNSPB in S1S4BaudrateCalculator;
        // example: 15 becomes "_UART_16_SAMPLING" and 5 becomes "_UART_6_SAMPLING".
        if (intNSPB >= 5 && intNSPB <= 15) {
            int temp = intNSPB + 1;
            return SAMP.replace("[#n1]", String.valueOf(temp));
        }
        
        // Any NSPB outside 5 to 15 gives null, which getValue passes on unchanged as the tag
        // value.
        return null;
    }

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption optBaudrateValue = source.getOption("CBBaudrate");

        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue
                .getItem("BaudrateValue");

        AbstractBaudrateCalculator calculator = (AbstractBaudrateCalculator) itemBaudrateValue
                .getAdapter(IItemValueCalculator.class);

        return getTagValue(calculator.getNSPB());
    }

}
