/*
 * String constants for the U2A code: the TAUD and TAUJ binding ids, and the RH850U2A6 group name
 * that the platform group is compared against.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a;

public class U2AInputPulseIntervalConstants {
  public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpim.u2a.taud";

  public static final String TAUJBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpim.u2a.tauj";

  public static final String RH850U2A6 = "RH850U2A6";

  /**
   * Throwing here blocks instantiation, even through reflection.
   */
  private U2AInputPulseIntervalConstants() {
    throw new IllegalAccessError("Utility class");
  }
}
