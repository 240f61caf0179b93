/*
 * Provides a constant description for TKBO0 clear-condition type 3 as the item's actual value.
 * Only the TKBO0OperationFun1 option triggers recalculation, and no range or register value is
 * computed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public final class TKBO0OperationFun1Type3Calculater extends
        AbstractItemValueCalculator {

    @Override
    protected void registerCalculateTriggers() {
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        IOption triggerSource = optionSource.getOption("TKBO0OperationFun1");
        registerCalculateTrigger(triggerSource);
    }

    @Override
    protected void calculateInput() {

    }

    @Override
    protected void calculateRegisterValue() {

    }

    @Override
    protected void calculateActualInput() {
        // The search string is the entire DescInfo text, so the replacement yields the Type3
        // description alone.
        String actualValue = (Messages.TKB3_ex_DescInfo.replace(Messages.TKB3_ex_DescInfo, Messages.TKB3_ex_TKBO0Fun1ClearConditionDescType3));
        setActualInput(actualValue);
    }
}
