package com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * Reference clock source calculation class.
 */
public class RefClockValueCalculator extends ClockSelValueCalculator {
    @Override
    protected void registerCalculateTriggers() {

        // The base class triggers are registered before the reference clock options are added.
        super.registerCalculateTriggers();

        // Get the peer allocatable options.
        IAllocatableOptionSource options = getItem().getOption().getPeers();
        // Register the Option of RefClkSel.
        optRefClockSource = options.getOption(IP1Constants.OPT_REFCLKSEL);
        // Changing the reference source must recompute refClk, so the option is registered as a
        // trigger.
        registerCalculateTrigger(optRefClockSource);

        // Register the Option of RefFrqDiv.
        optRefClkDivide = options.getOption(IP1Constants.OPT_REFFRQDIV);
        // The division ratio scales refClk, so a change to it also triggers a recalculation.
        registerCalculateTrigger(optRefClkDivide);
    }

    @Override
    protected void calculateInput() {
        // Stored in the inherited refClk field; it is not validated against a range.
        refClk = calculateClockValue(optRefClockSource, optRefClkDivide);
    }

    @Override
    protected void calculateActualInput() {
        // Displays refClk exactly as last computed by calculateInput.
        setActualInput(valueToString(refClk));
    }
}
