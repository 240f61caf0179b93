/*
 * Configures DTC options for this device on the RX72M base in two steps that
 * initializeOptionSource runs in order. updateDefaultItem builds the activation source list and
 * fixes ICU(SWINT) as default and selection, with ICU(SWINT2) masked. calculatorBaseAddress then
 * sets the base address default and attaches a BaseAddressAutoCalculator. Both steps are
 * protected, so a subclass can override either one alone.
 */
package com.velrator.smc.swc.cg.rx.dtc.rx261;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.BaseAddressAutoCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m.RX72MDTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Locale;

public class RX261DTC extends RX72MDTC
{
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        super.hideNonGUIOptions(optionSource);
        updateDefaultItem(optionSource);
        calculatorBaseAddress(optionSource);
    }

    protected void updateDefaultItem(AllocatableOptionSource optionSource)
    {
        // Construct Activation source
        Option optActSrc = optionSource.getOption("activationSource");
        this.addActSourceOptionItems(optActSrc);

        // add selection
        optActSrc.getAnyItem("ICU(SWINT2)").setMasked(true);
        optActSrc.setDefaultSelection("ICU(SWINT)");
        optActSrc.setSelection("ICU(SWINT)");
    }

    protected void calculatorBaseAddress(AllocatableOptionSource optionSource)
    {
        //Base address
        DynamicItem itmBaseAddr = (DynamicItem) optionSource.getOption("dtcBaseAddress").getSelection();

        // The base address option's current selection is cast to DynamicItem above. ICCRX
        // toolchains default it to 0.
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
            // The default is the start of the last 1024-byte block: ramSize 32 gives 31 * 1024 =
            // 31744, written below as 0x00007C00.
            long max = (ramSize - 1) * 1024L;

            String defaultValue = "0x" + String.format(Locale.ENGLISH, "%08X", max);
            itmBaseAddr.setDefaultInput(defaultValue);
            itmBaseAddr.setDefaultValue(max);
            itmBaseAddr.setInput(defaultValue);
        }

        // The calculator is attached after the defaults in both branches.
        itmBaseAddr.setValueCalculator(new BaseAddressAutoCalculator());
    }

    @Override
    protected void setRam2StartAddress()
    {
        // Replaces the inherited RAM2 start address with -1.
        ram2StartAddress = -1;
    }

}
