/*
 * Works out the default range of the master upper limit values from the selected conversion
 * resolution. It registers the peer option bitSelectMode as a recalculation trigger on top of the
 * base class triggers. The range starts at 0 and ends at the full scale of the active mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractMasterTxtValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

 /**
 * Calculate All master upperLimit value
 */

public class S1S4UpperLimitValueCalculator extends AbstractMasterTxtValueCalculator {

    /** the bit mode selection option */
    private IOption optBitModeSelect;

    /**
    * Override function registerCalculateTriggers
    **/
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        // add bitModeSelect trigger
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        // Kept in a field so that setRangeDefaultValue can read the current mode on each
        // recalculation.
        optBitModeSelect = optionSource.getOption("bitSelectMode");
        registerCalculateTrigger(optBitModeSelect);
    }

    /**
    * Override function setRangeDefaultValue
    **/
    @Override
    protected void setRangeDefaultValue() {
        // Without the mode option, the default range is left as it was.
        if (optBitModeSelect == null) {
            return;
        }
        rangeMinDefault = 0;

        // 12-bit mode gives a maximum of 4095 and 10-bit mode gives 1023. With neither mode
        // active, rangeMaxDefault keeps its earlier value.
        if (optBitModeSelect.isActive("12bitMode")) {
                rangeMaxDefault = (int) Math.pow(2, 12) - 1;
            } else if (optBitModeSelect.isActive("10bitMode")) {
                rangeMaxDefault = (int) Math.pow(2, 10) - 1;
            }

    }


}
