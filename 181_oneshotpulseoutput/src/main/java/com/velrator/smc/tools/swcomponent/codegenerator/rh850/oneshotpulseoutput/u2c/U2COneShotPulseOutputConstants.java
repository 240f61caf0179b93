/*
 * Holds the binding IDs for the TAUD, master and slave bindings, and the key string for
 * SYN_INPUT_SOURCE, as string constants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c;

public class U2COneShotPulseOutputConstants {

    /**TAUD BINDING ID**/
    public static final String BINDINGTAUDID
        = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c.taud";

    /**TAUD MASTER BINDING ID**/
    public static final String BINDINGTAUDMASTERID
        = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c.taudmaster";

    /**TAUD SLAVE BINDING ID**/
    public static final String BINDINGTAUDSLAVEID
        = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c.taudslave";

    /** SYN_INPUT_SOURCE **/
    public static final String SYN_INPUT_SOURCE = "synInputSourceKey";


    /**
     *default constructor
     */
    private U2COneShotPulseOutputConstants()
    {
        // Throwing, rather than leaving the body empty, also stops instantiation through
        // reflection.
        throw new IllegalAccessError ( "Utility class" );
    }

}
