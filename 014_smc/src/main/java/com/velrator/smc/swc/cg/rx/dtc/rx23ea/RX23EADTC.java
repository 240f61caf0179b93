/*
 * Builds DTC options for this device from the RX113 setup, then swaps in
 * RX23EABaseAddressCalculator for the base address item and picks its default by toolchain and ROM
 * size.
 */
package com.velrator.smc.swc.cg.rx.dtc.rx23ea;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.RX113DTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class RX23EADTC extends RX113DTC
{

    @Override
    protected void setDefaultInput(DynamicItem itemBaseAddressValue)
    {
        //Base address
        boolean isICCRXProject = Constants.getToolchain(getProject()).contains("toolchain.iccrx");
        // ICCRX projects get 0. Otherwise the ROM-size split at 128 must stay in step with
        // RX23EABaseAddressCalculator, so that the default equals that calculator's upper limit.
        if (isICCRXProject)
        {
            itemBaseAddressValue.setDefaultInput("0x00000000");
            itemBaseAddressValue.setInput("0x00000000");
        } else if (Constants.getRomSize(getProject()) <= 128)
        {
            itemBaseAddressValue.setDefaultInput("0x00003C00");
            itemBaseAddressValue.setInput("0x00003C00");
        } else
        {
            itemBaseAddressValue.setDefaultInput("0x00007C00");
            itemBaseAddressValue.setInput("0x00007C00");
        }
    }

    @Override
    protected AllocatableOptionSource initializeOptions()
    {
        // The superclass builds the options first; only the value calculator on the dtcBaseAddress
        // item is replaced afterwards.
        AllocatableOptionSource options = super.initializeOptions();
        //Base address
        IOption baseAddress = options.getOption("dtcBaseAddress");
        DynamicItem item = (DynamicItem) baseAddress.getItem("dtcBaseAddress");
        item.setValueCalculator(new RX23EABaseAddressCalculator());

        return options;
    }

}
