package com.velrator.smc.tools.swc.cg.riscv.divider.sap5;

/**
 * SAP5Divider Constants class
 */
public class SAP5DividerConstants {

    /**
     * Binding id
     */
    public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator."
            + "riscv.divider.sap5.tau";

    /**
     * Tag id of the interrupt vector number
     */
    public static final String TAU_ENDI_VECT = "TAU_ENDI_VECT";  

    /**
     * Tag id of the interrupt vector number plus 19
     */
    public static final String TAU_ENDI_VECT_19 = "TAU_ENDI_VECT_19";  
    

    /** 
     * Interrupt function id.
     */
    public static final String TAU_ENDI = "TAUm_ENDIn";    

    /**
     * Private constructor to ensure the class cannot be initialized
     */
    private SAP5DividerConstants() {        
        // The class holds only constants. Throwing here also stops instantiation through
        // reflection.
        throw new IllegalAccessError("Utility class");
    }
}
