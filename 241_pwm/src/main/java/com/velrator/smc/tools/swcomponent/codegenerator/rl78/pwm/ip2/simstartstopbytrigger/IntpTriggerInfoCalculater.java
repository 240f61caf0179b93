package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Builds the restart info text for the intSignal option. The text is recomputed whenever that
 * option changes.
 */
public final class IntpTriggerInfoCalculater extends AbstractItemValueCalculator {
    /** Trigger source. */
    private IOption triggerSource;
    
    /**
     * Register calculate trigger when option is changed.
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
     */
    @Override
    protected void registerCalculateTriggers() {
        // triggerSource is only set here. Until this has run, the field is null and
        // calculateActualInput would fail.
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        triggerSource = optionSource
                .getOption(IP2SimStartStopByTriggerConstants.EX_OPT_INTP_SIGNAL);
        this.registerCalculateTrigger(triggerSource);
    }


    protected void calculateInput() {
        // Nothing to calculate
    }

    protected void calculateRegisterValue() {
        // Nothing to calculate
    }
    
    /**
     * Builds the restart info text from the selected interrupt signal.
     */
    protected void calculateActualInput() {
        String actualInput;
        // replace swaps every "xxx" in the message, not just the first one.
        actualInput = com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2
                .simstartstopbytrigger.Messages.TKB3_ex_RestartInfo;
        // substring(9) throws StringIndexOutOfBoundsException for ids shorter than 9 characters.
        // For example, "intSignalINTP20" gives "INTP20".
        String pinNum = triggerSource.getSelection().getId();
        // Strip the "intSignal" prefix from the item id
        actualInput = actualInput.replace("xxx", pinNum.substring(9));
        setActualInput(actualInput);
    }

}
