package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2b;

/**
 * <p>
 * U2BInputPluseJudgConstants
 * </p>
 */
public class U2BInputPluseJudgConstants {

  /**
   * Constructor.
   */
  private U2BInputPluseJudgConstants() {
    // Throws so the class is never instantiated, even through reflection. Only the constant is
    // meant to be used.
    throw new IllegalAccessError("Utility class");
  }

  /** Binding id of the U2B TAUD input pulse judgment. */
  public static final String TAUDBINDINGID=
      "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputplusejudg.u2b.taud";
}
