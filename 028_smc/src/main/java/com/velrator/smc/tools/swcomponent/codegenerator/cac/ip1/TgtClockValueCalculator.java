package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * The target clock source calculation class.
 */
public class TgtClockValueCalculator extends ClockSelValueCalculator {

    @Override
    protected void registerCalculateTriggers() {
        // The base class triggers are registered before the target clock options are added.
        super.registerCalculateTriggers();

        // Get the peer allocatable options.
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        // Get optTgtClockSource from the option list of peer, pair id TargetClkSel.
        optTgtClockSource = options.getOption(IP1Constants.OPT_TGTCLKSEL);
        // Changing the target source must recompute tgtClk, so the option is registered as a
        // trigger.
        registerCalculateTrigger(optTgtClockSource);

        // Register optTgtClkDivide.
        optTgtClkDivide = options.getOption(IP1Constants.OPT_TGTFRQDIV);
        // The division ratio scales tgtClk, so a change to it also triggers a recalculation.
        registerCalculateTrigger(optTgtClkDivide);
    }

    @Override
    protected void calculateInput() {
        // Stored in the inherited tgtClk field; it is not validated against a range.
        tgtClk = calculateClockValue(optTgtClockSource, optTgtClkDivide);
    }

    @Override
    protected void calculateActualInput() {
        // Displays tgtClk exactly as last computed by calculateInput.
        setActualInput(valueToString(tgtClk));
    }
}
