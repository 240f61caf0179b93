/*
 * Holds string constants shared by the TAUD component. They cover the binding ids for the unit,
 * master and slave, the device group key used by the pin table, and the pattern and prefix that
 * mark output pin binding ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2a;

public class U2ATrianglePWMCDTonstants {

  /**
   * Throwing here blocks instantiation, even through reflection.
   */
  private U2ATrianglePWMCDTonstants() {
    throw new IllegalAccessError("Utility class");
  }
  public static final String BINDINGTAUDID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.u2a.taud";
  public static final String BINDINGTAUDMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.u2a.taudmaster";
  public static final String BINDINGTAUDSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.u2a.taudslave";

  public static final String RH850U2A6 = "RH850U2A6";
  /**
   * Matches the prefix followed by one or two digits, such as "pintaud3" or "pintaud15". The
   * prefix below must match it, because the channel is taken by cutting off the prefix length.
   */
  public static final String BINDINGTAUDOUTPINID_REGEX = "^pintaud[0-9]{1,2}$";
  public static final String BINDINGTAUDOUTPINID_PREFIX = "pintaud";
  
}
