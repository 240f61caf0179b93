/*
 * Describes the 128-pin QFP package as a mutable string map filled with five entries by the
 * constructor, using the key names from RL78G23Constants.
 */
package com.velrator.smc.device.rl78g23.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g23.platform.RL78G23Constants;

/**
 * <p>
 * Holds RL78G23 qfp-128 pin configuration details
 * </p>
 *
 */
public class RL78G23_128pinQFPProperties extends HashMap<String, String> {
  /**
   * Identical across these package maps; HashMap is Serializable, so this pins the stream
   * identifier instead of letting Java compute one.
   */
  private static final long serialVersionUID = -442146023177651363L;

  public RL78G23_128pinQFPProperties() {
    super();

    put(RL78G23Constants.PROPERTY_PIN_COUNT, "128");
    put(RL78G23Constants.PROPERTY_TOOLCHAIN,
        "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
    put(RL78G23Constants.PROPERTY_PACKAGE_NAME, "QFP128pin");
    put(RL78G23Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G23/");
    put(RL78G23Constants.PROPERTY_PACKAGE_TYPE, "QFP");
  }
}
