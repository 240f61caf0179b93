/*
 * Describes the 100-pin LQFP package as a string map: the constructor stores five entries under
 * the RL78G23Constants keys, and nothing else is added.
 */
package com.velrator.smc.device.rl78g23.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g23.platform.RL78G23Constants;

/**
 * <p>
 * Holds RL78G23 lqfp-100 pin configuration details
 * </p>
 *
 */
public class RL78G23_100pinLQFPProperties extends HashMap<String, String> {
  private static final long serialVersionUID = -442146023177651363L;

  public RL78G23_100pinLQFPProperties() {
    super();

    put(RL78G23Constants.PROPERTY_PIN_COUNT, "100");
    // The value is one string listing three toolchain identifiers separated by semicolons; it is
    // not split here.
    put(RL78G23Constants.PROPERTY_TOOLCHAIN,
        "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
    put(RL78G23Constants.PROPERTY_PACKAGE_NAME, "LQFP100pin");
    put(RL78G23Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G23/");
    put(RL78G23Constants.PROPERTY_PACKAGE_TYPE, "LQFP");
  }
}
