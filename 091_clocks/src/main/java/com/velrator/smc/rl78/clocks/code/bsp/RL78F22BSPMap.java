/*
 * Supplies RL78/F22 values for the BSP macros. updateOFSValues writes one BSP_CFG_PIORxx macro for
 * each listed PIOR bit, taking it from the settings or using "0". updateDeviceValues writes the
 * part pin-number code from the platform's pin count held by the model. Both only add or overwrite
 * entries in the caller's macro map.
 */
package com.velrator.smc.rl78.clocks.code.bsp;

import com.velrator.smc.content.Global;
import com.velrator.smc.rl78.clocks.page.ClockModel;

import java.util.HashMap;
import java.util.Map;

public class RL78F22BSPMap implements IBSPMap {

	private ClockModel model;

	public RL78F22BSPMap(ClockModel model) {
		this.model = model;
	}

	@Override
	public void updateOFSValues(Map<String, String> macros, Map<String, Global> globals) {
		addPIORMacro(macros, globals, "PIOR00");
		addPIORMacro(macros, globals, "PIOR01");
		addPIORMacro(macros, globals, "PIOR02");
		addPIORMacro(macros, globals, "PIOR03");
		addPIORMacro(macros, globals, "PIOR04");
		addPIORMacro(macros, globals, "PIOR05");
		addPIORMacro(macros, globals, "PIOR06");
		addPIORMacro(macros, globals, "PIOR07");
		addPIORMacro(macros, globals, "PIOR10");
		addPIORMacro(macros, globals, "PIOR11");
		addPIORMacro(macros, globals, "PIOR12");
		addPIORMacro(macros, globals, "PIOR13");
		addPIORMacro(macros, globals, "PIOR14");
		addPIORMacro(macros, globals, "PIOR15");
		addPIORMacro(macros, globals, "PIOR16");
		addPIORMacro(macros, globals, "PIOR17");
		addPIORMacro(macros, globals, "PIOR30");
		addPIORMacro(macros, globals, "PIOR31");
		addPIORMacro(macros, globals, "PIOR32");
		addPIORMacro(macros, globals, "PIOR33");
		addPIORMacro(macros, globals, "PIOR40");
		addPIORMacro(macros, globals, "PIOR41");
		addPIORMacro(macros, globals, "PIOR42");
		addPIORMacro(macros, globals, "PIOR43");
		addPIORMacro(macros, globals, "PIOR44");
		addPIORMacro(macros, globals, "PIOR50");
		addPIORMacro(macros, globals, "PIOR52");
		addPIORMacro(macros, globals, "PIOR53");
		addPIORMacro(macros, globals, "PIOR70");
		addPIORMacro(macros, globals, "PIOR71");
		addPIORMacro(macros, globals, "PIOR73");
		addPIORMacro(macros, globals, "PIOR90");
		addPIORMacro(macros, globals, "PIOR91");
		addPIORMacro(macros, globals, "PIOR92");
		addPIORMacro(macros, globals, "PIOR95");
	}

	/**
	 * Looks up the setting keyed "<bit>.BSP_CFG_<bit>". For example, PIOR10 reads
	 * "PIOR10.BSP_CFG_PIOR10". When it is absent, the macro is set to "0", so every listed bit
	 * always gets a value.
	 */
	private void addPIORMacro(Map<String, String> macros, Map<String, Global> globals, String piorBitName) {
		String piorValue = "0";

		Global global = globals.get(piorBitName + ".BSP_CFG_" + piorBitName);
		if (global != null) {
			piorValue = global.getValue();
		}

		macros.put("BSP_CFG_" + piorBitName, piorValue);
	}

	@Override
	public void updateDeviceValues(Map<String, String> macros, String deviceId) {
		// Maps 24, 32 and 48 pins to codes 0x0, 0x1 and 0x2. For any other pin count,
		// BSP_CFG_MCU_PART_PIN_NUM is not set here, so the value already in the configuration file
		// stays. The deviceId argument is not used.
		Map<Integer, String> pinTable = new HashMap<Integer, String>();
		pinTable.put(24, "0x0");
		pinTable.put(32, "0x1");
		pinTable.put(48, "0x2");
		
		if (pinTable.containsKey(this.model.getPlatform().getPinCount())) {
			String pinCount = pinTable.get(this.model.getPlatform().getPinCount());
			macros.put("BSP_CFG_MCU_PART_PIN_NUM", pinCount);
		}
	}
}
