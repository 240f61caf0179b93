/*
 * Fills a caller-owned macro map for one device family. updateOFSValues writes 50 BSP_CFG_PIOR
 * macros, each holding the value of the Global keyed "name.BSP_CFG_name" or "0" when that Global
 * is absent. updateDeviceValues encodes the ClockModel platform's ROM size and pin count through
 * two small tables and writes only the values it finds there. The methods neither read each
 * other's results nor share state beyond the model reference and the map.
 */
package com.velrator.smc.rl78.clocks.code.bsp;

import com.velrator.smc.content.Global;
import com.velrator.smc.rl78.clocks.page.ClockModel;

import java.util.HashMap;
import java.util.Map;

public class RL78G16BSPMap implements IBSPMap {
  /**
   * Queried afresh on each updateDeviceValues call, so later platform changes are seen.
   */
  private ClockModel model;
  
  public RL78G16BSPMap(ClockModel model) {
    this.model = model;
  }
  
  @Override
  public void updateOFSValues(Map<String, String> macros, Map<String, Global> globals) {
    // PIOR07 is not listed, unlike the F2x classes, so this family never gets a BSP_CFG_PIOR07
    // macro; the calls' order only affects insertion, not values.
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
    addPIORMacro(macros, globals, "PIOR24");
    addPIORMacro(macros, globals, "PIOR25");
    addPIORMacro(macros, globals, "PIOR26");
    addPIORMacro(macros, globals, "PIOR30");
    addPIORMacro(macros, globals, "PIOR31");
    addPIORMacro(macros, globals, "PIOR32");
    addPIORMacro(macros, globals, "PIOR33");
    addPIORMacro(macros, globals, "PIOR40");
    addPIORMacro(macros, globals, "PIOR41");
    addPIORMacro(macros, globals, "PIOR42");
    addPIORMacro(macros, globals, "PIOR43");
    addPIORMacro(macros, globals, "PIOR44");
    addPIORMacro(macros, globals, "PIOR45");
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
    addPIORMacro(macros, globals, "PIOR66");
    addPIORMacro(macros, globals, "PIOR67");
  }
  
  private void addPIORMacro(Map<String, String> macros, Map<String, Global> globals, String piorBitName) {
    // Default returned as the macro value when the lookup below finds nothing.
    String piorValue = "0";
    // For example, "PIOR57" looks up "PIOR57.BSP_CFG_PIOR57".
    Global global = globals.get(piorBitName + ".BSP_CFG_" + piorBitName);
    if (global != null) {
      piorValue = global.getValue();
    }
    // put overwrites, so running this twice with changed globals leaves only the newer value.
    macros.put("BSP_CFG_" + piorBitName, piorValue);
  }
  
  @Override
  public void updateDeviceValues(Map<String, String> macros, String deviceId) {
    // ROM size 16 gives "0x0" and 32 gives "0x1"; other sizes produce no ROM macro.
    Map<Integer, String> romTable = new HashMap<Integer, String>();
    romTable.put(16, "0x0");
    romTable.put(32, "0x1");
    // No pin count maps to "0x0" here: 10 pins gives "0x1", and 24 pins gives "0x4".
    Map<Integer, String> pinTable = new HashMap<Integer, String>();
    pinTable.put(10, "0x1");
    pinTable.put(16, "0x2");
    pinTable.put(20, "0x3");
    pinTable.put(24, "0x4");
    pinTable.put(32, "0x5");
    // ROM and pin lookups run independently, and each writes only on a table hit.
    if (romTable.containsKey(this.model.getPlatform().getRomSize())) {
      String romSize = romTable.get(this.model.getPlatform().getRomSize());
      macros.put("BSP_CFG_MCU_PART_ROM_SIZE", romSize);
    } 
    // An unlisted pin count such as 28 skips the put, so BSP_CFG_MCU_PART_PIN_NUM keeps any
    // earlier value or stays absent.
    if (pinTable.containsKey(this.model.getPlatform().getPinCount())) {
      String pinCount = pinTable.get(this.model.getPlatform().getPinCount());
      macros.put("BSP_CFG_MCU_PART_PIN_NUM", pinCount);
    } 
  }
}
