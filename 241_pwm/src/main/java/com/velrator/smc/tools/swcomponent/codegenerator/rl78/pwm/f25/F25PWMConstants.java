package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25;

/**
 * The Class F25PWMConstants.
 */
public class F25PWMConstants
{

    /** The Constant F25TAUID. */
    public static final String F25TAUID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.tau";
    
    /** The Constant F25SLAVEID. */
    public static final String F25SLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.tauslave";
    
    /** The Constant TAU_00. */
    public static final String TAU_00 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau00";
    /** The Constant TAU_02. */
    public static final String TAU_02 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau02";
    /** The Constant TAU_04. */
    public static final String TAU_04 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau04";
    /** The Constant TAU_06. */
    public static final String TAU_06 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau06";
    /** The Constant TAU_10. */
    public static final String TAU_10 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau10";

    /** The Constant TAU_12. */
    public static final String TAU_12 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau12";

    /** The Constant TAU_14. */
    public static final String TAU_14 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau14";

    /** The Constant TAU_16. */
    public static final String TAU_16 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau16";





    /** The Constant TDR_0. */
    public static final String TDR_0 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd0";
   
    /** The Constant TDR_1. */
    public static final String TDR_1 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd1";
    /** The Constant TDR_01. */
    public static final String TDR_01 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01";
  

    /**
     * Holds only string ids, such as the binding ids returned by F25TAUPWM.getBindingId and
     * F25TAUSlave.getBindingId. The class is never meant to be instantiated.
     */
    private F25PWMConstants()
    {
        // Throwing, rather than leaving the body empty, also stops instantiation through
        // reflection.
        throw new IllegalAccessError("Utility class");
    }

}
