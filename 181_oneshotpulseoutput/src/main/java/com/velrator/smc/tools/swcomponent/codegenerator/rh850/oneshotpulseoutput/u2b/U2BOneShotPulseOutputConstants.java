/*
 * Holds three binding ids and one option key as shared string constants. The binding ids differ
 * only in their taud, taud.master and taud.slave segments.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2b;

public class U2BOneShotPulseOutputConstants
{
    /**
     * Binding ID
     */
	
    public static final String BINDINGTAUDID =
    		"com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.u2b.ip2";
    
    public static final String BINDINGTAUDMASTERID =
    		"com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.master.u2b.ip2";
    
    public static final String BINDINGTAUDSLAVEID =
    		"com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.taud.slave.u2b.ip2";
    /**
     * Option
     */
    public static final String SYN_INPUT_SOURCE = "synInputSourceKey";
    
    /**
     * The constructor is private and throws, so the class can be neither subclassed nor
     * instantiated, even through reflection.
     */
    private U2BOneShotPulseOutputConstants()
    {
        throw new IllegalAccessError("Utility class");
    }   
}
