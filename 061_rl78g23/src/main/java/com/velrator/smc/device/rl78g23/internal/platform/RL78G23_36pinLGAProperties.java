/*
 * Describes the 36-pin LGA package as a string map whose five entries are set in the constructor
 * under the RL78G23Constants keys.
 */
package com.velrator.smc.device.rl78g23.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g23.platform.RL78G23Constants;

/**
 * <p>
 * Holds RL78G23 lga-36 pin configuration details
 * </p>
 *
 */
public class RL78G23_36pinLGAProperties extends HashMap<String, String> {
  private static final long serialVersionUID = -442146023177651363L;

  /**
   * Because the class extends HashMap, later put calls can overwrite these values; construction
   * only supplies the starting set.
   */
  public RL78G23_36pinLGAProperties() {
    super();

    put(RL78G23Constants.PROPERTY_PIN_COUNT, "36");
    put(RL78G23Constants.PROPERTY_TOOLCHAIN,
        "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
    put(RL78G23Constants.PROPERTY_PACKAGE_NAME, "LGA36pin");
    put(RL78G23Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G23/");
    put(RL78G23Constants.PROPERTY_PACKAGE_TYPE, "LGA");
  }
}
