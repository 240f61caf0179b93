/*
 * Adapts the RX113 DTC component to RX24T, where the default and maximum DTC base address depend
 * on a chip version read from the platform id. setDefaultInput and initializeOptions both call
 * checkChipVersion, so they agree on the version for the same device. initializeOptions takes the
 * options built by the superclass and swaps in a chip-specific value calculator on the
 * dtcBaseAddress item. activeSourceException replaces the superclass masking outright.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.RX113DTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * RX24T allocatable DTC class 
 *
 */
public class RX24TDTC extends RX113DTC{
    
    /**
     * Set default DTC base address value
     */
    @Override
    protected void setDefaultInput(DynamicItem itemBaseAddressValue) {
        String deviceName = getPlatform().getId();
        String useTools = Constants.getToolchain(getProject());
        // An ICCRX toolchain takes priority over the chip version, and the default becomes
        // 0x00000000 on every chip.
        boolean isICCRXProject = useTools.contains("toolchain.iccrx");
        if (isICCRXProject){
            itemBaseAddressValue.setDefaultInput("0x00000000");
            itemBaseAddressValue.setInput("0x00000000");
        } else {
            // If checkChipVersion returns null, neither branch runs, and the item keeps whatever
            // default and input it already had.
            if ("A".equals(checkChipVersion(deviceName))) {
                itemBaseAddressValue.setDefaultInput("0x00003C00");
                itemBaseAddressValue.setInput("0x00003C00");
            } else 
                if ("B".equals(checkChipVersion(deviceName))) {
                    itemBaseAddressValue.setDefaultInput("0x00007C00");
                    itemBaseAddressValue.setInput("0x00007C00");
                }
        }
    }
    
    /**
     * Initialize options
     */
    @Override
    protected AllocatableOptionSource initializeOptions() {
        String deviceName = getPlatform().getId();
        AllocatableOptionSource options = super.initializeOptions();
        IOption baseAddress = options.getOption("dtcBaseAddress");
        DynamicItem item = (DynamicItem)baseAddress.getItem("dtcBaseAddress");
        // The calculator gets the chip version once, at option creation. A null version gives a
        // calculator that sets only min.
        item.setValueCalculator(new RX24TBaseAddressCalculator(checkChipVersion(deviceName)));
        return options;
    }
    
    /**
     * Mask source select not allocate
     */
    @Override
    protected void activeSourceException(Option baseOpt) {
        // This version does not call the superclass, so SWINT2 is the only item masked here. The
        // selection is forced to SWINT, so a masked item can never stay selected.
        baseOpt.getItem("ICU(SWINT2)").setMasked(true);
        baseOpt.setSelection("ICU(SWINT)");
    }
    
    /**
     * Check for chip version A or B
     *
     * @param deviceName device name 
     * 
     * @return chip version (A or B), or null if unknown
     */
    protected String checkChipVersion(String deviceName){
        // Only ids exactly 12 characters long are examined. Any other length, or null, yields
        // null.
        if (deviceName!= null 
                && deviceName.length() == 12) {
            // Takes the single character at index 7 (the eighth). Example: a 12-character id with
            // 'E' there gives "B", with '8' gives "A", and with 'D' gives null.
            String key = deviceName.substring(7,8);
            if ("A".equals(key) || "8".equals(key)) {
                return "A"; 
            } else 
                if ("E".equals(key) || "B".equals(key) || "C".equals(key)) {
                    return "B";
                }
            
        }
        return null;
    }
  
}
