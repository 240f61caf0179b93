/*
 * Supplies the fixed Type4 clear-condition description as the actual input of a PFC setting item.
 * It registers the peer option TKBO1OperationFun1 as the trigger for its calculation.
 * calculateActualInput sets the text without reading that option's selection. calculateInput and
 * calculateRegisterValue do nothing, so no register value is produced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * PFC configuration value calculater for TKBO1OperationFun1 - Type4
 */
public final class TKBO1OperationFun1Type4Calculater extends AbstractItemValueCalculator {

    @Override
    protected void registerCalculateTriggers() {
        // The trigger is looked up by id among the peers of this item's own option, and the result
        // goes straight to registerCalculateTrigger.
        IAllocatableOptionSource source = this.getItem().getOption().getPeers();
        IOption triggerSource = source.getOption("TKBO1OperationFun1");
        this.registerCalculateTrigger(triggerSource);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
     */
    protected void calculateInput() {
        // no activity
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateRegisterValue()
     */
    protected void calculateRegisterValue() {
        // no activity
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateActualInput()
     */
    protected void calculateActualInput() {

        // The message text is used as its own replace target. For non-empty text the result is
        // just the Type4 clear-condition description, whatever the trigger option holds.
        String actualInput = Messages.TKB3_ex_DescInfo.replace(Messages.TKB3_ex_DescInfo,
            Messages.TKB3_ex_TKBO1Fun1ClearConditionDescType4);
        this.setActualInput(actualInput);

    }
}
