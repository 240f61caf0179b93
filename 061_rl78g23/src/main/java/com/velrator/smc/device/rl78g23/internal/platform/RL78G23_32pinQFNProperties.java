/*
 * Describes the 32-pin QFN package as a string map filled in the constructor with pin count,
 * toolchains, name, resource path and type.
 */
package com.velrator.smc.device.rl78g23.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rl78g23.platform.RL78G23Constants;

/**
 * <p>
 * Holds RL78G23 qfn-32 pin configuration details
 * </p>
 *
 */
public class RL78G23_32pinQFNProperties extends HashMap<String, String> {
  private static final long serialVersionUID = -442146023177651363L;

  public RL78G23_32pinQFNProperties() {
    super();

    put(RL78G23Constants.PROPERTY_PIN_COUNT, "32");
    put(RL78G23Constants.PROPERTY_TOOLCHAIN,
        "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.llvm.toolchain.llvmrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl");
    put(RL78G23Constants.PROPERTY_PACKAGE_NAME, "QFN32pin");
    // The same directory, trailing slash included, appears in every package map shown; the
    // package-specific part is the name entry.
    put(RL78G23Constants.PROPERTY_PACKAGE_PATH, "resources/devices/RL78G23/");
    put(RL78G23Constants.PROPERTY_PACKAGE_TYPE, "QFN");
  }
}
