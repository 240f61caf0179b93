/*
 * Holds the TRD PWM binding id and socket keys. The G24 socket key is the clock-effect key
 * prefixed with "string", giving "stringfclkClock".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm;

public class G24TRDPWMConstants
{
  private G24TRDPWMConstants()
  {
    throw new IllegalAccessError("Utility class"); 
  }
  
  public static final String G24PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pwm.trd";
  public static final String SOCKET_CLOCK_EFFECT = "fclkClock";
  public static final String SOCKET_G24_FLCK_CLOCK = "string" + SOCKET_CLOCK_EFFECT;
}
