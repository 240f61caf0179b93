/*
 * Holds the string identifiers shared by the interval timer code generators: binding and setting
 * ids, channel ids, option and item names, and an input socket name. It has only static constants,
 * and the private constructor blocks instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

public class G24Constants {
  /**
   * These are the binding ids for the timer array unit and interval timer variants.
   * G24ITLIntervaltimer returns ITL_BINDING_ID from getBindingId.
   */
  public static final String TAU_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau.g24";
  public static final String ITL_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl.g24";

  public static final String TAU_01 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau01";
  public static final String TAU_03 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau03";

  public static final String ITL_000 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl000";
  public static final String ITL_001 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl001";
  public static final String ITL_012 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl012";
  public static final String ITL_013 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl013";

  public static final String ITL_00 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl00";
  public static final String ITL_01 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl01";
  public static final String ITL_0 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl0";

  /**
   * This is the option id whose ELCL item G24ITLIntervaltimer masks, along with the same item in
   * OperationClock0 and TriggerSource.
   */
  public static final String OPTION_ITL_OPERATION_CLOCK_1 = "OperationClock1";
  public static final String ITEM_ELCL_TRIGGER = "ELCL";
  /**
   * This is an interrupt binding id. G24ITLIntervaltimer matches it exactly to attach the handler,
   * while G24ITLConfigCBody keeps bindings whose id only starts with it.
   */
  public static final String INTITL_BINDING_ID = "INTITL";

  public static final String TRJ_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.trj.g24";
  public static final String TRJ_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.trj.ip2.g24";

  public static final String INPUTSOCKET_FSXP_FIL = "fSXP_fSX";

  private G24Constants() {
  }

}
