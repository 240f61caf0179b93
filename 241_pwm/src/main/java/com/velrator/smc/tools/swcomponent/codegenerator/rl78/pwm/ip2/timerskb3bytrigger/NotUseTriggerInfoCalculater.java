/*
 * Supplies an empty description text for an item that is recalculated whenever the "intSignal"
 * option changes. The input and register value keep the base class defaults.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public final class NotUseTriggerInfoCalculater extends
        AbstractItemValueCalculator {

    @Override
    protected void registerCalculateTriggers() {
        // 対象要素とオプションツリー全体のマッピング
        IAllocatableOptionSource source = getItem().getOption().getPeers();

        // "intSignal" is the only peer option registered as a trigger, so a change to it reruns
        // this item's calculation.
        IOption sou = source.getOption("intSignal");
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
        // Replacing the whole DescInfo text with "" always yields an empty string, so the item
        // shows no description.
        String info = Messages.TKB3_ex_DescInfo; 
        String actualInput = info.replace(Messages.TKB3_ex_DescInfo, ""); 
        setActualInput(actualInput);
    }
}
