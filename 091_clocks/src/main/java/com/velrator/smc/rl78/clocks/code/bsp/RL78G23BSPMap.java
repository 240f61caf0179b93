/*
 * Fills a caller-owned macro map with board support settings for the RL78G23. updateOFSValues
 * writes six BSP_CFG_PIOR entries, each copied from the matching global or set to "0".
 * updateDeviceValues turns the clock model's platform ROM size and pin count into code strings
 * through fixed tables. The two methods write different keys, so they can run in either order.
 */
package com.velrator.smc.rl78.clocks.code.bsp;

import com.velrator.smc.content.Global;
import com.velrator.smc.rl78.clocks.page.ClockModel;

import java.util.HashMap;
import java.util.Map;

public class RL78G23BSPMap implements IBSPMap {
    /**
     * Used only in updateDeviceValues, through getPlatform, so a null model passed to the
     * constructor surfaces there as a NullPointerException.
     */
    private ClockModel model = null;

    public RL78G23BSPMap(ClockModel model) {
        this.model = model;
    }

    @Override
    public void updateOFSValues(Map<String, String> macros, Map<String, Global> globals) {
        addPIORMacro(macros, globals, "PIOR0");
        addPIORMacro(macros, globals, "PIOR1");
        addPIORMacro(macros, globals, "PIOR2");
        addPIORMacro(macros, globals, "PIOR3");
        addPIORMacro(macros, globals, "PIOR4");
        addPIORMacro(macros, globals, "PIOR5");
    }
    
    private void addPIORMacro(Map<String, String> macros, Map<String, Global> globals, String piorBitName) {
    	String piorValue = "0";
        // Globals are keyed as the name, a dot, then the macro name, e.g. "PIOR3.BSP_CFG_PIOR3".
        // With no such entry the macro gets "0", so each of the six names always ends up in the
        // map.
        Global global = globals.get(piorBitName + ".BSP_CFG_" + piorBitName);
        if (global != null) {
            piorValue = global.getValue();
        }
        macros.put("BSP_CFG_" + piorBitName, piorValue);    }

    @Override
    public void updateDeviceValues(Map<String, String> macros, String deviceId) {
        // ROM Size
        Map<Integer, String> romTable = new HashMap<>();
        romTable.put(96, "0x0");
        romTable.put(128, "0x1");
        romTable.put(192, "0x2");
        romTable.put(256, "0x3");
        romTable.put(384, "0x4");
        romTable.put(512, "0x5");
        romTable.put(768, "0x6");
        // PIN Count
        Map<Integer, String> pinTable = new HashMap<>();
        pinTable.put(30, "0x0");
        pinTable.put(32, "0x1");
        pinTable.put(36, "0x2");
        pinTable.put(40, "0x3");
        pinTable.put(44, "0x4");
        pinTable.put(48, "0x5");
        pinTable.put(52, "0x6");
        pinTable.put(64, "0x7");
        pinTable.put(80, "0x8");
        pinTable.put(100, "0x9");
        pinTable.put(128, "0xA");
        // ROM Size
        if (romTable.containsKey(model.getPlatform().getRomSize())) {
            String romSize = romTable.get(model.getPlatform().getRomSize());
            macros.put("BSP_CFG_MCU_PART_ROM_SIZE", romSize);
        }
        // PIN Count
        if (pinTable.containsKey(model.getPlatform().getPinCount())) {
            String pinCount = pinTable.get(model.getPlatform().getPinCount());
            macros.put("BSP_CFG_MCU_PART_PIN_NUM", pinCount);
        }
    }
}
