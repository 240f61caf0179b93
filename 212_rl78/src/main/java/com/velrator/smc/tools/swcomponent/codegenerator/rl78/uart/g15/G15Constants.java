/*
 * String constants shared by the G15 UART and its function children: binding ids, type names, the
 * tag ids whose template values get rewritten per channel, and the transmit interrupt id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g15;

/**
 * This file defines the constant of G15 uart
 *
 */
public final class G15Constants {
    /**
     * Returned by G15UART.getBindingId.
     */
    public static final String UART_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g15";
    
    /**
     * Returned by G15Function.getBindingId.
     */
    public static final String FUNCTION_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.g15";

    public static final String UART = "UART";
    
    public static final String FUNCTION = "Function";
    
    /**
     * Tag set by G15Function to a receive or software trigger macro, depending on the function's
     * mode.
     */
    public static final String TAG_TRIGGERMODE = "triggermode";
    
    /**
     * This tag and the next three hold "#k" and "xxx" placeholders that G15Function replaces using
     * its channel.
     */
    public static final String TAG_OUT1 = "outputValue1";
    
    public static final String TAG_OUTENABLE = "outputEnable";
    
    public static final String TAG_DATANORMAL = "normal";
    
    public static final String TAG_DATAREVERSE = "reverse";
    
    /**
     * The send and receive enable/disable tags are filled by G15UART with the SAU channel that
     * matches its UART channel.
     */
    public static final String TAG_SEND_ENABLE = "sendEnable";
    
    public static final String TAG_SEND_DISABLE = "sendDisable";
    
    public static final String TAG_RECV_ENABLE = "receiveEnable";
    
    public static final String TAG_RECV_DISABLE = "receiveDisable";
    
    /**
     * The interrupt that is kept only by the transmit function and dropped by all other modes.
     */
    public static final String INT_TRANSMIT = "interruptTransmit"; 

    /** Constructor */
    private G15Constants(){
        // Throwing here stops reflective instantiation as well as ordinary construction.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
