/*
 * Binding identifier strings for the U2C TAUD triangle PWM unit, its master channels and its slave
 * channels; the private constructor throws IllegalAccessError, so the class only holds constants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c;

public class U2CTrianglePWMCDTonstants {
  
  private U2CTrianglePWMCDTonstants() {
    throw new IllegalAccessError("Utility class");
  }
  
  public static final String BINDINGTAUDID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.u2c.taud";
  
  public static final String BINDINGTAUDMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.u2c.taudmaster";
  
  public static final String BINDINGTAUDSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.u2c.taudslave";
}
