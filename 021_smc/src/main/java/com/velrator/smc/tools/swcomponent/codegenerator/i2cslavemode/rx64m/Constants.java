/*
 * Holds the binding id string for the RX64M RIIC slave-mode binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m;

public final class Constants
{
    public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.rx64m";
    Constants() {
    }
}
