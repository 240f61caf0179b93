/*
 * Configures DTC options for this device on top of the inherited RX72M setup. It builds the
 * activation source list with ICU(SWINT2) masked and ICU(SWINT) selected, sets the base address
 * default by toolchain, and attaches RX13TBaseAddressCalculator to check later base address input.
 */
package com.velrator.smc.swc.cg.rx.dtc.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m.RX72MDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX13TDTC extends RX72MDTC
{

    @Override
    protected void setDefaultInput(Option optBaseAddress)
    {
        String defaultValue = "0x00002C00";

        // Projects whose toolchain id contains toolchain.iccrx default to address 0; all others
        // use 0x00002C00, which equals the upper limit in RX13TBaseAddressCalculator.
        boolean isICCRXProject = Constants.getToolchain(getProject()).contains("toolchain.iccrx");
        if (isICCRXProject)
        {
            defaultValue = "0x00000000";
        }

        optBaseAddress.getItem("dtcBaseAddress").setDefaultInput(defaultValue);
        // Long.decode reads the 0x prefix as hex, so the stored numeric default is 11264, or 0 for
        // ICCRX.
        optBaseAddress.getItem("dtcBaseAddress").setDefaultValue(Long.decode(defaultValue));
        optBaseAddress.getItem("dtcBaseAddress").setInput(defaultValue);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        super.hideNonGUIOptions(optionSource);

        // Construct Activation source
        Option optActSource = optionSource.getOption("activationSource");
        this.addActSourceOptionItems(optActSource);

        //Set selection of activation source
        optActSource.getItem("ICU(SWINT2)").setMasked(true);
        optActSource.setSelection("ICU(SWINT)");

        // Construct Base address option
        Option optBaseAddress = optionSource.getOption("dtcBaseAddress");
        setDefaultInput(optBaseAddress);
        optBaseAddress.getAnyItem("dtcBaseAddress").setValueCalculator(new RX13TBaseAddressCalculator());

    }

    @Override
    protected void setRam2StartAddress()
    {
        // Replaces the inherited RAM2 start address with -1.
        ram2StartAddress = -1;
    }

}
