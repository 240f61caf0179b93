/*
 * Defines the chip-select channel for this device, whose option setup only masks the 32bit item of
 * BusWidth so that width cannot be selected.
 */
package com.velrator.smc.swc.cg.rx.buses.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m.RX72MCSn;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/***
 * CS of BSC
 */
public class RX671CSn extends RX72MCSn {

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        optionSource.getOption("BusWidth").getItem("32bit").setMasked(true);
    }
}
