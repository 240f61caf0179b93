/*
 * Configures DTC options for this device on the RX72M base. The activation source list gets
 * ICU(SWINT2) masked and ICU(SWINT) as both default and current selection. The base address
 * defaults to 0 for ICCRX toolchains and otherwise to the start of the last 1024-byte block below
 * the RAM size. A BaseAddressAutoCalculator then handles later input for the selected base address
 * item.
 */
package com.velrator.smc.swc.cg.rx.dtc.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.BaseAddressAutoCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m.RX72MDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Locale;

public class RX140DTC extends RX72MDTC
{
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        super.hideNonGUIOptions(optionSource);

        // Construct Activation source
        Option optActSrc = optionSource.getOption("activationSource");
        this.addActSourceOptionItems(optActSrc);

        // add selection
        optActSrc.getAnyItem("ICU(SWINT2)").setMasked(true);
        optActSrc.setDefaultSelection("ICU(SWINT)");
        optActSrc.setSelection("ICU(SWINT)");

        //Base address
        DynamicItem itmBaseAddr = (DynamicItem) optionSource.getOption("dtcBaseAddress").getSelection();

        // The selected item of the base address option must be a DynamicItem, or the cast above
        // throws ClassCastException.
        boolean isICCRXProject = Constants.getToolchain(getProject()).contains("toolchain.iccrx");

        if (isICCRXProject)
        {
            itmBaseAddr.setDefaultInput("0x00000000");
            itmBaseAddr.setDefaultValue(Long.decode("0x00000000"));
            itmBaseAddr.setInput("0x00000000");
        }
        else
        {
            int ramSize = Constants.getRamSize(getProject());
            // Example: ramSize 16 gives (16 - 1) * 1024 = 15360, formatted below as 0x00003C00;
            // the 1024L makes the product a long.
            long max = (ramSize - 1) * 1024L;

            String defaultValue = "0x" + String.format(Locale.ENGLISH, "%08X", max);
            itmBaseAddr.setDefaultInput(defaultValue);
            itmBaseAddr.setDefaultValue(max);
            itmBaseAddr.setInput(defaultValue);
        }

        itmBaseAddr.setValueCalculator(new BaseAddressAutoCalculator());
    }

    @Override
    protected void setRam2StartAddress()
    {
        // Replaces the inherited RAM2 start address with -1.
        ram2StartAddress = -1;
    }

}
