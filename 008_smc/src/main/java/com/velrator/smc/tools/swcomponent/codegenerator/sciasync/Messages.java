/*
 * Holds the localized user-interface strings for the asynchronous serial code generator as public
 * static String fields, which Eclipse NLS fills from the properties bundle named by BUNDLE_NAME
 * when the class is first loaded. Each field gets the value of the bundle key with exactly the
 * same name, so renaming a field without also renaming its key breaks that lookup. Callers only
 * read the fields. The class is never instantiated, and nothing in this class writes a field after
 * the static initializer has run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync;

import org.eclipse.osgi.util.NLS;

/**
 * Message class
 */
public class Messages extends NLS {

    /**
     * This is the base name of the bundle, resolved on the class path. NLS loads a messages
     * properties file from this package and picks locale-specific variants according to the
     * current locale.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.sciasync.messages";

    /**
     * Each field name is its bundle key, so its spelling and case must match the properties file
     * exactly. xxBITS, errInputNotInt and the camel-case fields further down are looked up under
     * those exact spellings, not under upper-case forms.
     */
    public static String xxBITS;
    public static String ACTUALVAL;
    public static String ACTUALVALSTR;
    public static String AL0PRIORITY;
    public static String RX130PRIORITY;
    public static String BITRATE;
    public static String CALLBACK;
    public static String DATAHANDLE;
    public static String DATALENGTH;
    public static String DECHEXSTR;
    /**
     * These two entries hold plain text only; this class does no formatting or argument
     * substitution on them.
     */
    public static String errInputNotInt;
    public static String errOutOfRange;
    public static String DMAC;
    public static String DTC;
    public static String DUTY;
    public static String ERIENABLE;
    public static String EXTERNALCLK;
    public static String TMRCLK;
    public static String TMRCLKNOTE;
    public static String FIFODATASETTING;
    public static String FIFOMODE;
    public static String HWFLOW;
    public static String INTERNALCLK;
    public static String INTSETTING;
    public static String INVALIDSTR;
    public static String ISR;
    public static String LEVEL0;
    public static String LEVEL1;
    public static String LEVEL10;
    public static String LEVEL11;
    public static String LEVEL12;
    public static String LEVEL13;
    public static String LEVEL14;
    public static String LEVEL15;
    public static String LEVEL2;
    public static String LEVEL3;
    public static String LEVEL4;
    public static String LEVEL5;
    public static String LEVEL6;
    public static String LEVEL7;
    public static String LEVEL8;
    public static String LEVEL9;
    public static String LSB;
    public static String MODESETTING;
    public static String MSB;
    public static String NONE;
    public static String NONFIFOMODE;
    public static String RATESETTING;
    public static String RECVCONFIG;
    public static String RECVEND;
    public static String RECVERR;
    public static String RECVHANDLE;
    public static String RECVTRIGNUM;
    public static String RSTTRIGNUM;
    public static String RXIPRIORITY;
    public static String TRANSCLK;
    public static String TRANSCONFIG;
    public static String TRANSDIR;
    public static String TRANSEND;
    public static String TRANSHANDLE;
    public static String TRANSTRIGNUM;
    public static String TXIPRIORITY;
    /** Message for Check Valid Range */
    public static String VALIDRANGE;
    
    /**
     * The SCI, RSCI and SCIF groups are separate keys, so each variant can have its own wording.
     * None of them falls back to the unprefixed TXIPRIORITY or RXIPRIORITY values.
     */
    public static String SCI_PRIORITY;
    public static String SCI_TXPRIORITY;
    public static String SCI_RVPRIORITY;
    
    public static String RSCI_PRIORITY;
    public static String RSCI_TXPRIORITY;
    public static String RSCI_RVPRIORITY;

    public static String SCIF_AL0PRIORITY;
    public static String SCIF_AL0PRIORITY_Tran;
    public static String SCIF_AL0PRIORITY_Rec;
    public static String SCIF_DISABLE;
    public static String SCIF_ENABLE;
    public static String SCIF_LEVEL15WIDTH;
    
    /** message for dependency checking */	
    public static String DMACCFGERRTIP;	
    public static String DTCCFGERRTIP;	

    public static String WORKMODE;
    public static String TRANSMODE;
    public static String RECVMODE;
    public static String TRANSRECVMODE;
    
    public static String TRANSMODE_MULTI;
    public static String RECVMODE_MULTI;
    public static String TRANSRECVMODE_MULTI;
    public static String MULTIIDSETTING;
    public static String MULTIID;

    public static String BITEDGEDETECTSETTING;
    public static String LOWLEVEL;
    public static String FALLEDGE;
    
    public static String STOPBITSETTING;
    public static String BIT1;
    
    public static String BASECLK;
    public static String CYCLE16;
    public static String CYCLE8;
    
    public static String SCKPINFUN;
    public static String SCKUSE;
    public static String CLKOUT;
    
    public static String PARITYSETTING;
    public static String EVEN;
    public static String ODD;
    
    public static String NOISEFLTSETTING;
    public static String SCIF_NOISEFLTSETTING;
    public static String FLTUSE;
    public static String FLTCLK;
    public static String FLTCLKDID1;
    
    public static String DATADETECTSETTING;
    public static String DATADETECTENABLE;
    public static String DATACMP;
    public static String IDFRAME;
    public static String LOOPBACK;
    public static String AllReceiveData;
    public static String MPBSet;
    
    public static String CMPData;
    public static String RvDataRdyInt;
    public static String RXI_INT;
    public static String ERI_INT;
    public static String DMACDTC_Config;
    public static String LBL_ACTUAL;
    public static String MODEMCTRL;
    
    /**
     * Declaring four fields in one statement still gives four separate keys, because NLS looks at
     * each public static String field on its own.
     */
    public static String SCI_TRANSSIGNAL, SCI_RECVSIGNAL, SCI_INSTANTTRANS, SCI_ADJUSTTIMING;
    public static String SCI_DATAINVERT; 
    
    public static  String grpDEControl;
    public static  String lblCRSEP;    
    public static  String CTS_GPIO;
    public static String errCTSConfig;  
    public static String chkCRSEP;
    public static String itmCKSDIV8;

    public static String RXDSIGNALSETTING;
    public static String NOTECMPC;
    public static String MULTIPLE_INTERRUPT;
    public static String SCI_INSTANTTRANS_NOWAIT;
    

    static {
        // This call must stay in the static initializer. It runs once, on first access to the
        // class, before any caller can read a field; without it every field above would stay null.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /** Private constructor. */
    private Messages() {

    }
}
