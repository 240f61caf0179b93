package com.velrator.smc.device.rx72n.internal.platform;

import com.velrator.smc.device.rx72n.platform.RX72NConstants;

/**
 * This class provides the properties of the RX72N 100-pin QFP package.
 */
public class RX72N_100pinQFPProperties extends RX72N_Properties {
  private static final long serialVersionUID = -5131584465476363909L;

  /**
   * super() sets the common RX72N keys first; these puts add the package-specific ones.
   */
  public RX72N_100pinQFPProperties() {
    super();
    put(RX72NConstants.propertyPinCount, "100");
    put(RX72NConstants.propertyPackageName, "PLQP0100KB-B");
    put(RX72NConstants.propertyPackageType, "QFP");
  }
}
