/*
 * Contract for device-specific maps that fill BSP macro values from settings and device identity.
 */
package com.velrator.smc.rl78.clocks.code.bsp;

import com.velrator.smc.content.Global;

import java.util.Map;

interface IBSPMap {

	void updateOFSValues(Map<String, String> macros, Map<String, Global> globals);
	void updateDeviceValues(Map<String, String> macros, String deviceId);
}
