/*
 * Maps an RX140 device id to part macros and extends the base OFS1 value with a frequency digit
 * taken from the macro map.
 */
package com.velrator.smc.rx.clocks.code.bsp;

import com.velrator.smc.content.Global;

import java.util.Map;

public class RX140BSPMap extends AbstractBSPMap {

	@Override
	public void updateDeviceValues(Map<String, String> macros, String deviceId) {
		// Package - 1 Digit (R5F5111FP)
		String[][] packageTable = new String[][] { { "FN", "0xB" }, { "FM", "0x0" }, { "FK", "0x1" }, { "FL", "0x3" },
				{ "NE", "0x4" }, { "FJ", "0x2" }, { "NH", "0x5" }, };

		for (int i = 0; i < packageTable.length; i++) {
			if (packageTable[i][0].equals(deviceId.substring(deviceId.length() - 2))) {
				macros.put("BSP_CFG_MCU_PART_PACKAGE", packageTable[i][1]);
				break;
			}
		}

		// Index 8 selects the function code; letters other than A or B add no macro.
		String[][] partFunction = new String[][] { { "A", "0xA" }, { "B", "0xB" }, };
		
		for (int i = 0; i < partFunction.length; i++) {
			if (partFunction[i][0].equals(deviceId.substring(8, 9))) {
				macros.put("BSP_CFG_MCU_PART_FUNCTION", partFunction[i][1]);
				break;
			}
		}
		// Memory Size - 1 Digit (R5F51115EDFM)
		macros.put("BSP_CFG_MCU_PART_MEMORY_SIZE", "0x" + deviceId.charAt(7));

		macros.put("BSP_CFG_MCU_PART_GROUP", "0x0");

		// Series - 1 Digit (R5F510WEDDFP)
		macros.put("BSP_CFG_MCU_PART_SERIES", "0x0");

		// Memory Type - 1 Digit (R5F510WEDDFP)
		macros.put("BSP_CFG_MCU_PART_MEMORY_TYPE", "0x0");
	}

	@Override
	public void updateOFSValues(Map<String, String> macros, Map<String, Global> globals, boolean clearHOCOEN) {
		super.updateOFSValues(macros, globals, clearHOCOEN);

		// OFS1_HOCOFQ - insert the HOCO frequency setting into the OFS1 value
		String hocofqValue = macros.get("OFS1_HOCOFQ"); 
		// The base call has just stored OFS1 as 0x plus eight hex digits, and the frequency digit
		// is read from the same map that holds enabled bsp bindings by key; stripping the prefix
		// lets indexes address the digits.
		String ofs1Value = macros.get("BSP_CFG_OFS1_REG_VALUE").replace("0x", "");
		// Replaces the fifth digit, leaving the sixth digit the HOCOEN step may have set; for
		// FFFFFEFF and a value of 3 the result is FFFF3EFF.
		ofs1Value = ofs1Value.substring(0,4) + hocofqValue + ofs1Value.substring(5,8);
		macros.put("BSP_CFG_OFS1_REG_VALUE", "0x" + ofs1Value);
	}

}
