/*
 * Produces the generated-code value for the RLIN3 LBRP tag. It reads the baudrate calculator
 * attached to the "input" item of the "baudrateSetting" option and formats its LBRP result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.Rlin3UartBaudrateCalc;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22Rlin3LBRPTagCalc extends AbstractTagValueCalculator {

	/**
	 * Writes the value as four zero-padded uppercase hex digits, so 25 becomes "0019"; the English
	 * locale keeps the output the same on any platform locale.
	 */
	protected String getTagValue(int intValue) {
		return String.format(Locale.ENGLISH, "%04X", intValue);
	}

    public String getValue() {
        IAllocatableOptionSource source
        = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("baudrateSetting");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");

        // The cast throws ClassCastException if the item's calculator is not a
        // Rlin3UartBaudrateCalc.
        Rlin3UartBaudrateCalc calculator = (Rlin3UartBaudrateCalc) itemBaudrateValue
                .getAdapter(IItemValueCalculator.class);
        return getTagValue(calculator.getLBRP());
    }
}
