/*
 * Value calculator for an ADC item whose input is limited to 0 through 15 and which is
 * recalculated when the peer GTMEntryEnable option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class GTMTagValueCalculator extends AbstractADCItemValueCalculator {

    private static final int GTM_TAG_MIN = 0;
    private static final int GTM_TAG_MAX = 15;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        // GTMEntryEnable is looked up among the option's peers and registered only if present, so
        // that changes to it rerun the calculation.
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        IOption optGTMEnable = optionSource.getOption("GTMEntryEnable");

        if (optGTMEnable != null) {
            registerCalculateTrigger(optGTMEnable);
        }
    }

    @Override
    protected void initRangeValue() {
        this.minValue = GTM_TAG_MIN;
        this.maxValue = GTM_TAG_MAX;
    }
}
