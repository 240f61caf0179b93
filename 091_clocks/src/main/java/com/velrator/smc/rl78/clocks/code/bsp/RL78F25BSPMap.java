/*
 * Produces the build macros for one device family from the caller's Global settings and the
 * ClockModel platform data. updateOFSValues emits one BSP_CFG_ macro for each of 60 PIOR names:
 * the PIOR24 to PIOR27, PIOR34 to PIOR37, PIOR46 and PIOR80 names also listed for the F24 class,
 * plus PIOR94 and PIOR95. Each macro takes its Global's value or "0". updateDeviceValues maps the
 * platform pin count to a code for BSP_CFG_MCU_PART_PIN_NUM. Both methods only add to the map
 * passed in, and neither depends on running first.
 */
package com.velrator.smc.rl78.clocks.code.bsp;

import com.velrator.smc.content.Global;
import com.velrator.smc.rl78.clocks.page.ClockModel;

import java.util.HashMap;
import java.util.Map;

public class RL78F25BSPMap implements IBSPMap {
  /**
   * Not copied; each updateDeviceValues call asks the model for its current platform.
   */
  private ClockModel model;
  
  public RL78F25BSPMap(ClockModel model) {
    this.model = model;
  }
  
  @Override
  public void updateOFSValues(Map<String, String> macros, Map<String, Global> globals) {
    // Calls are independent single writes, so adding or removing a PIOR name here only adds or
    // removes that one macro.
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
    addPIORMacro(macros, globals, "PIOR27");
    addPIORMacro(macros, globals, "PIOR30");
    addPIORMacro(macros, globals, "PIOR31");
    addPIORMacro(macros, globals, "PIOR32");
    addPIORMacro(macros, globals, "PIOR33");
    addPIORMacro(macros, globals, "PIOR34");
    addPIORMacro(macros, globals, "PIOR35");
    addPIORMacro(macros, globals, "PIOR36");
    addPIORMacro(macros, globals, "PIOR37");
    addPIORMacro(macros, globals, "PIOR40");
    addPIORMacro(macros, globals, "PIOR41");
    addPIORMacro(macros, globals, "PIOR42");
    addPIORMacro(macros, globals, "PIOR43");
    addPIORMacro(macros, globals, "PIOR44");
    addPIORMacro(macros, globals, "PIOR45");
    addPIORMacro(macros, globals, "PIOR46");
    addPIORMacro(macros, globals, "PIOR50");
    addPIORMacro(macros, globals, "PIOR52");
    addPIORMacro(macros, globals, "PIOR53");
    addPIORMacro(macros, globals, "PIOR60");
    addPIORMacro(macros, globals, "PIOR61");
    addPIORMacro(macros, globals, "PIOR62");
    addPIORMacro(macros, globals, "PIOR63");
    addPIORMacro(macros, globals, "PIOR64");
    addPIORMacro(macros, globals, "PIOR65");
    addPIORMacro(macros, globals, "PIOR66");
    addPIORMacro(macros, globals, "PIOR67");
    addPIORMacro(macros, globals, "PIOR70");
    addPIORMacro(macros, globals, "PIOR71");
    addPIORMacro(macros, globals, "PIOR73");
    addPIORMacro(macros, globals, "PIOR80");
    addPIORMacro(macros, globals, "PIOR90");
    addPIORMacro(macros, globals, "PIOR91");
    addPIORMacro(macros, globals, "PIOR92");
    addPIORMacro(macros, globals, "PIOR93");
    addPIORMacro(macros, globals, "PIOR94");
    addPIORMacro(macros, globals, "PIOR95");
  }
  
  private void addPIORMacro(Map<String, String> macros, Map<String, Global> globals, String piorBitName) {
    // Stays "0" when the globals map has no entry under the combined key.
    String piorValue = "0";
    // The key has the form "PIOR95.BSP_CFG_PIOR95": the PIOR name, a dot, then the output macro
    // name.
    Global global = globals.get(piorBitName + ".BSP_CFG_" + piorBitName);
    if (global != null) {
      piorValue = global.getValue();
    }
    // Whatever getValue returned is stored as is under the macro name, replacing any entry the map
    // already held.
    macros.put("BSP_CFG_" + piorBitName, piorValue);
  }
  
  @Override
  public void updateDeviceValues(Map<String, String> macros, String deviceId) {
    // Codes are per class, not shared. Here 48 pins gives "0x0", while the F23 and F24 classes
    // give "0x1" for the same count, and 100 pins gives "0x3".
    Map<Integer, String> pinTable = new HashMap<Integer, String>();
    pinTable.put(48, "0x0");
    pinTable.put(64, "0x1");
    pinTable.put(80, "0x2");
    pinTable.put(100, "0x3");
    // A pin count outside 48, 64, 80 and 100 writes nothing, so any value already in macros for
    // this key survives.
    if (pinTable.containsKey(this.model.getPlatform().getPinCount())) {
      String pinCount = pinTable.get(this.model.getPlatform().getPinCount());
      macros.put("BSP_CFG_MCU_PART_PIN_NUM", pinCount);
    } 
  }
}
