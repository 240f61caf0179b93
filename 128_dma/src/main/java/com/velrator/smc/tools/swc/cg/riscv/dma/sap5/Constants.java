package com.velrator.smc.tools.swc.cg.riscv.dma.sap5;

/**
 * This class is used to store static data
 */
final public class Constants
{
    /** SAP5 DTC component id */
    public static final String BINDID = "com.velrator.smc.tools.swcomponent.codegenerator" + //$NON-NLS-1$
                                                ".riscv.dtc.sap5"; //$NON-NLS-1$
    
    /** SAP5 DTC item component id */
    public static final String ITEMBINDID = "com.velrator.smc.tools.swcomponent.codegenerator" + //$NON-NLS-1$
                                                ".riscv.dtc.sap5.item"; //$NON-NLS-1$

    /** interrupt tag name in which is stored the interrupt settings */
    public static final String INTERRUPT = "interrupt"; //$NON-NLS-1$

    /** default DTC vector number */
    public static final String DEFAULT_VECTNUMBER = ""; //$NON-NLS-1$

    /** name of the tag that stores the vector number */
    public static final String DTC_VECT = "DTC_VECT"; //$NON-NLS-1$

    /** name of the tag that stores the vector number plus 19 */
    public static final String DTC_VECT_19 = "DTC_VECT_19"; //$NON-NLS-1$

    /**
     * Constructor
     */
    private Constants()
    {
        // Empty
    }
}
