/*
 * Builds the clock figures handed out through IClockConfiguration by reading bindings from the
 * setting service of the ClockPage given at construction. Three fixed bindings supply the system
 * clock source, the external crystal and the supply voltage. Then each binding id in QEinfoMap is
 * looked up and, if it exists with a positive value, stored under its mapped key. The map is
 * rebuilt from current binding values on every call.
 */
package com.velrator.smc.rx.clocks.configuration;

import com.velrator.smc.rx.clocks.model.Binding;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.utils.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RXClockConfiguration implements IClockConfiguration {

	protected SettingServiceEntry settingService;

	/**
	 * Maps binding id to QE info key.
	 */
	protected static final Map<String, String> QEinfoMap;

	static {
		Map<String, String> aMap = new HashMap<String, String>();
		aMap.put("pllclk", "PLLCLK");
		aMap.put("subclock", "SubCLK");
		aMap.put("iclk", "ICLK");
		aMap.put("pclkb", "PCLKB");
		aMap.put("fclk", "FCLK");
		aMap.put("pclka", "PCLKA");
		aMap.put("pclkc", "PCLKC");
		aMap.put("pclkd", "PCLKD");
		aMap.put("bck", "BusCLK");
		aMap.put("sdclk", "SDCLK");
		aMap.put("uclk", "UsbCLK");
		aMap.put("cacmclk", "CacMCLK");
		aMap.put("caclclk", "CacLocoCLK");
		aMap.put("cachclk", "CacHocoCLK");
		aMap.put("cacsclk", "CacSubCLK");
		aMap.put("cacilsclk", "CacIWDTCLK");
		aMap.put("rtcclk", "RtcCLK");
		aMap.put("lcdclk", "LcdCLK");
		QEinfoMap = Collections.unmodifiableMap(aMap);
	}

	public RXClockConfiguration(ClockPage clockAllocator) {
		settingService = clockAllocator.getSettingService();
	}

	@Override
	public Map<String, Double> getQEClockConfigurations() {
		Map<String, Double> infoMap = new HashMap<String, Double>();
		try {
			String clkSrc = settingService.getBinding("BSP_CFG_CLOCK_SOURCE").getActualValue();
			infoMap.put("SysCLKSrc", Double.parseDouble(clkSrc));

			String xtal = settingService.getBinding("XTAL_HZ").getActualValue();
			// The crystal frequency is divided by 1000, so an XTAL_HZ of 12000000 becomes 12000.0.
			// A VCC_MV of 3300 becomes 3.3 in the same way below.
			infoMap.put("ExtCLK", Double.parseDouble(xtal) / 1000);

			String vcc = settingService.getBinding("VCC_MV").getActualValue();
			infoMap.put("VCC", Double.parseDouble(vcc) / 1000);

			for (Map.Entry<String, String> entry : QEinfoMap.entrySet()) {
				Binding bind = settingService.getBinding(entry.getKey());
				if (null != bind) {
					double clockValue = Double.parseDouble(bind.getActualValue());
					// Clocks whose value is zero or negative are left out of the map. Positive
					// values go through Utils.clockMHztoHz and are then divided by 1000.
					if (clockValue > 0) {
						infoMap.put(entry.getValue(), Utils.clockMHztoHz(clockValue) / 1000);
					}
				}
			}
			return infoMap;
		} catch (NumberFormatException e) {
			Utils.logException(e);
		}
		return infoMap;
	}

}
