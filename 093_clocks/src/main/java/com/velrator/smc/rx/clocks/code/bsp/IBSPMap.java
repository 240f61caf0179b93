/*
 * Contract for device-group helpers that fill BSP macros from the device id and OFS globals.
 */
package com.velrator.smc.rx.clocks.code.bsp;

import com.velrator.smc.content.Global;

import java.util.Map;

interface IBSPMap {

	void updateOFSValues(Map<String, String> macros, Map<String, Global> globals, boolean clearHOCOEN);

	void updateDeviceValues(Map<String, String> macros, String deviceId);
}
