/*
 * Maps one device family's settings into build macros. updateOFSValues emits 27 BSP_CFG_PIOR
 * macros, with names running only up to PIOR35, each taken from the Global stored for it or else
 * "0". updateDeviceValues reads both the ROM size and the pin count from the ClockModel's platform
 * and writes an encoded macro for each value it recognizes. All output goes into the caller's map.
 */
package com.velrator.smc.rl78.clocks.code.bsp;

import com.velrator.smc.content.Global;
import com.velrator.smc.rl78.clocks.page.ClockModel;

import java.util.HashMap;
import java.util.Map;

public class RL78G15BSPMap implements IBSPMap {
  private ClockModel model;
  
  public RL78G15BSPMap(ClockModel model) {
    this.model = model;
  }
  
  @Override
  public void updateOFSValues(Map<String, String> macros, Map<String, Global> globals) {
    // There are no PIOR15 to PIOR17 names here, so those macros are never produced for this
    // family.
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
  }
  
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
    // ROM size 4 encodes as "0x0" and 8 as "0x1"; any other size writes no ROM macro.
    Map<Integer, String> romTable = new HashMap<Integer, String>();
    romTable.put(4, "0x0");
    romTable.put(8, "0x1");
    // This is a separate map from romTable, so 8 here means 8 pins ("0x0") even though 8 is also a
    // ROM key.
    Map<Integer, String> pinTable = new HashMap<Integer, String>();
    pinTable.put(8, "0x0");
    pinTable.put(10, "0x1");
    pinTable.put(16, "0x2");
    pinTable.put(20, "0x3");
    // The ROM and pin checks are independent, so a known ROM size with an unknown pin count writes
    // only BSP_CFG_MCU_PART_ROM_SIZE.
    if (romTable.containsKey(this.model.getPlatform().getRomSize())) {
      String romSize = romTable.get(this.model.getPlatform().getRomSize());
      macros.put("BSP_CFG_MCU_PART_ROM_SIZE", romSize);
    } 
    if (pinTable.containsKey(this.model.getPlatform().getPinCount())) {
      String pinCount = pinTable.get(this.model.getPlatform().getPinCount());
      macros.put("BSP_CFG_MCU_PART_PIN_NUM", pinCount);
    } 
  }
}
