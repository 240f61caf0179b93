/*
 * Adapts the RX23T DTC component to RX24U. The base-address default and range are fixed rather
 * than chosen by chip version, two SCI channels are masked on 100-pin packages, and
 * ram2StartAddress is forced to -1. initializeOptions relies on the superclass having created the
 * dtcBaseAddress option and item before it replaces that item's value calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx23t.RX23TDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * RX24U allocatable DTC class 
 *
 */
public class RX24UDTC extends RX23TDTC{

    
    /**
     * Set default DTC base address value 
     */
    @Override
    protected void setDefaultInput(DynamicItem itemBaseAddressValue) {
        String useTools = Constants.getToolchain(getProject());
        // Any toolchain id containing "toolchain.iccrx" selects a zero default. Every other
        // toolchain gets 0x00007C00, which matches the calculator's upper bound.
        boolean isICCRXProject = useTools.contains("toolchain.iccrx");
        if (isICCRXProject){
            itemBaseAddressValue.setDefaultInput("0x00000000");
            itemBaseAddressValue.setInput("0x00000000");
        } else {
            itemBaseAddressValue.setDefaultInput("0x00007C00");
            itemBaseAddressValue.setInput("0x00007C00");
        }
    }
    
    /**
     * Initialize options 
     */
    @Override
    protected AllocatableOptionSource initializeOptions() {
        AllocatableOptionSource options = super.initializeOptions();
        IOption baseAddress = options.getOption("dtcBaseAddress");
        DynamicItem item = (DynamicItem)baseAddress.getItem("dtcBaseAddress");
        item.setValueCalculator(new RX24UBaseAddressCalculator());
        return options;

    }
    
    /**
     * Mask source select not allocate
     */
    @Override
    protected void activeSourceException(Option baseOpt) {
        // The superclass masking runs first, so the SCI8 and SCI9 masks below are added on top of
        // it, not in place of it.
        super.activeSourceException(baseOpt);
        // Only 100-pin packages lose the SCI8 and SCI9 sources. Every other pin count keeps them
        // selectable.
        if (getPlatform().getPinCount() == 100) {
            baseOpt.getItem("SCI8(RXI8)").setMasked(true);
            baseOpt.getItem("SCI8(TXI8)").setMasked(true);
            baseOpt.getItem("SCI9(RXI9)").setMasked(true);
            baseOpt.getItem("SCI9(TXI9)").setMasked(true);
        }
    }

    /**
     * Set RAM2 start address
     */
    @Override
    protected void setRam2StartAddress() {
        ram2StartAddress = -1;
    }
}
