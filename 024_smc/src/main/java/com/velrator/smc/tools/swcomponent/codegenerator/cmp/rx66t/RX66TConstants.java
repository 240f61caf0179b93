/*
 * Holds the binding id that RX66TCMP.getBindingId returns; the private constructor prevents
 * instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx66t;

public final class RX66TConstants {

    public static final String CMPCBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.cmpc.ip2.rx66t";

    private RX66TConstants() {
    }

}
