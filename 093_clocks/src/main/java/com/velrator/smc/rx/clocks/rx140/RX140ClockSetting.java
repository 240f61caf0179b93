/*
 * Adjusts the option and binding model for one device family from the package pin count and ROM
 * size held by ClockSetting. Every ckodivider item gets a voltage-limit function. Packages of 48
 * pins or fewer lose the sub-clock enable and RTC sub-clock options and the RTC enable binding.
 * The XCOUT/XCIN port code binding is filled only for larger packages with enough ROM, and is
 * masked otherwise.
 */
package com.velrator.smc.rx.clocks.rx140;

import com.velrator.smc.rx.clocks.model.Binding;
import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX140ClockSetting extends ClockSetting {

    public RX140ClockSetting(SettingServiceEntry settingService, ISMCProject project) {
        super(settingService, project);
    }

    @Override
    protected void initializeOptions() {
        // Appended to each ckodivider item condition, this returns 16 when vcc is 2.7 or more and
        // 8 otherwise, the same split that ComboErrorBindingDynamicCKO uses.
        String maxCkoformula = "function maxCkoValue(vcc){\r\n" + "if (vcc >= 2.7) {return 16;}\r\n" +
                               "return 8;}";

        for (Item item : settingService.getOption("ckodivider").getItems()) {
            String formula = item.getCondition().getFormula() + maxCkoformula;
            item.getCondition().setFormula(formula);
        }

        if (pinCount <= 48) {
            Option optSubEn = settingService.getOption("subclockenable");
            // A formula that can never be true disables the sub-clock enable option on these small
            // packages.
            optSubEn.getCondition().setFormula("1==0");
            maskOptions("rtcsclkenable", "rtcsclk");
        }

        if (romSize < 128) {
            Option cacmclk = settingService.getOption("cacmclk");
            // When ROM is below 128, "CAN/" is removed from the tooltip and the option is renamed
            // CACMCLK to match the label RX140FxmlController sets.
            cacmclk.setTooltip(cacmclk.getTooltip().replace("CAN/", ""));
            cacmclk.setName("CACMCLK");
        }
    }

    @Override
    protected void initializeBindings() {
        if (pinCount <= 48) {
            maskBindings("RTC_ENABLE");
        }

        // Both conditions must hold: 64 pins with 128 ROM emits the PORTH pin code, while 100 pins
        // with 64 ROM masks it.
        if (pinCount >= 64 && romSize >= 128) {
            Binding binding = settingService.getBinding("XCOUT_XCIN_PINCODE");
            binding.setValue("    /* Set PDR to 1 for XCOUT/PH6 and XCIN/PH7 */\r\n" +
                             "    PORTH.PDR.BIT.B6 = 1U;\r\n" + "    PORTH.PDR.BIT.B7 = 1U;\r\n");
        } else {
            maskBindings("XCOUT_XCIN_PINCODE");
        }

    }

}
