package com.velrator.smc.device.rx72n.internal.platform;

import com.velrator.smc.device.rx72n.platform.RX72NConstants;

/**
 * This class provides the properties of the RX72N 176-pin BGA package.
 * 
 */
public class RX72N_176pinBGAProperties extends RX72N_Properties {
  private static final long serialVersionUID = -3627699186360300371L;

  public RX72N_176pinBGAProperties() {
    super();
    // The 176-pin QFP class has the same pin count; package name and type tell them apart.
    put(RX72NConstants.propertyPinCount, "176");
    put(RX72NConstants.propertyPackageName, "PLBG0176GA-A");
    put(RX72NConstants.propertyPackageType, "BGA");
  }
}
