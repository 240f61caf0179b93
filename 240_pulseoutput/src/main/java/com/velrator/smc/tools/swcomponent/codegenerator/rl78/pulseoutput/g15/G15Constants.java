/*
 * String ids shared by the G15 pulse-output classes: the main and slave binding ids, and the TAU04
 * and TAU06 allocator ids that the mode filter drops in two-channel mode. ITEM_SELECT_SLAVE is the
 * prefix of the slave-selection item ids; a channel digit is appended to it, as in
 * "slavechannel3".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g15;

public class G15Constants
{
  public static final String   G15BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78."
                                              + "pulseoutput.g15.tau";

  public static final String   G15ONESHOTBINDING = "com.velrator.smc.tools.swcomponent."
                                                   + "codegenerator.rl78.pulseoutput.g15.slave.oneshot";
  public static final String   G15TWOCHANBINDING = "com.velrator.smc.tools.swcomponent."
                                                   + "codegenerator.rl78.pulseoutput.g15.slave.twochan";   
                                                       
                                                     
  public static final String  ALLOCATOR_TAU04 = "com.velrator.smc.tools.swcomponent.codegenerator."
                                                   + "rl78.pulseoutput.tau04";
                                                     
  public static final String  ALLOCATOR_TAU06 = "com.velrator.smc.tools.swcomponent.codegenerator."
                                                   + "rl78.pulseoutput.tau06";
                                                     
  public static final String ITEM_SELECT_SLAVE="slavechannel";
  
  /**
   * Throwing here means no instance can be made, not even by a reflective call to this
   * constructor.
   */
  private G15Constants()
  {
    throw new IllegalAccessError("Utility class");
  }
}
