package com.velrator.smc.device.rx72n.internal.platform;

import com.velrator.smc.device.rx72n.platform.RX72NConstants;

/**
 * This class provides the properties of the RX72N 144-pin QFP package.
 */
public class RX72N_144pinQFPProperties extends RX72N_Properties {
  private static final long serialVersionUID = -7154720743278028982L;

  public RX72N_144pinQFPProperties() {
    super();
    // The map holds only strings, so the pin count is stored as text, not a number.
    put(RX72NConstants.propertyPinCount, "144");
    put(RX72NConstants.propertyPackageName, "PLQP0144KA-B");
    put(RX72NConstants.propertyPackageType, "QFP");
  }
}
