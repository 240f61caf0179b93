package com.velrator.smc.riscv.clocks.code.bsp;

import com.velrator.smc.riscv.clocks.page.ClockModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The Class for generate specific device clock about BSP
 *
 */
public   class R9A02G021BSPMap implements IBSPMap {


private ClockModel model;

	public R9A02G021BSPMap(ClockModel model) {
	this.model = model;
}


	@Override
	public void updateDeviceValues(Map<String, String> macros, String deviceId) {
		// set BSP_CFG_MCU_PART_PACKAGE from the package pin count
		Map<Integer, String> pinTable = new HashMap<>();
		// Only these four package sizes map to a code; for example, a 32-pin platform gives 0x2.
		pinTable.put(16, "0x0");
		pinTable.put(24, "0x1");
		pinTable.put(32, "0x2");
		pinTable.put(48, "0x3");

		// Any other pin count adds no BSP_CFG_MCU_PART_PACKAGE entry to the map.
		if (pinTable.containsKey(model.getPlatform().getPinCount())) {
			String pinCount = pinTable.get(model.getPlatform().getPinCount());
			macros.put("BSP_CFG_MCU_PART_PACKAGE",pinCount);  //$NON-NLS-1$
		}
	}





}
