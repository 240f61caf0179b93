/*
 * Builds DTC options for this device from the RX113 setup and replaces the base address value
 * calculator with RX23WBaseAddressCalculator.
 */
package com.velrator.smc.swc.cg.rx.dtc.rx23w;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.RX113DTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class RX23WDTC extends RX113DTC
{

    @Override
    protected void setDefaultInput(DynamicItem itemBaseAddressValue)
    {
        //Base address 
        boolean isICCRXProject = Constants.getToolchain(
                getProject()).contains("toolchain.iccrx");

        // ICCRX projects default to 0; all others use 0x0000FC00, which is 64512, the upper limit
        // RX23WBaseAddressCalculator allows.
        if (isICCRXProject)
        {
            itemBaseAddressValue.setDefaultInput("0x00000000");
            itemBaseAddressValue.setInput("0x00000000");
        } else
        {
            itemBaseAddressValue.setDefaultInput("0x0000FC00");
            itemBaseAddressValue.setInput("0x0000FC00");
        }
    }

    @Override
    protected AllocatableOptionSource initializeOptions()
    {
        // Runs the full inherited option setup first, then fetches the dtcBaseAddress item, which
        // must be a DynamicItem for the cast to hold.
        AllocatableOptionSource options = super.initializeOptions();
        //Base address
        IOption baseAddress = options.getOption("dtcBaseAddress");
        DynamicItem item = (DynamicItem) baseAddress.getItem("dtcBaseAddress");
        item.setValueCalculator(new RX23WBaseAddressCalculator());

        return options;
    }
}
