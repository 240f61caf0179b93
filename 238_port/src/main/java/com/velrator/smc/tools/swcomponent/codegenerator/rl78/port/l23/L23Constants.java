package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

/**
 * This class contains constants to use for L23 port component.
 */
public final class L23Constants
{
    /** Port group binding ID. */
    public static final String PORT_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23";

    /** Port enable checkbox binding ID. */
    public static final String PORTCHECK_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portcheck.l23";
    
    /** Port channel binding ID. */
    public static final String PORTCHAN_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portchan.l23";
    
    /** Port item binding ID. */
    public static final String PORTITEM_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portitem.l23";
    
    /**
     * Do not allow instantiation of this class.
     */
    private L23Constants()
    {
        // Do nothing.
    }
}
