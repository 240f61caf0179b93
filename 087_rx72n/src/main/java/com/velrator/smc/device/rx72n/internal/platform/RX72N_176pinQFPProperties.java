package com.velrator.smc.device.rx72n.internal.platform;

import com.velrator.smc.device.rx72n.platform.RX72NConstants;

/**
 * This class provides the properties of the RX72N 176-pin QFP package.
 */
public class RX72N_176pinQFPProperties extends RX72N_Properties {
  private static final long serialVersionUID = -342894951963605104L;

  public RX72N_176pinQFPProperties() {
    super();
    put(RX72NConstants.propertyPinCount, "176");
    // Pin count matches the 176-pin BGA class, so this name and the QFP type distinguish them.
    put(RX72NConstants.propertyPackageName, "PLQP0176KB-C");
    put(RX72NConstants.propertyPackageType, "QFP");
  }
}
