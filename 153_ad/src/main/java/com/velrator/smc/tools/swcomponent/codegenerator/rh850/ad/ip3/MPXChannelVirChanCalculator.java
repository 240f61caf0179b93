/*
 * Value calculator for an ADC item that accepts 0 through 7 and is recalculated whenever the peer
 * conversionTypeSelect option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MPXChannelVirChanCalculator extends AbstractADCItemValueCalculator {

    private static final int MPX_CHAN_MIN = 0;
    private static final int MPX_CHAN_MAX = 7;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        IOption optConverType = optionSource.getOption("conversionTypeSelect");

        // This trigger is optional. When the peer source has no conversionTypeSelect option, the
        // item recalculates only on the base class triggers.
        if (optConverType != null) {
            registerCalculateTrigger(optConverType);
        }
    }

    @Override
    protected void initRangeValue() {
        this.minValue = MPX_CHAN_MIN;
        this.maxValue = MPX_CHAN_MAX;
    }
}
