/*
 * Decodes fixed character positions of the device id into part macros, looking up package and
 * memory-size codes in tables and copying the version digit directly; OFS handling comes unchanged
 * from the base class.
 */
package com.velrator.smc.rx.clocks.code.bsp;

import java.util.Map;

public class RX111BSPMap extends AbstractBSPMap {

	@Override
	public void updateDeviceValues(Map<String, String> macros, String deviceId) {
		// Package - 1 Digit (R5F5111FP)
		String[][] packageTable = new String[][] { { "FM", "0x0" }, { "FK", "0x1" }, { "LF", "0x2" }, { "FL", "0x3" },
				{ "NE", "0x4" }, { "LM", "0x6" }, { "NF", "0x8" }, { "FP", "0x9" }, { "LJ", "0xA" }, };
		// Memory Size - 1 Digit (R5F51115EDFM)
		String[][] memsizeTable = new String[][] { { "8", "0x8" }, { "H", "0x06" }, { "5", "0x5" }, { "4", "0x4" },
				{ "3", "0x3" }, { "1", "0x1" }, { "J", "0x0" }, { "7", "0x7" }, { "6", "0x6" }, };

		// Stays null when the last two characters match no row, so an existing package macro, such
		// as one from a binding, is left as is.
		String packageType = null;
		for (int i = 0; i < packageTable.length; i++) {
			if (packageTable[i][0].equals(deviceId.substring(deviceId.length() - 2))) {
				packageType = packageTable[i][1];
				break;
			}
		}
		if (packageType != null) {
			macros.put("BSP_CFG_MCU_PART_PACKAGE", packageType);
		}
		// Encryption - 1 Digit
		String encryption = deviceId.substring(8, 9);
		// For R5F51115EDFM, index 8 is E, giving 0xE.
		macros.put("BSP_CFG_MCU_PART_VERSION", "0x" + encryption);

		// Memory Size - 1 Digit (R5F51115EDFM)
		String memSize = null;
		for (int i = 0; i < memsizeTable.length; i++) {
			if (memsizeTable[i][0].equals(deviceId.substring(7, 8))) {
				memSize = memsizeTable[i][1];
				break;
			}
		}
		if (memSize != null) {
			macros.put("BSP_CFG_MCU_PART_MEMORY_SIZE", memSize);
		}
		// Group - 1 Digit
		String group = deviceId.substring(6, 7);
		// Group digits other than 0, 1 or 3 leave the macro untouched; R5F51115EDFM has 1 at index
		// 6, giving 0x1.
		if ("0".equals(group)) {
			macros.put("BSP_CFG_MCU_PART_GROUP", "0x0");
		} else if ("1".equals(group)) {
			macros.put("BSP_CFG_MCU_PART_GROUP", "0x1");
		} else if ("3".equals(group)) {
			macros.put("BSP_CFG_MCU_PART_GROUP", "0x3");
		}
		// Series - 1 Digit (R5F510WEDDFP)
		macros.put("BSP_CFG_MCU_PART_SERIES", "0x0");

		// Memory Type - 1 Digit (R5F510WEDDFP)
		macros.put("BSP_CFG_MCU_PART_MEMORY_TYPE", "0x0");
	}

}
