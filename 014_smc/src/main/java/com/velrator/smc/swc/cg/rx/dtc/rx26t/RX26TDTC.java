/*
 * Configures DTC options for this device on the RX72M base. It adds the activation source items,
 * then sets the base address default by RAM size and toolchain and attaches
 * RX26TBaseAddressCalculator from within setDefaultInput.
 */
package com.velrator.smc.swc.cg.rx.dtc.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m.RX72MDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX26TDTC extends RX72MDTC
{

    @Override
    protected void setDefaultInput(Option optBaseAddress)
    {
        String defaultValue;

        // RAM up to 48 always gets 0x0000BC00 without checking the toolchain. Larger RAM gets
        // 0x0000FC00, or 0 for ICCRX. The non-ICCRX values match the limits in
        // RX26TBaseAddressCalculator.
        if (Constants.getRamSize(getProject()) <= 48)
        {
            defaultValue = "0x0000BC00";
        } else
        {
            //Base address
            boolean isICCRXProject = Constants.getToolchain(
                    getProject()).contains("toolchain.iccrx");

            defaultValue = "0x0000FC00";

            if (isICCRXProject)
            {
                defaultValue = "0x00000000";
            }
        }

        optBaseAddress.getItem("dtcBaseAddress").setDefaultInput(defaultValue);
        optBaseAddress.getItem("dtcBaseAddress").setDefaultValue(Long.decode(defaultValue));
        optBaseAddress.getItem("dtcBaseAddress").setInput(defaultValue);
        // The calculator is attached here, so any caller of setDefaultInput also installs it.
        optBaseAddress.getAnyItem("dtcBaseAddress").setValueCalculator(new RX26TBaseAddressCalculator());
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        super.hideNonGUIOptions(optionSource);
        // Construct Activation source
        Option optActSource = optionSource.getOption("activationSource");
        this.addActSourceOptionItems(optActSource);

        // Construct Base address option
        Option optBaseAddress = optionSource.getOption("dtcBaseAddress");
        setDefaultInput(optBaseAddress);
    }

    @Override
    protected void setRam2StartAddress()
    {
        // Replaces the inherited RAM2 start address with -1.
        ram2StartAddress = -1;
    }

}
