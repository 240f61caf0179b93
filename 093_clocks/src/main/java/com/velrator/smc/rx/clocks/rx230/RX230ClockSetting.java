/*
 * Configures the option and binding model for another device family. Packages of 64 or 48 pins
 * lose the BCK options and bindings, and 48-pin packages also lose the sub-clock and RTC
 * sub-clock. Afterwards, addFormulaForItem attaches per-voltage maximum frequency functions to
 * divider options. All four functions are named maxRange and differ only in their limits, and each
 * option receives exactly one of them.
 */
package com.velrator.smc.rx.clocks.rx230;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX230ClockSetting extends ClockSetting {

    public RX230ClockSetting(SettingServiceEntry settingService, ISMCProject project) {
        super(settingService, project);
    }

    @Override
    protected void initializeOptions() {
        if (pinCount == 64 || pinCount == 48) {
            maskOptions("bckselectorenable", "bckpin", "bckselector",
                    "bckdivider", "bck");

            maskBindings("BCK_DIV", "BCLK_OUTPUT");
        }

        // A 48-pin package passes this check and the one above it, so it masks BCK and the
        // sub-clock together. The always-false formula disables subclockenable.
        if (pinCount == 48) {
            Option optSubEn = settingService.getOption("subclockenable");
            optSubEn.getCondition().setFormula("1==0");
            maskOptions("rtcsclk", "rtcsclkenable");

            maskBindings("RTC_ENABLE");
        }

        // Three voltage tiers apply to FCLK, PCLKB and BCK: vcc 3.0 gives 32000000, 2.5 gives
        // 16000000, and 2.0 gives 8000000.
        String maxRangeformula1 = "function maxRange(vcc){\r\n" + "\tif (vcc >= 2.7) {return 32000000;}\r\n" +
                                  "\tif (vcc >= 2.4) {return 16000000;}\r\n" +
                                  "\treturn 8000000;}";
        String[] updateOptions1 = {"fclkdivider", "pclkbdivider", "bckdivider"};
        addFormulaForItem(maxRangeformula1, updateOptions1);

        // ICLK and PCLKA have a higher top tier of 54000000 but keep the same lower tiers.
        String maxRangeformula2 = "function maxRange(vcc){\r\n" + "\tif (vcc >= 2.7) {return 54000000;}\r\n" +
                                  "\tif (vcc >= 2.4) {return 16000000;}\r\n" +
                                  "\treturn 8000000;}";
        String[] updateOptions2 = {"iclkdivider", "pclkadivider"};
        addFormulaForItem(maxRangeformula2, updateOptions2);

        // Only PCLKD rises to 32000000 in the band from 2.4 up to 2.7.
        String maxRangeformula3 = "function maxRange(vcc){\r\n" + "\tif (vcc >= 2.7) {return 54000000;}\r\n" +
                                  "\tif (vcc >= 2.4) {return 32000000;}\r\n" +
                                  "\treturn 8000000;}";

        String[] updateOptions3 = {"pclkddivider"};
        addFormulaForItem(maxRangeformula3, updateOptions3);

        // CKO has just two tiers, 16000000 at 2.7 or more and 8000000 below, the same split as the
        // RX140 CKO function scaled by a million.
        String maxRangeformula4 = "function maxRange(vcc){\r\n" + "\tif (vcc >= 2.7) {return 16000000;}\r\n" +
                                  "\treturn 8000000;}";
        String[] updateOptions4 = {"ckodivider"};
        addFormulaForItem(maxRangeformula4, updateOptions4);
    }

}
