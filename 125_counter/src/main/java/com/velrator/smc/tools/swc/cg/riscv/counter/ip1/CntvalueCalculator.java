/*
 * Derives a count value from its item's input, and a register value one below that input. The peer
 * ModeSetting option is fetched while triggers are registered and, when present, made a trigger,
 * so changing the mode recalculates the input.
 */
package com.velrator.smc.tools.swc.cg.riscv.counter.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class CntvalueCalculator extends AbstractItemValueCalculator {

    protected IOption optOpMd;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        
        optOpMd = optionSource.getOption(IP1Constants.OPTION_MODE_SETTING);
        
        if (optOpMd != null) {
            registerCalculateTrigger(optOpMd);
        }
    }

    @Override
    protected void calculateInput() {
        IItem item = getItem();
        // Lower 8-bit mode passes 256 as the bound and any other case passes 65536, including a
        // missing mode option.
        if (optOpMd != null&& optOpMd.isActive(IP1Constants.ITEM_LOWER_8_BITS)) {
           
            calculateIntInput(item.getInput(), 256, 1);
        } else {
            calculateIntInput(item.getInput(), 65536, 1);
        }

    }

    @Override
    protected void calculateActualInput() {

    }

    @Override
    protected void calculateRegisterValue() {

        int doubleInput = (int) getInput();
        
        // The register holds the input minus one, e.g. an input of 256 gives 255.
        int registerValue = doubleInput - 1;

        setRegisterValue(registerValue);
    }

}
