/*
 * Masks RX671 clock options and bindings by package in nested tiers. Packages of 100, 64 and 48
 * pins lose SDCLK, 64 and 48 pins also lose BCLK and CLKOUT, and 48 pins also loses RTC, the
 * secondary-clock choices and uclk. A 64-pin device, for example, passes the first two tests.
 * Beyond masking, the smaller packages edit some of the remaining options in place.
 */
package com.velrator.smc.rx.clocks.rx671;

import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockSetting;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.service.project.ISMCProject;

public class RX671ClockSetting extends ClockSetting {

    public RX671ClockSetting(SettingServiceEntry settingService, ISMCProject project) {
        super(settingService, project);
    }

    @Override 
    protected void initializeOptions() {
		if(pinCount == 100 || pinCount == 64 || pinCount == 48) {
			maskOptions("sdclkenable", "sdclk");
		}
		
		if(pinCount == 64 || pinCount == 48) {
			// bclk and clkout
			maskOptions("bckdivider", "bckselector", "bckselectorenable", "bck", "bckpin", "ckoswitcher", "ckodivider",
					"clkout", "clkoutenable");
			
			Option cacmclk = settingService.getOption("cacmclk");
			// Removes the "CAN/" part of the cacmclk tooltip and renames the option CACMCLK.
			cacmclk.setTooltip(cacmclk.getTooltip().replace("CAN/", ""));
			cacmclk.setName("CACMCLK");

			Item itmSubExcin = settingService.getOption("suboscswitcher").getItem("subexcin");
			// The formula is always false, so the subexcin item of the sub-oscillator switcher
			// never becomes available.
			itmSubExcin.getCondition().setFormula("1==0");
		}
		
		if (pinCount == 48) {
			// RTC, secondary-clock choices and uclk
			maskOptions("rtcsclk", "rtcsclkenable", "suboscswitcher", "remsclk", "vbatclk", "uckdivider", "uckenable",
					"uclk");
			
			Option optSubEn = settingService.getOption("subclockenable");
			// The same always-false formula keeps the sub-clock enable off on 48 pins.
			optSubEn.getCondition().setFormula("1==0");
		}
    }

    /**
     * Uses the same pin-count tiers as initializeOptions, so each masked option loses its bindings
     * too.
     */
    @Override
    protected void initializeBindings() {
		if(pinCount == 100 || pinCount == 64 || pinCount == 48) {
			maskBindings("SDCLK_OUTPUT");
		}
		
		if(pinCount == 64 || pinCount == 48) {
			maskBindings("BCK_DIV", "BCLK_OUTPUT");
			maskBindings("ckoswitcher_pll", "ckoswitcher_main", "ckoswitcher_hoco", "ckoswitcher_loco", "ckoswitcher_sub", "CLKOUT_DIV", "CLKOUT_OUTPUT");
		}
		
		if (pinCount == 48) {
			// RTC, secondary-clock choices and uclk
			maskBindings("RTC_ENABLE", "BACKUP_DOMAIN_SUB_CLOCK_SOURCE", "UCK_DIV");
		}
    }
}
