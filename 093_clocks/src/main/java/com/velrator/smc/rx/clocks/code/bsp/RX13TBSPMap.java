/*
 * Maps an RX13T device id to part macros using package and memory-size tables, with group, series
 * and memory type fixed at zero; no version macro is set.
 */
package com.velrator.smc.rx.clocks.code.bsp;

import java.util.Map;

public class RX13TBSPMap extends AbstractBSPMap {

	@Override
	public void updateDeviceValues(Map<String, String> macros, String deviceId) {
		// Package - 1 Digit (R5F5111FP)
		String[][] packageTable = new String[][] { { "FJ", "0x0" }, { "FL", "0x3" }, { "NE", "0x10" }, { "NH", "0x11" },};

		// Unmatched suffixes add nothing, leaving any earlier value in the map; for a device id
		// ending in NE the package becomes 0x10.
		for (int i = 0; i < packageTable.length; i++) {
			if (packageTable[i][0].equals(deviceId.substring(deviceId.length() - 2))) {
				macros.put("BSP_CFG_MCU_PART_PACKAGE", packageTable[i][1]);
				break;
			}
		}

		// Memory Size - 1 Digit (R5F51115EDFM)
		String[][] memsizeTable = new String[][] { { "5", "0x5" }, { "3", "0x3" },};

		for (int i = 0; i < memsizeTable.length; i++) {
			if (memsizeTable[i][0].equals(deviceId.substring(7, 8))) {
				macros.put("BSP_CFG_MCU_PART_MEMORY_SIZE", memsizeTable[i][1]);
				break;
			}
		}

		macros.put("BSP_CFG_MCU_PART_GROUP", "0x0");

		// Series - 1 Digit (R5F510WEDDFP)
		macros.put("BSP_CFG_MCU_PART_SERIES", "0x0");

		// Memory Type - 1 Digit (R5F510WEDDFP)
		macros.put("BSP_CFG_MCU_PART_MEMORY_TYPE", "0x0");
	}

}
