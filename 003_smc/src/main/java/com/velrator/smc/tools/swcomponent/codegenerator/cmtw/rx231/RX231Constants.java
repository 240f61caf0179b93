/*
 * Holds the binding id string as a constant. The private constructor prevents instantiation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx231;

public final class RX231Constants {

    public final static String CMTBINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.cmt.ip1b.rx231";

    private RX231Constants() {
    }
}
