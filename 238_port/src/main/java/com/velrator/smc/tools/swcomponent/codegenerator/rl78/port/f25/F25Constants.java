/*
 * Holds the binding ids that getBindingId returns in F25Port, F25PortChan, F25PortItem and
 * F25PortnCheckbox, one constant for each level.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25;

public final class F25Constants
{
    public static final String PORT_BINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25";

    public static final String PORTCHAN_BINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portchan.f25";

    public static final String PORTITEM_BINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portitem.f25";

    public static final String PORTCHECK_BINDINGID =
            "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portcheck.f25";

    /**
     * The private constructor prevents instances; the class only carries constants.
     */
    private F25Constants()
    {
    }
}
