/*
 * Holds the binding ID strings for the F23/F24 port and for its channel, item and enable-checkbox
 * children, and each of the four is returned by the matching getBindingId. The private constructor
 * means the class is never instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24;

/**
 * Port module constants.
 */
public final class F23F24Constants {

    /** Module binding ID. */
    public static final String  PORT_BINDINGID      =   "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24";

    /** Port channel binding id. */
    public static final String  PORTCHAN_BINDINGID  =   "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portchan.f23f24";

    /**
     * Binding ID returned by F23F24PortItem.
     */
    public static final String  PORTITEM_BINDINGID  =   "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portitem.f23f24";

    /**
     * Binding ID returned by F23F24PortnCheckbox.
     */
    public static final String  PORTCHECK_BINDINGID  = 	"com.velrator.smc.tools.swcomponent.codegenerator.rl78.portcheck.f23f24";

    /**
     * Constants constructor.
     */
    private F23F24Constants() {
    }

}
