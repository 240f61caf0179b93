/*
 * Holds strings shared by the U2A classes: the component binding ID, the interrupt binding ID
 * prefix matched with startsWith, and a handler name template whose [#n] and [#m] get replaced.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.u2a;

public final class U2AConstants {

    public static final String U2A_SOMC_BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.u2a";

    public static final String INTGTMA0ATOM_BINDING_ID = "INTGTMA0ATOM";

    public static final String INTGTMA0ATOM00_BINDING_ID = "INTGTMA0ATOM00";

    public static final String INTGTMA0ATOM_FUNCTION_NAME = "r_atom[#n]_irq[#m]_interrupt";

    private U2AConstants() {
    }
}
