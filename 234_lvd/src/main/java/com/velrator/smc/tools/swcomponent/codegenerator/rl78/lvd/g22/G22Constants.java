package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g22;

/**
 * Holds constants for the G22 LVD component. Throwing in the constructor also blocks creation
 * through reflection.
 */
public final class G22Constants
{

    /**
     * Class can't be instantiate please access the member as access static way
     */
    private G22Constants()
    {
        throw new IllegalAccessError( "Constants class can't be instantiated." );
    }

    /**
     * Binding id of the G22 LVD component
     */
    public static final String G22_LVD_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g22";

}
