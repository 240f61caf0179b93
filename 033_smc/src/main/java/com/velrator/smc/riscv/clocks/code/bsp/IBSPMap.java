package com.velrator.smc.riscv.clocks.code.bsp;

import java.util.Map;

/**
 * The interface for define add function for generate BSP file
 *
 */
interface IBSPMap {

	/**
	 * update some specific value for generate BSP config file
	 * based on UI setting value
	 * @param macros
	 * @param deviceId
	 */
	void updateDeviceValues(Map<String, String> macros, String deviceId);
}
