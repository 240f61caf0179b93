/*
 * Holds the string ids that the external PWM classes use for binding lookup, device groups, pins,
 * tags and cutoff-source bindings. The values must match the ids used by the settings and
 * templates that refer to them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.extpwm;

public class F23F24ExtPWMConstants {

  public static final String F23F24EXTPWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f23f24.extpwm";

  public static final String BINDING_TRD0 = "TRD0";
  public static final String BINDING_TRD1 = "TRD1";
  
  public static final String RL78F23 = "RL78F23";
  public static final String RL78F24 = "RL78F24";
  
  
  public static final String PIN_BINDING_TRD0RES = "TRD0RES";
  public static final String PIN_BINDING_TRD1RES = "TRD1RES";
  public static final String TAG_BINDING_DISABLE_TRDIOD0_PIN_SLOW_MODE = "disableTRDIOD0PinSlowMode";
  public static final String TAG_BINDING_ENABLE_TRDIOD0_PIN_SLOW_MODE = "enableTRDIOD0PinSlowMode";
  public static final String TAG_BINDING_DISABLE_TRDIOD1_PIN_SLOW_MODE = "disableTRDIOD1PinSlowMode";
  public static final String TAG_BINDING_ENABLE_TRDIOD1_PIN_SLOW_MODE = "enableTRDIOD1PinSlowMode";

  /**
   * Key of the synchronisation entry that links TRD to the INTP0 input.
   */
  public static final String SYN_BINDING_TRD_INTP0 = "synINTP0";
  // trd asyn
  public static final String ASYN_BINDING_CUTOFF_ELC = "CutoffSourceELCAsyn";
  public static final String ASYN_BINDING_CUTOFF_INTP0 = "CutoffSourceINTP0Asyn";
  
  private F23F24ExtPWMConstants() {
    // The constructor throws even when called reflectively, so the class is never instantiated.
    throw new IllegalAccessError("Utility class");
  }
}
