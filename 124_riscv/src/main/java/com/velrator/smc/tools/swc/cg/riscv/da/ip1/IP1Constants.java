package com.velrator.smc.tools.swc.cg.riscv.da.ip1;

/**
 * This class keep all the constants items for DA.
 * 
 */
public final class IP1Constants
{
    /** Prefix to identify the IP component */
    public static final String IP1DA = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.da.ip1";
    
    /**
     * SAP5 binding id
     */
    public static final String SAP5BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.da.sap5";
    
    /**
     * Constants for DA Converter Format Setting Section
     */
    public static final String OPT_DACONFOSET = "ConOpFoSet";
    /**
     * Option id for the conversion value; DAComposite binds its ITM_CONVAL item to the text field.
     */
    public static final String OPT_CONVALSET = "ConValOpt";

    /** Item for Conversion Value field */
    public static final String ITM_CONVAL = "ConVal";

    public static final String TAG_RIGHT_JUSTIFIED = "tagRiJusti";
    public static final String TAG_LEFT_JUSTIFIED = "tagLeJusti";
    
    /**
     * Items of OPT_DACONFOSET; when left-justified is active, the conversion tag value is shifted
     * up 8 bits.
     */
    public static final String ITM_LEFT_JUSTIFIED = "LeJusti";
    public static final String ITM_RIGHT_JUSTIFIED = "RiJusti";
    
    /**
     *  Analog Output Setting Section
     */
    public static final String OPT_ALOGOUTSET = "AnaOutSet";
    public static final String ITM_DISABLE = "disable";
    public static final String ITM_ENABLE = "enable";
    /**
     * register tag
     */
    public static final String TAG_ANADISA = "tagAnalogDis";
    public static final String TAG_ENA = "tagAnalogEn";
    
    /**
     * Private Constant constructor
     */
    private IP1Constants ()
    {
        // Throwing, not just hiding the constructor, also stops instantiation through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
