/*
 * Describes the 80-pin QFP package as a string map; its constructor puts five entries named by
 * RL78G23Constants, and no other members are defined.
 */
package com.velrator.smc.device.rl78g23.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g23.platform.RL78G23Constants;

/**
 * <p>
 * Holds RL78G23 qfp-80 pin configuration details
 * </p>
 *
 */
public class RL78G23_80pinQFPProperties extends HashMap<String, String> {
  private static final long serialVersionUID = -442146023177651363L;

  public RL78G23_80pinQFPProperties() {
    super();

    // Keys are plain strings such as "PinCount", so lookups must use the RL78G23Constants names; a
    // misspelled key just returns null from HashMap.get.
    put(RL78G23Constants.PROPERTY_PIN_COUNT, "80");
    put(RL78G23Constants.PROPERTY_TOOLCHAIN,
        "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
    put(RL78G23Constants.PROPERTY_PACKAGE_NAME, "QFP80pin");
    put(RL78G23Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G23/");
    put(RL78G23Constants.PROPERTY_PACKAGE_TYPE, "QFP");
  }
}
