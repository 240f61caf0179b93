/*
 * Fills a caller-owned macro map with board support settings for the RL78L23. updateOFSValues
 * writes 90 BSP_CFG_PIOR entries in groups that share a leading digit or digits, each copied from
 * the matching global or defaulted to "0". updateDeviceValues reads the platform ROM size and pin
 * count from the clock model and encodes them through two lookup tables. The two methods write
 * different keys and share only the model field, which neither changes, so they may be called in
 * any order and repeated calls produce the same entries.
 */
package com.velrator.smc.rl78.clocks.code.bsp;

import com.velrator.smc.content.Global;
import com.velrator.smc.rl78.clocks.page.ClockModel;

import java.util.HashMap;
import java.util.Map;

public class RL78L23BSPMap implements IBSPMap {
    /**
     * Set once by the constructor and read only by updateDeviceValues. A null model throws
     * NullPointerException there, while updateOFSValues still works.
     */
    private ClockModel model = null;

    public RL78L23BSPMap(ClockModel model) {
        this.model = model;
    }

    @Override
    public void updateOFSValues(Map<String, String> macros, Map<String, Global> globals) {
        // Only the names passed here get macros, and each call writes a distinct key, so calls can
        // be added or reordered without affecting the others.
        addPIORMacro(macros, globals, "PIOR00");
        addPIORMacro(macros, globals, "PIOR01");
        addPIORMacro(macros, globals, "PIOR02");
        addPIORMacro(macros, globals, "PIOR03");
        addPIORMacro(macros, globals, "PIOR04");
        addPIORMacro(macros, globals, "PIOR05");
        addPIORMacro(macros, globals, "PIOR06");
        addPIORMacro(macros, globals, "PIOR10");
        addPIORMacro(macros, globals, "PIOR11");
        addPIORMacro(macros, globals, "PIOR12");
        addPIORMacro(macros, globals, "PIOR13");
        addPIORMacro(macros, globals, "PIOR14");
        addPIORMacro(macros, globals, "PIOR15");
        addPIORMacro(macros, globals, "PIOR16");
        addPIORMacro(macros, globals, "PIOR17");
        addPIORMacro(macros, globals, "PIOR20");
        addPIORMacro(macros, globals, "PIOR21");
        addPIORMacro(macros, globals, "PIOR22");
        addPIORMacro(macros, globals, "PIOR23");
        addPIORMacro(macros, globals, "PIOR30");
        addPIORMacro(macros, globals, "PIOR31");
        addPIORMacro(macros, globals, "PIOR32");
        addPIORMacro(macros, globals, "PIOR33");
        addPIORMacro(macros, globals, "PIOR34");
        addPIORMacro(macros, globals, "PIOR35");
        addPIORMacro(macros, globals, "PIOR36");
        addPIORMacro(macros, globals, "PIOR40");
        addPIORMacro(macros, globals, "PIOR41");
        addPIORMacro(macros, globals, "PIOR46");
        addPIORMacro(macros, globals, "PIOR47");
        addPIORMacro(macros, globals, "PIOR50");
        addPIORMacro(macros, globals, "PIOR51");
        addPIORMacro(macros, globals, "PIOR52");
        addPIORMacro(macros, globals, "PIOR53");
        addPIORMacro(macros, globals, "PIOR54");
        addPIORMacro(macros, globals, "PIOR55");
        addPIORMacro(macros, globals, "PIOR56");
        addPIORMacro(macros, globals, "PIOR57");
        addPIORMacro(macros, globals, "PIOR60");
        addPIORMacro(macros, globals, "PIOR61");
        addPIORMacro(macros, globals, "PIOR62");
        addPIORMacro(macros, globals, "PIOR63");
        addPIORMacro(macros, globals, "PIOR64");
        addPIORMacro(macros, globals, "PIOR65");
        addPIORMacro(macros, globals, "PIOR70");
        addPIORMacro(macros, globals, "PIOR71");
        addPIORMacro(macros, globals, "PIOR72");
        addPIORMacro(macros, globals, "PIOR73");
        addPIORMacro(macros, globals, "PIOR74");
        addPIORMacro(macros, globals, "PIOR75");
        addPIORMacro(macros, globals, "PIOR80");
        addPIORMacro(macros, globals, "PIOR81");
        addPIORMacro(macros, globals, "PIOR82");
        addPIORMacro(macros, globals, "PIOR83");
        addPIORMacro(macros, globals, "PIOR84");
        addPIORMacro(macros, globals, "PIOR85");
        addPIORMacro(macros, globals, "PIOR90");
        addPIORMacro(macros, globals, "PIOR91");
        addPIORMacro(macros, globals, "PIOR92");
        addPIORMacro(macros, globals, "PIOR93");
        addPIORMacro(macros, globals, "PIOR94");
        addPIORMacro(macros, globals, "PIOR95");
        // Longer suffixes follow the same pattern, e.g. the global "PIOR100.BSP_CFG_PIOR100" feeds
        // the macro BSP_CFG_PIOR100.
        addPIORMacro(macros, globals, "PIOR100");
        addPIORMacro(macros, globals, "PIOR101");
        addPIORMacro(macros, globals, "PIOR102");
        addPIORMacro(macros, globals, "PIOR103");
        addPIORMacro(macros, globals, "PIOR104");
        addPIORMacro(macros, globals, "PIOR105");
        addPIORMacro(macros, globals, "PIOR106");
        addPIORMacro(macros, globals, "PIOR107");
        addPIORMacro(macros, globals, "PIOR110");
        addPIORMacro(macros, globals, "PIOR111");
        addPIORMacro(macros, globals, "PIOR112");
        addPIORMacro(macros, globals, "PIOR113");
        addPIORMacro(macros, globals, "PIOR114");
        addPIORMacro(macros, globals, "PIOR115");
        addPIORMacro(macros, globals, "PIOR116");
        addPIORMacro(macros, globals, "PIOR117");
        addPIORMacro(macros, globals, "PIOR120");
        addPIORMacro(macros, globals, "PIOR121");
        addPIORMacro(macros, globals, "PIOR122");
        addPIORMacro(macros, globals, "PIOR123");
        addPIORMacro(macros, globals, "PIOR130");
        addPIORMacro(macros, globals, "PIOR131");
        addPIORMacro(macros, globals, "PIOR132");
        addPIORMacro(macros, globals, "PIOR133");
        addPIORMacro(macros, globals, "PIOR134");
        addPIORMacro(macros, globals, "PIOR135");
        addPIORMacro(macros, globals, "PIOR136");
        addPIORMacro(macros, globals, "PIOR137");
    }
    
    private void addPIORMacro(Map<String, String> macros, Map<String, Global> globals, String piorBitName) {
    	String piorValue = "0";
        // Builds the lookup key from the name, e.g. "PIOR55.BSP_CFG_PIOR55". A missing global is
        // not an error: the value falls back to "0".
        Global global = globals.get(piorBitName + ".BSP_CFG_" + piorBitName);
        if (global != null) {
            piorValue = global.getValue();
        }
        // The macro name is the prefix plus the name. put overwrites any value the caller already
        // placed under that key.
        macros.put("BSP_CFG_" + piorBitName, piorValue);    }

    @Override
    public void updateDeviceValues(Map<String, String> macros, String deviceId) {
        // ROM Size
        Map<Integer, String> romTable = new HashMap<>();
        // Each step doubles the ROM size and raises the code by one, so 64 maps to "0x0" and 512
        // to "0x3". Sizes not listed add no macro.
        romTable.put(64, "0x0");
        romTable.put(128, "0x1");
        romTable.put(256, "0x2");
        romTable.put(512, "0x3");
        // PIN Count
        Map<Integer, String> pinTable = new HashMap<>();
        // Six pin counts are encoded in ascending order, e.g. 80 pins gives "0x4". Counts outside
        // this list, such as 30, write nothing.
        pinTable.put(44, "0x0");
        pinTable.put(48, "0x1");
        pinTable.put(52, "0x2");
        pinTable.put(64, "0x3");
        pinTable.put(80, "0x4");
        pinTable.put(100, "0x5");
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
