/*
 * Produces the transfer-mode string for an output socket. At trigger registration it looks up the
 * "transferSetting" option on the "transmit" child allocatable and watches it. On each
 * recalculation it emits "SingleTransfer" when that option has "singleMode" active, and
 * "ContinuousTransfer" otherwise.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OutputSocketValueCalculator extends AbstractOutputSocketValueCalculator {

    /**
     * Stays null when the allocatable has no "transmit" child, and calculateValue then falls back
     * to continuous transfer.
     */
    private IOption optTransferSetting;

    @Override
    protected void registerCalculateTriggers() {
        Allocatable childTransmit = getOptions().getAllocatable().getChild("transmit");
        // Without a transmit child no trigger is registered, so the value is only ever the
        // continuous default.
        if (childTransmit != null) {
            IAllocatableOptionSource options = childTransmit
                    .getAdapter(IAllocatableOptionSource.class);

            optTransferSetting = options.getOption("transferSetting");

            registerCalculateTrigger(optTransferSetting);
        }
    }

    @Override
    protected void calculateValue() {
        if (optTransferSetting != null) {
            if (optTransferSetting.isActive("singleMode")) {
                setValue("SingleTransfer");
            } else {
                setValue("ContinuousTransfer");
            }
        } else {
            setValue("ContinuousTransfer");
        }
    }
}
