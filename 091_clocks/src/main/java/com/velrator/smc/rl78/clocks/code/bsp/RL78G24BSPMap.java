/*
 * Fills a caller-owned macro map with board support settings for the RL78G24. updateOFSValues
 * writes 28 BSP_CFG_PIOR entries, each copied from the matching global or defaulted to "0".
 * updateDeviceValues encodes the platform ROM size and pin count held by the clock model through
 * two small tables. The methods share only the read-only model and write different keys, so no
 * call order is needed.
 */
package com.velrator.smc.rl78.clocks.code.bsp;

import com.velrator.smc.content.Global;
import com.velrator.smc.rl78.clocks.page.ClockModel;

import java.util.HashMap;
import java.util.Map;

public class RL78G24BSPMap implements IBSPMap {
    /**
     * Read only by updateDeviceValues; a null model makes that method throw NullPointerException
     * on its first lookup.
     */
    private ClockModel model = null;

    public RL78G24BSPMap(ClockModel model) {
        this.model = model;
    }

    @Override
    public void updateOFSValues(Map<String, String> macros, Map<String, Global> globals) {
        // Each call writes its own macro key, so the order of these calls does not change the
        // resulting map.
        addPIORMacro(macros, globals, "PIOR00");
        addPIORMacro(macros, globals, "PIOR01");
        addPIORMacro(macros, globals, "PIOR02");
        addPIORMacro(macros, globals, "PIOR03");
        addPIORMacro(macros, globals, "PIOR04");
        addPIORMacro(macros, globals, "PIOR05");
        addPIORMacro(macros, globals, "PIOR06");
        addPIORMacro(macros, globals, "PIOR07");
        addPIORMacro(macros, globals, "PIOR11");
        addPIORMacro(macros, globals, "PIOR10");
        addPIORMacro(macros, globals, "PIOR12");
        addPIORMacro(macros, globals, "PIOR13");
        addPIORMacro(macros, globals, "PIOR20");
        addPIORMacro(macros, globals, "PIOR21");
        addPIORMacro(macros, globals, "PIOR22");
        addPIORMacro(macros, globals, "PIOR23");
        addPIORMacro(macros, globals, "PIOR24");
        addPIORMacro(macros, globals, "PIOR25");
        addPIORMacro(macros, globals, "PIOR26");
        addPIORMacro(macros, globals, "PIOR27");
        addPIORMacro(macros, globals, "PIOR30");
        addPIORMacro(macros, globals, "PIOR31");
        addPIORMacro(macros, globals, "PIOR32");
        addPIORMacro(macros, globals, "PIOR33");
        addPIORMacro(macros, globals, "PIOR34");
        addPIORMacro(macros, globals, "PIOR35");
        addPIORMacro(macros, globals, "PIOR36");
        addPIORMacro(macros, globals, "PIOR37");
    }
    
    private void addPIORMacro(Map<String, String> macros, Map<String, Global> globals, String piorBitName) {
    	String piorValue = "0";
        // The lookup key repeats the name around ".BSP_CFG_", e.g. "PIOR21.BSP_CFG_PIOR21". If no
        // global is found, the value stays "0", so every listed name still gets a macro.
        Global global = globals.get(piorBitName + ".BSP_CFG_" + piorBitName);
        if (global != null) {
            piorValue = global.getValue();
        }
        // Map.put replaces any value already stored for this key, so the global's value or the "0"
        // default wins over earlier contents.
        macros.put("BSP_CFG_" + piorBitName, piorValue);    }

    @Override
    public void updateDeviceValues(Map<String, String> macros, String deviceId) {
        // ROM Size
        Map<Integer, String> romTable = new HashMap<>();
        // Only two ROM sizes are encoded. Any other size skips BSP_CFG_MCU_PART_ROM_SIZE
        // altogether instead of writing a default.
        romTable.put(64, "0x0");
        romTable.put(128, "0x1");
        // PIN Count
        Map<Integer, String> pinTable = new HashMap<>();
        // Codes rise with the pin count, so 25 pins yields "0x2" and 64 pins yields "0x9".
        pinTable.put(20, "0x0");
        pinTable.put(24, "0x1");
        pinTable.put(25, "0x2");
        pinTable.put(30, "0x3");
        pinTable.put(32, "0x4");
        pinTable.put(40, "0x5");
        pinTable.put(44, "0x6");
        pinTable.put(48, "0x7");
        pinTable.put(52, "0x8");
        pinTable.put(64, "0x9");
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
