/*
 * Produces the template tag value for the RLIN3 LBRP setting. It asks the baud-rate calculator
 * adapted from the "input" item of the "baudrateSetting" option for its LBRP value, then formats
 * that value as hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.Rlin3UartBaudrateCalc;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F23F24Rlin3LBRPTagCalc extends AbstractTagValueCalculator {
    
    /**
     * Formats as four zero-padded upper-case hex digits; for example, 103 gives "0067". The method
     * is protected, so subclasses can change the format.
     */
    protected String getTagValue(int intValue) {
        return String.format(Locale.ENGLISH, "%04X", intValue);
    }

    @Override
    public String getValue() {
    		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    		IOption optBaudrateValue = source.getOption("baudrateSetting");
    		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
    		
        // The cast requires the item's calculator adapter to be a Rlin3UartBaudrateCalc; any other
        // calculator type throws ClassCastException.
        Rlin3UartBaudrateCalc calculator = (Rlin3UartBaudrateCalc) itemBaudrateValue
                .getAdapter(IItemValueCalculator.class);
        return getTagValue(calculator.getLBRP());
    }
}
