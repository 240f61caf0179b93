/*
 * Holds the binding id that RX130MTU returns from getBindingId; the private constructor throws, so
 * the class is never instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130;

public final class RX130MTUConstants {

    private RX130MTUConstants() {
        throw new java.lang.IllegalAccessError("Constants class can't be instantiated.");
    }

    public static final String RX130MTU_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.normalmode.mtu.rx130";

}
