/*
 * Describes the 40-pin QFN package as a string map of five text entries, all put in the
 * constructor with RL78G23Constants key names.
 */
package com.velrator.smc.device.rl78g23.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g23.platform.RL78G23Constants;

/**
 * <p>
 * Holds RL78G23 qfn-40 pin configuration details
 * </p>
 *
 */
public class RL78G23_40pinQFNProperties extends HashMap<String, String> {
  private static final long serialVersionUID = -442146023177651363L;

  public RL78G23_40pinQFNProperties() {
    super();

    put(RL78G23Constants.PROPERTY_PIN_COUNT, "40");
    put(RL78G23Constants.PROPERTY_TOOLCHAIN,
        "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
    put(RL78G23Constants.PROPERTY_PACKAGE_NAME, "QFN40pin");
    put(RL78G23Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G23/");
    // The type "QFN" is shared with the 32-pin map, so type alone does not identify a package; pin
    // count or name does.
    put(RL78G23Constants.PROPERTY_PACKAGE_TYPE, "QFN");
  }
}
