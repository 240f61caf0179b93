/*
 * Supplies the 0..2097151 range for the AD timer cycle value. It also makes the value recalculate
 * when the peer options "triggerModeSelect" or "timerSynStartEnable" change. Input and register
 * handling come from the base calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ADTimerCycleCalculator extends AbstractADCItemValueCalculator {

    private static final int AD_TIMER_CYCLE_MIN = 0;
    /**
     * 2097151 is 2^21 − 1, the largest value that fits in 21 bits.
     */
    private static final int AD_TIMER_CYCLE_MAX = 2097151;

    /**
     * This runs from the base-class constructor, so it may only use the static constants and no
     * instance fields of this subclass.
     */
    @Override
    protected void initRangeValue() {
        this.minValue = AD_TIMER_CYCLE_MIN;
        this.maxValue = AD_TIMER_CYCLE_MAX;
    }

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

        registerTrigger(optionSource, "triggerModeSelect");
        registerTrigger(optionSource, "timerSynStartEnable");
    }

    /**
     * If the peer source or the option is missing, no trigger is registered for that id and no
     * error is raised.
     */
    private void registerTrigger(IAllocatableOptionSource optionSource, String optionId) {
        if(optionSource==null || optionId==null) {
            return;
        }

        IOption option = optionSource.getOption(optionId);
        if (option != null) {
            registerCalculateTrigger(option);
        }
    }
}
