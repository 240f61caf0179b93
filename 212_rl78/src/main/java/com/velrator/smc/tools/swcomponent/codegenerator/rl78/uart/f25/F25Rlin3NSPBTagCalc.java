/*
 * Builds the RLIN3 sampling macro name from the NSPB value of the Rlin3UartBaudrateCalc behind the
 * baudrateSetting input item. The hex register bits and the bit-sampling count are both derived
 * from that value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.Rlin3UartBaudrateCalc;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25Rlin3NSPBTagCalc extends AbstractTagValueCalculator {

    private String getTagValue(int intValue)
    {
        // The sampling count is the value plus one, so 15 gives 16.
        int samplingValue = intValue + 1;
        // The register bits sit four places up: 15 << 4 = 240, formatted F0, giving
        // _F0_RLIN3_16BIT_SAMPLING. Values above 15 give more than two hex digits.
        String hexValue = String.format(Locale.ENGLISH, "%02X", intValue<<4);
        return "_" + hexValue + "_RLIN3_" + samplingValue + "BIT_SAMPLING";
    }

    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("baudrateSetting");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
        Rlin3UartBaudrateCalc calculator = (Rlin3UartBaudrateCalc) itemBaudrateValue.getAdapter(IItemValueCalculator.class);
        // The item's calculator adapter must be an Rlin3UartBaudrateCalc, or the cast throws
        // ClassCastException.
        return getTagValue(calculator.getNSPB());
    }
}
