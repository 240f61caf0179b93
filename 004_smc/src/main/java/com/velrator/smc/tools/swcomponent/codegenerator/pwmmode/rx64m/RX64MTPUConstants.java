/*
 * Holds the string IDs shared by the RX64M TPU code: the binding ID returned by getBindingId and
 * the TCLK pin IDs that isSupportPin matches against pin bindings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m;

/**
 * TPU constants.
 * 
 */
public final class RX64MTPUConstants
{

    private RX64MTPUConstants()
    {
        throw new IllegalAccessError( "Constants class can't be instantiated." );
    }

    public static final String RX64MTPU_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.tpu.rx64m";

    // pin IDs
    public static final String PIN_CLKA = "PinTCLKA";

    public static final String PIN_CLKB = "PinTCLKB";

    public static final String PIN_CLKC = "PinTCLKC";

    public static final String PIN_CLKD = "PinTCLKD";

}
