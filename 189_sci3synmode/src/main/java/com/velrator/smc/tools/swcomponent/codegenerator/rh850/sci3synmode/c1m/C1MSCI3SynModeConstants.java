package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.c1m;

/**
 * define the sci3synmode component constants.
 * 
 */
public class C1MSCI3SynModeConstants {

    /**
     * binding id.
     */
    public static final String BINDINGID = 
        "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3.c1m.sci3synmode";
    
    /**
     * the pin of rxd.
     */
    public static final String RXDPIN = "RXD";

    /**
     * the pin of txd.
     */
    public static final String TXDPIN = "TXD";

    /**
     * the interrupt of transmit.
     */
    public static final String TXIINTERRUPT = "TXI";
    
    /**
     * the interrupt of receive.
     */
    public static final String RXIINTERRUPT = "RXI";

    /**
     * the interrupt of error happened.
     */
    public static final String ERIINTERRUPT = "ERI";
    
    /**
     * the interrupt of transmit end.
     */
    public static final String TEIINTERRUPT = "TEI";
    
    /**
     * the tag of receive mode.
     */
    public static final String RECV_MODE = "Recv_Mode";
    
    /**
     * the tag of transmit mode.
     */
    public static final String TRANS_MODE = "Trans_Mode";
    
    /**
     * the tag of tx interrupt.
     */
    public static final String TXI_INT = "TXI_INT";
    
    /**
     * the tag of rx interrupt.
     */
    public static final String RXI_INT = "RXI_INT";

    /**
     * the tag of te interrupt.
     */
    public static final String TEI_INT = "TEI_INT";
    
    /**
     * the tag of Brr.
     */
    public static final String BRR_VALUE = "Brr";

    /**
     * the tag of Mddr.
     */
    public static final String MDDR_VALUE = "Mddr";
    
    /**
     * the tag of cks.
     */
    public static final String CKS_VALUE = "Cks";
    
    /**
     * the tag of eri number.
     */
    public static final String ERI_NUM = "eriNum";
    
    /**
     * the tag of rxi number.
     */
    public static final String RXI_NUM = "rxiNum";
    
    /**
     * the tag of txi number.
     */
    public static final String TXI_NUM = "txiNum";
    
    /**
     * the tag of tei number.
     */
    public static final String TEI_NUM = "teiNum";
    
    /**
     * Constructor.
     */
    private C1MSCI3SynModeConstants() {
        // Throwing here also blocks construction through reflection.
        throw new IllegalAccessError("Utility class");
    }

}
