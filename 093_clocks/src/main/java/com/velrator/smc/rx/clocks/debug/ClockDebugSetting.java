/*
 * Derives debugger settings from the current clock options and bindings: the main clock source,
 * the crystal frequency and the operating frequency from the iclk binding. The source is reported
 * as HOCO when the system clock selector picks HOCO directly, or picks the PLL while the PLL
 * selector picks HOCO. Otherwise it is EXTAL.
 */
package com.velrator.smc.rx.clocks.debug;

import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class ClockDebugSetting implements IDebugSetting {

	protected SettingServiceEntry settingService;

	public ClockDebugSetting(ClockPage clockAllocator) {
		this.settingService = clockAllocator.getSettingService();
	}

	@Override
	public Map<String, String> getDebuggerSettings() {
		Map<String, String> infoMap = new HashMap<String, String>();

		Option optSysSrc = settingService.getOption("sckswitcher");
		Option optPllSrc = settingService.getOption("pllswitcher");

		String clkSrc = IDebugSetting.MAIN_CLOCK_SOURCE_EXTAL;
		boolean isPLLHOCO = false;

		// The PLL selector may be absent. In that case the PLL-fed-by-HOCO case cannot arise, and
		// only the direct HOCO choice is checked.
		if (optPllSrc != null) {
			isPLLHOCO = optSysSrc.isActive("pll")
					&& optPllSrc.isActive("pllhoco");
		}

		// For example, sckswitcher on pll with pllswitcher on pllhoco gives hoco. sckswitcher on
		// pll with any other PLL source gives extal.
		if (optSysSrc.isActive("hoco") || isPLLHOCO) {
			clkSrc = IDebugSetting.MAIN_CLOCK_SOURCE_HOCO;
		}

		infoMap.put(ATTRIB_MAIN_CLOCK_SOURCE, clkSrc);

		String xtal = settingService.getBinding("XTAL_HZ").getActualValue();
		// The crystal frequency is passed on as the binding's raw text. The operating frequency
		// below is instead converted by Utils.actualValueMHztoHz.
		infoMap.put(ATTRIB_MAIN_CLOCK_FREQUENCY, xtal);

		String iclk = settingService.getBinding("iclk").getActualValue();
		infoMap.put(ATTRIB_OPERATING_FREQUENCY, Utils.actualValueMHztoHz(iclk));

		return infoMap;
	}

}
