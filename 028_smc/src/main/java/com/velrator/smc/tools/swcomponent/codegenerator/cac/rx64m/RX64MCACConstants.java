package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m;

/**
 * This class defines constants used in CAC adapter class for plugin
 * (com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m)
 * 
 */

public final class RX64MCACConstants {

    /**
     * The id prefix of the CAC component bundle
     */
    public static final String BINID_CAC = "com.velrator.smc.tools.swcomponent.codegenerator.cac.rx64m";
    
    /**
     * Private and always throwing, so even a reflective call cannot create an instance.
     */
    private RX64MCACConstants() {
        
        // To avoid object instantiation of this class.
        
        throw new IllegalAccessError( "Constants class can't be instantiated." );
    }
}
