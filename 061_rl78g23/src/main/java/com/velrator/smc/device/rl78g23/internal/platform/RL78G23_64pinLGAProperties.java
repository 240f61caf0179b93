/*
 * Describes the 64-pin LGA package as a string map whose constructor puts five entries keyed by
 * RL78G23Constants names.
 */
package com.velrator.smc.device.rl78g23.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g23.platform.RL78G23Constants;

/**
 * <p>
 * Holds RL78G23 lga-64 pin configuration details
 * </p>
 *
 */
public class RL78G23_64pinLGAProperties extends HashMap<String, String> {
  private static final long serialVersionUID = -442146023177651363L;

  public RL78G23_64pinLGAProperties() {
    super();

    // "64" also appears in the 64-pin QFP map, so only the name "LGA64pin" and the type "LGA"
    // separate the two.
    put(RL78G23Constants.PROPERTY_PIN_COUNT, "64");
    put(RL78G23Constants.PROPERTY_TOOLCHAIN,
        "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
    put(RL78G23Constants.PROPERTY_PACKAGE_NAME, "LGA64pin");
    put(RL78G23Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G23/");
    put(RL78G23Constants.PROPERTY_PACKAGE_TYPE, "LGA");
  }
}
