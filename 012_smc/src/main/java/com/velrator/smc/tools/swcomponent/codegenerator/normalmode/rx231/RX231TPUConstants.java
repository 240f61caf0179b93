/*
 * Holds the binding id that RX231TPU.getBindingId returns, and the private constructor throws so
 * no instance can be made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx231;

public final class RX231TPUConstants {
    
    public static final String RX231TPU_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.normalmode.tpu.rx231";
    
    private RX231TPUConstants() {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
