/*
 * Decodes an RX230 device id into part macros: package and memory size by table lookup, version
 * copied from index 8, and group chosen by whether index 6 is 1.
 */
package com.velrator.smc.rx.clocks.code.bsp;

import java.util.Map;

public class RX230BSPMap extends AbstractBSPMap {

	@Override
	public void updateDeviceValues(Map<String, String> macros, String deviceId) {
		// Package - 1 Digit (R5F523T5ADFM for example)
		String[][] packageTable = new String[][] { { "FP", "0x0" }, { "LF", "0x1" }, { "FM", "0x2" }, { "ND", "0x5" },
			{ "FL", "0x6" }, { "NE", "0x7" }, { "LA", "0x9" } };
		// Only sizes 5 to 8 are mapped; other digits write no memory-size macro.
		String[][] memsizeTable = new String[][] { { "8", "0x8" }, { "7", "0x7" }, { "6", "0x6" }, { "5", "0x5" } };

		// Null means no package row matched, so the macro is not written.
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
		// Encryption - 1 Digit (R5F523T5ADFP or R5F523T5DDFP)
		String encryption = deviceId.substring(8, 9);
		macros.put("BSP_CFG_MCU_PART_VERSION", "0x" + encryption);

		// Memory Size - 1 Digit (R5F523T5ADFP)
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

		// Group - 1 Digit (R5F5231BDDNE or R5F52316BDDNE)
		String group = deviceId.substring(6, 7);
		// Any other character, including letters, selects 0x3; for R5F523T5ADFM index 6 is T,
		// giving 0x3, while memory size 5 gives 0x5 and version 0xA.
		if ("1".equals(group)) {
			macros.put("BSP_CFG_MCU_PART_GROUP", "0x0");
		} else {
			macros.put("BSP_CFG_MCU_PART_GROUP", "0x3");
		}

		// Series - 1 Digit
		macros.put("BSP_CFG_MCU_PART_SERIES", "0x0");

		// Memory Type - 1 Digit
		macros.put("BSP_CFG_MCU_PART_MEMORY_TYPE", "0x0");
	}

}
