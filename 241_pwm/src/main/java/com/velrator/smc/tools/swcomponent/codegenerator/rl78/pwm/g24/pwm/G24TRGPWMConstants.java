/*
 * Holds the TRG PWM binding id; the private constructor throws, so no instance can be created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm;

public class G24TRGPWMConstants
{
  private G24TRGPWMConstants()
  {
    throw new IllegalAccessError("Utility class"); 
  }
  
  public static final String G24PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.trgpwm";
}
