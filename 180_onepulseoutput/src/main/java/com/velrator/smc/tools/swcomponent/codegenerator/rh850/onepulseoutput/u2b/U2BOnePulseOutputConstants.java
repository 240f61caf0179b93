package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2b;

public final class U2BOnePulseOutputConstants
{
    /**
     * Throws so this constants holder cannot be instantiated, even by reflection.
     */
    private U2BOnePulseOutputConstants(){
        throw new IllegalAccessError("Utility class");
    }
    
	public static final String TAUDBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2b.taud";
};
