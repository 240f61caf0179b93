package com.velrator.smc.device.rx72n.internal.platform;

import com.velrator.smc.device.rx72n.platform.RX72NConstants;

/**
 * This class provides the properties of the RX72N 145-pin LGA package.
 */
public class RX72N_145pinLGAProperties extends RX72N_Properties {
  /**
   * Changing this value stops previously serialized instances of this class from loading.
   */
  private static final long serialVersionUID = 8216511713011489305L;

  public RX72N_145pinLGAProperties() {
    super();
    put(RX72NConstants.propertyPinCount, "145");
    put(RX72NConstants.propertyPackageName, "PTLG0145KA-A");
    put(RX72NConstants.propertyPackageType, "LGA");
  }
}
