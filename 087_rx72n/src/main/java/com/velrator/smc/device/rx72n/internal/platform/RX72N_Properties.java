/*
 * Fills a string map with the settings shared by the RX72N packages; each package subclass runs
 * this through super() and then adds its own pin count, package name and type.
 */
package com.velrator.smc.device.rx72n.internal.platform;

import java.util.HashMap;

import com.velrator.smc.device.rx72n.platform.RX72NConstants;

/**
 * This class is common class which provides all common properties for RX72N
 */
public class RX72N_Properties extends HashMap<String, String> {
  private static final long serialVersionUID = -6851718057098074096L;

  public RX72N_Properties() {
    super();
    // One value holding three toolchain identifiers separated by semicolons.
    put(RX72NConstants.propertyToolchain, "com.velrator.smc.toolchain.rxc.toolchain.rxc;" +
        "com.velrator.smc.toolchain.gccrx.toolchain.gccrx;" +
        "com.velrator.smc.toolchain.iccrx.toolchain.iccrx");
    put(RX72NConstants.propertyPackagePath, "resources/devices/RX72N/");
    put(RX72NConstants.PROPERTY_MCU_CORE_TYPE, "RXv3");
    // Start and end address in one value, separated by a comma.
    put(RX72NConstants.PROPERTY_EXPANSION_RAM_ADDR, "0x00800000,0x0087FFFF");
    put(RX72NConstants.PROPERTY_FLOATING_POINT_FORMAT, "DP");
    put(RX72NConstants.PROPERTY_DOUBLE_PRECISION_FPU, "true");
  }
}
