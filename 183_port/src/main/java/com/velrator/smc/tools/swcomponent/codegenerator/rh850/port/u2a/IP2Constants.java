package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a;

/**
 * RH850 Constants.
 */
public final class IP2Constants
{
    
    /**
     * Constructor.
     */
    private IP2Constants()
    {
        // Do nothing
    }
    
    /** PORT BINDING ID. */
    public static final String PORT_BINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a";
    /** PORTCHAN BINDING ID. */
    public static final String PORTCHAN_BINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.portchan";
    /** PORTCHECK BINDING ID. */
    public static final String PORTCHECK_BINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.portcheck";
    /** PORTITEM BINDING ID. */
    public static final String PORTITEM_BINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.portitem";
}
