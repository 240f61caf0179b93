package com.velrator.smc.rx.clocks.code.bsp;

import com.velrator.smc.content.Global;

import java.util.Map;

public abstract class AbstractBSPMap implements IBSPMap {

	@Override
	public void updateOFSValues(Map<String, String> macros, Map<String, Global> globals, boolean clearHOCOEN) {
		// All-F defaults apply when a global is absent.
		String ofs1Value = "FFFFFFFF";
		String ofs0wdt = "FFFF";
		String ofs0iwdt = "FFFF";
		// Get the value of OFS1.LVD_LVD0_OFS1 and OFS1.LVD_LVD1_OFS1 from the
		// Global file
		Global value = globals.get("OFS1.LVD_LVD0_OFS1");
		if (value != null) {
			ofs1Value = value.getValue();
		}
		// Read after LVD0 so the LVD1 value wins when both globals exist.
		value = globals.get("OFS1.LVD_LVD1_OFS1");
		if (value != null) {
			ofs1Value = value.getValue();
		}

		// Changing value for HOCOEN bit for shutting off/leaving on HOCO
		// See OFS1.HOCOEN in UM (Section: Option Function Select). Option
		// function select register 1
		if (clearHOCOEN) {
			// Replaces the sixth hex digit with E, e.g. FFFFFFFF becomes FFFFFEFF; the value must
			// have at least eight characters.
			ofs1Value = ofs1Value.substring(0, 5) + "E" + ofs1Value.substring(6, 8);
		}
		// OFS1 takes the LVD_LVD1_OFS1 value if present, otherwise LVD_LVD0_OFS1
		macros.put("BSP_CFG_OFS1_REG_VALUE", "0x" + ofs1Value);

        value = globals.get("OFS0.WDT_OFS0");
        if (value != null) {
            ofs0wdt = value.getValue();
        }
		value = globals.get("OFS0.IWDT_OFS0");
		if (value != null) {
			ofs0iwdt = value.getValue();
		}
		// OFS0 is a combination of WDT_OFS0 and IWDT_OFS0
		macros.put("BSP_CFG_OFS0_REG_VALUE", "0x" + ofs0wdt + ofs0iwdt);
	}
}
