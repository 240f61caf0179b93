/*
 * Holds the user-visible texts of the normal-mode settings as static strings filled from a
 * resource bundle. When the class is first used, its static initializer hands BUNDLE_NAME and this
 * class to Eclipse NLS, which sets each public static String field to the bundle value whose key
 * equals the field name. Callers read a text simply as Messages.fieldName. A field whose key is
 * missing from the bundle gets a missing-message text instead of a translation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    /**
     * Base name of a messages.properties file in this package; NLS also looks for locale-suffixed
     * variants of it.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.normalmode.messages"; //$NON-NLS-1$
    /**
     * No instances are made, and every text is read statically.
     */
    private Messages() {}

	/**
	 * Field names are the bundle keys, so renaming a field needs the same key renamed in the
	 * properties file, or the field falls back to the missing-message text.
	 */
	public static String filterName;
	public static String filterItem1Name;
	public static String filterItem2Name;

	public static String cmbPinInputBoth;
    public static String cmbPinInputFalling;
    public static String cmbPinInputRising;
    public static String cmbPinInTGRA0;
    public static String cmbPinInputTGRA0;
    public static String cmbPinInputTGRC0;
    public static String cmbPinInputTGRC8;
    public static String textgrpSync;
    public static String textchkSync;
	public static String textHotTrackSync;
	
	public static String textgrpTcntCount;
    public static String textlblClrSrc;
    public static String textlblCntClk;
    
    public static String textHotTrackCascade;
    public static String textCount;
    
    public static String textgrpExtClk;
    public static String textchkExtNoiseA;
    public static String textchkExtNoiseB;
    public static String textchkExtNoiseC;
    public static String textchkExtNoiseD;
    public static String textlblExtNoiseClk;

    public static String textchkNoise;
    public static String textgrpSynClr;
    public static String textchkSynClr;
    
    public static String textgrpTgr;
    
    public static String textlblTgra;
    public static String textlblTgrb;
    public static String textlblTgrc;
    public static String textlblTgrd;
    public static String textlblTgre;
    public static String textlblTgrf;
    
    public static String textgrpIO;
    public static String textlblApin;
    public static String textlblBpinNm1;
    public static String textlblBpinNm2;
    public static String textlblCpin;
    public static String textlblDpinNm1;
    public static String textlblDpinNm2;
    
    public static String textNm2ClrOut;
    
    public static String textgrpNmOut;
    public static String textlblPeriod;
    public static String textTgrReg;
    public static String textActualValue;
    
    /**
     * Error texts; like all fields here they must stay public, static and non-final so that NLS
     * can assign them.
     */
    public static String errInputInvalid;
    public static String errInputNotInt;
    public static String errInputNotDouble;
    public static String errInvalidSetting;
    public static String errOutOfRange;
    public static String textgrpADset;
    public static String textchkTRGAN;
    public static String textchkTRG0N;
    public static String textchkTRG4ABN;
    public static String textchkTRG4AN;
    public static String textlblADcycA;
    public static String textlblADcycAbuf;
    public static String textchkTRG4BN;
    public static String textlblADcycB;
    public static String textlblADcycBbuf;
    public static String textchkADtf;
    public static String textgrpInt;
    public static String textchkTgia;
    public static String textchkTgib;
    public static String textchkTgic;
    public static String textchkTgid;
    public static String textchkTgie;
    public static String textchkTgif;
    public static String textchkTciv;
    public static String textlblPrio;
	
    /**
     * Sixteen entries, prioLevel0 to prioLevel15, one per level; adding a level needs both a new
     * field and a new key.
     */
    public static String prioLevel0;
    public static String prioLevel1;
    public static String prioLevel2;
    public static String prioLevel3;
    public static String prioLevel4;
    public static String prioLevel5;
    public static String prioLevel6;
    public static String prioLevel7;
    public static String prioLevel8;
    public static String prioLevel9;
    public static String prioLevel10;
    public static String prioLevel11;
    public static String prioLevel12;
    public static String prioLevel13;
    public static String prioLevel14;
    public static String prioLevel15;
    
    /**
     * Ten divider texts, where the numeric suffix is part of each key name.
     */
    public static String cntClkDiv1;
    public static String cntClkDiv2;
    public static String cntClkDiv4;
    public static String cntClkDiv8;
    public static String cntClkDiv16;
    public static String cntClkDiv32;
    public static String cntClkDiv64;
    public static String cntClkDiv256;
    public static String cntClkDiv1024;
    public static String cntClkDiv4096;
    
    public static String cntSrc;
    public static String cntClkExtA;
    public static String cntClkExtB;
    public static String cntClkExtC;
    public static String cntClkExtD;
    public static String cntClkPin1A;
    public static String cntClkCasMtu2;
    public static String cntClkCasTpu2;
    public static String cntClkCasTpu5;

    /**
     * These too are plain bundle keys; nothing in this class reads them.
     */
    public static String longestCombo2;
    public static String longestTextBox;
    public static String longestTextActVal;

    public static String textInput;
    public static String textOutput;
    
    /**
     * These keys use a different case style, but they still must match the field names exactly,
     * case included.
     */
    public static String Text_grpADSM;
    public static String Text_lblAdSrc;
    public static String Text_lblAdSrc0;
    public static String Text_lblAdSrc1;
    public static String Text_htkAdSrc;
        	
    public static String infoMTIOC1Apin;
    
    public static String textgrpMultiInt;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
