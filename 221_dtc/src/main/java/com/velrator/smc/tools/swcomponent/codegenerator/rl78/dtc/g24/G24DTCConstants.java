/*
 * Holds the binding ids for the G24 DTC allocatable and its per-channel DTCDn children; the
 * private constructor throws, so the class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g24;

/**
 * G24 DTC constants class.
 *
 */
public class G24DTCConstants {
    public static final String BINDINGTCID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g24";

    public static final String BINDINGDTCDNID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g24.dtcdn";

    private G24DTCConstants() {
        throw new IllegalAccessError("Utility class");
    }
}
