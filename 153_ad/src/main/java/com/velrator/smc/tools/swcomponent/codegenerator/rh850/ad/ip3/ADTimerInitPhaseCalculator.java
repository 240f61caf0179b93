/*
 * Supplies the 0..2097151 range for the AD timer initial-phase value. It recalculates when the
 * peer options "triggerModeSelect" or "timerSynStartEnable" change. The trigger setup matches the
 * timer cycle calculator, and the input and register steps are inherited.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ADTimerInitPhaseCalculator extends AbstractADCItemValueCalculator {

    private static final int AD_TIMER_INIT_PHASE_MIN = 0;
    /**
     * 2097151 is 2^21 − 1, so the value spans 21 bits.
     */
    private static final int AD_TIMER_INIT_PHASE_MAX = 2097151;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

        registerTrigger(optionSource, "triggerModeSelect");
        registerTrigger(optionSource, "timerSynStartEnable");
    }

    /**
     * Silently skips a null source, a null id, or an option id that is not present among the
     * peers.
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

    /**
     * This is called from the base-class constructor before subclass instance initializers run, so
     * only static constants are safe to use here.
     */
    @Override
    protected void initRangeValue() {
        this.minValue = AD_TIMER_INIT_PHASE_MIN;
        this.maxValue = AD_TIMER_INIT_PHASE_MAX;
    }
}
