/*
 * Shared string IDs for the IP1 interrupt code: setting IDs, option IDs, item selection IDs, and
 * input socket names. Calculators and body code compare option selections against these values.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1;

public final class IP1Constants
{

    private IP1Constants()
    {
        // Throwing here, not just keeping the constructor private, stops instantiation even
        // through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    public static final String IP1IRQN = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.irqn.ip1";
    public static final String IP1ICU = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.icu.ip1";
    
    public static final String OPTION_ENABLE_IRQ = "enableIRQ";
    public static final String OPTION_IRQ_TYPE = "IrqType";
    public static final String OPTION_IRQ_FILTER = "IrqFlt";
    public static final String OPTION_ENABLE_NMI = "EnableNmi";
    public static final String OPTION_NMI_TYPE = "NmiType";
    public static final String OPTION_NMI_FILTER = "NmiFlt";
    public static final String OPTION_IRQ_PRIORITY = "IrqPriority";
    
    /**
     * EnableNmi selections are compared against this ID to decide whether the NMI globals are
     * emitted.
     */
    public static final String ITEMENABLE = "enable";
    public static final String ITEMDISABLE = "disable";
    public static final String ITEMNOFILTER = "NoFlt";
    /**
     * The clock calculators map the Div IDs to divisors 1, 8, 32 and 64. They check a selection
     * for a needed input clock by testing whether its ID contains "Div", so NoFlt never does.
     */
    public static final String ITEM_FILTER_PCLKB = "Div1";
    public static final String ITEM_FILTER_PCLKB8 = "Div8";
    public static final String ITEM_FILTER_PCLKB32 = "Div32";
    public static final String ITEM_FILTER_PCLKB64 = "Div64"; 
    
    public static final String TEXT_DUM_FLT = "1";
    
    /**
     * These name the input sockets that the NMI and IRQ clock calculators read and register as
     * triggers.
     */
    public static final String INPUTSOCKET_NMI_PCLKB = "NmiFilterClock";
    public static final String INPUTSOCKET_IRQ_PCLKB = "IrqFilterClock";
}
