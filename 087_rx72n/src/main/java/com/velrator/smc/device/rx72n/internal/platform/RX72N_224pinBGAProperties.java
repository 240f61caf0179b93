package com.velrator.smc.device.rx72n.internal.platform;

import com.velrator.smc.device.rx72n.platform.RX72NConstants;

/**
 * This class provides the properties of the RX72N 224-pin BGA package.
 */
public class RX72N_224pinBGAProperties extends RX72N_Properties {
  private static final long serialVersionUID = -8634357668813451826L;

  /**
   * Each package class sets the same three keys on top of the common ones.
   */
  public RX72N_224pinBGAProperties() {
    super();
    put(RX72NConstants.propertyPinCount, "224");
    put(RX72NConstants.propertyPackageName, "PLBG0224GA-A");
    put(RX72NConstants.propertyPackageType, "BGA");
  }
}
