package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.f1kms1s4;

/**
 * Constant class
 * This class contains all the constants of the module.
 */
public final class S1S4ExternaleventcountConstants {   
    /**
     * Binding ID of the TAUB components of this module.
     */
    public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1.f1kms1s4";
    /**
     * Binding ID of the TAUD components of this module.
     */
    public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.taud.ip1.f1kms1s4";
    

    /**
     * Private constructor.
     */
    private S1S4ExternaleventcountConstants() {
    	//This constructor is private to prevent instantiation
        throw new IllegalAccessError("Utility class");
    }
}
