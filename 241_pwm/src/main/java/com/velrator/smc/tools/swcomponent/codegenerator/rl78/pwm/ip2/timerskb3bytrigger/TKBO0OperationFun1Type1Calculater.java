/*
 * Gives an item the first TKBO0 clear-condition description and refreshes it whenever the
 * "TKBO0OperationFun1" option changes. The input and register value keep the base class defaults.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public final class TKBO0OperationFun1Type1Calculater extends
        AbstractItemValueCalculator {

    @Override
    protected void registerCalculateTriggers() {
        // 対象要素とオプションツリー全体のマッピング
        IAllocatableOptionSource source = getItem().getOption().getPeers();

        // This is the only peer option registered as a trigger, so changes to other options do not
        // recompute the text.
        IOption sou = source.getOption("TKBO0OperationFun1");
        registerCalculateTrigger(sou);

    }

    @Override
    protected void calculateInput() {
        /* use the default input */
    }

    @Override
    protected void calculateRegisterValue() {
        /* use the default register value */
    }

    @Override
    protected void calculateActualInput() {
        String info = Messages.TKB3_ex_DescInfo; 
        // Replacing the entire DescInfo text with the Type1 message always yields the Type1
        // message itself, whatever DescInfo holds.
        String actualInput = info.replace(Messages.TKB3_ex_DescInfo, Messages.TKB3_ex_TKBO0Fun1ClearConditionDescType1); 
        setActualInput(actualInput);
    }
}
