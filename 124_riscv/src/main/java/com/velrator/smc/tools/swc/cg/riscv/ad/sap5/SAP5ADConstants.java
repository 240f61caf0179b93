/*
 * Holds the ADC binding id and the interrupt-related names as string constants. The constructor
 * throws, so the class cannot be instantiated, not even through reflection.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.sap5;

public final class SAP5ADConstants {
  /**
   * This id is returned by SAP5AD.getBindingId.
   */
  public static final String BINID_AD =
      "com.velrator.smc.tools.swcomponent.codegenerator.riscv.ad.sap5"; //$NON-NLS-1$
  public static final String AD_ENDI_VECT = "AD_ENDI_VECT";
  public static final String AD_ENDI_VECT_19 = "AD_ENDI_VECT_19";
  public static final String AD_ENDI = "ADC_ENDI";

  private SAP5ADConstants() {
    throw new IllegalAccessError("Constants class can't be instantiated.");
  }
}
