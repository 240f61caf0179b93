/*
 * Defines the SDRAM channel for this device, whose option setup only masks the 32bit item of
 * BusWidth so that width cannot be selected.
 */
package com.velrator.smc.swc.cg.rx.buses.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m.RX72MSDCS;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/***
 * SDCS of BSC
 */
public class RX671SDCS extends RX72MSDCS {

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        optionSource.getOption("BusWidth").getItem("32bit").setMasked(true);
    }
}
