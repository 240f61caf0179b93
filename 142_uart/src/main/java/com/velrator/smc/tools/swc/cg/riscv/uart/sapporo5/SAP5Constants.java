/*
 * Holds string keys shared by the sap5 UART classes. SAP5Uart and SAP5Function return UART_BINDING
 * and FUNCTION_BINDING from getBindingId, and UART and FUNCTION from getType. The interrupt
 * constants name tag and vector ids.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

/**
 * sap5 uart module constants.<br>
 */
public final class SAP5Constants {
    // binding
    public static final String UART_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.uart.sap5";

    /**
     * Binding id for each transmit or receive function child, kept separate from the module's
     * UART_BINDING.
     */
    public static final String FUNCTION_BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.uart.sap5.function";

    public static final String UART = "UART";

    public static final String FUNCTION = "Function";

    // interrupt
    public static final String TRANSMIT_INT_TAG_ID = "interruptTransmit";

    public static final String RECEIVE_INT_TAG_ID = "interruptReceive";

    public static final String ERROR_INT_TAG_ID = "interruptError";

    public static final String TRANSMIT_INT_VECT = "interruptTransmitTagVect";

    public static final String RECEIVE_INT_VECT = "interruptReceiveTagVect";

    public static final String ERROR_INT_VECT = "interruptErrorTagVect";

    public static final String TRANSMIT_INT_VECT_19 = "interruptTransmitTagClic";

    public static final String RECEIVE_INT_VECT_19 = "interruptReceiveTagClic";

    public static final String ERROR_INT_VECT_19 = "interruptErrorTagClic";

    public static final String DEFAULT_INT_VECT = "";
    
    public static final String UARTA = "UARTA"; 
    
    public static final String UARTA_BINDING  = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.uarta.sap5";
    /** Hide the constructor. */
    private SAP5Constants() {
        // The private constructor already blocks outside callers; throwing here also blocks
        // creation through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

}
