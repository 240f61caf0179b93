/*
 * Holds the string ids shared by the G22 UART classes: binding ids, type names, tag ids and the
 * transmit interrupt id. The class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

public final class G22Constants {
    /**
     * getBindingId returns these binding ids: G22UART returns UART_BINDING and G22Function returns
     * FUNCTION_BINDING.
     */
    public static final String UART_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22"; //$NON-NLS-1$
    public static final String FUNCTION_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.function.g22"; //$NON-NLS-1$
    public static final String UARTA_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uarta.ip1.g22"; //$NON-NLS-1$
    public static final String UARTA_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uarta.g22"; //$NON-NLS-1$

    public static final String UART = "UART"; //$NON-NLS-1$
    public static final String UARTA = "UARTA"; //$NON-NLS-1$
    public static final String FUNCTION = "Function"; //$NON-NLS-1$
    /**
     * Tag ids are looked up in an AllocatableTagSource. G22Function fills triggermode from its
     * mode and replaces the "#k" and "xxx" placeholders in the output and data tags.
     */
    public static final String TAG_TRIGGERMODE = "triggermode"; //$NON-NLS-1$
    public static final String TAG_OUT1 = "outputValue1"; //$NON-NLS-1$
    public static final String TAG_OUTENABLE = "outputEnable"; //$NON-NLS-1$
    public static final String TAG_DATANORMAL = "normal"; //$NON-NLS-1$
    public static final String TAG_DATAREVERSE = "reverse"; //$NON-NLS-1$
    /**
     * G22UART fills these four send and receive tags with the SAU channel number and its bit mask.
     */
    public static final String TAG_SEND_ENABLE = "sendEnable"; //$NON-NLS-1$
    public static final String TAG_SEND_DISABLE = "sendDisable"; //$NON-NLS-1$
    public static final String TAG_RECV_ENABLE = "receiveEnable"; //$NON-NLS-1$
    public static final String TAG_RECV_DISABLE = "receiveDisable"; //$NON-NLS-1$
    /**
     * G22Function.initializeInt compares interrupt binding ids with this value to split transmit
     * interrupts from the rest.
     */
    public static final String INT_TRANSMIT = "interruptTransmit"; //$NON-NLS-1$

    /**
     * The constructor throws, so even a reflective call cannot create an instance.
     */
    private G22Constants() {
        // Private constructor to prevent instantiation at others.
        throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
    }

}
