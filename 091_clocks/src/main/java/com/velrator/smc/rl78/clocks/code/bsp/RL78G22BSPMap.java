/*
 * Writes one device family's macros into the caller's map. updateOFSValues handles just four
 * single-digit PIOR names, each defaulting to "0". updateDeviceValues encodes the ClockModel
 * platform's ROM size and pin count where its tables know them.
 */
package com.velrator.smc.rl78.clocks.code.bsp;

import com.velrator.smc.content.Global;
import com.velrator.smc.rl78.clocks.page.ClockModel;

import java.util.HashMap;
import java.util.Map;

public class RL78G22BSPMap implements IBSPMap {
  private ClockModel model;
  
  public RL78G22BSPMap(ClockModel model) {
    this.model = model;
  }
  
  @Override
  public void updateOFSValues(Map<String, String> macros, Map<String, Global> globals) {
    // Names have one digit, so the Global keys are like "PIOR0.BSP_CFG_PIOR0" and the macros are
    // BSP_CFG_PIOR0 to BSP_CFG_PIOR3.
    addPIORMacro(macros, globals, "PIOR0");
    addPIORMacro(macros, globals, "PIOR1");
    addPIORMacro(macros, globals, "PIOR2");
    addPIORMacro(macros, globals, "PIOR3");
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
    // ROM size 32 gives "0x0" and 64 gives "0x1".
    Map<Integer, String> romTable = new HashMap<Integer, String>();
    romTable.put(32, "0x0");
    romTable.put(64, "0x1");
    // The table covers ten pin counts from 16 to 48, including 25 ("0x3") and 30 ("0x4"), with
    // codes rising in count order.
    Map<Integer, String> pinTable = new HashMap<Integer, String>();
    pinTable.put(16, "0x0");
    pinTable.put(20, "0x1");
    pinTable.put(24, "0x2");
    pinTable.put(25, "0x3");
    pinTable.put(30, "0x4");
    pinTable.put(32, "0x5");
    pinTable.put(36, "0x6");
    pinTable.put(40, "0x7");
    pinTable.put(44, "0x8");
    pinTable.put(48, "0x9");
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
