/*
 * Loads localized UI texts for this package through Eclipse NLS. When the class is initialised,
 * its static block fills each public static String field from the bundle entry whose key matches
 * the field name, so renaming a field needs the same rename in the properties files. No instance
 * is ever made; code reads the fields directly. Constants copies textlblCmdNum and textItemAlign
 * into its own constants during its initialisation, which forces this class to load first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name resolved against the classpath: messages.properties in this package, plus
	 * locale-suffixed variants for translations.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.spimode.messages";
	
	/**
	 * A generic filter name plus one name for each of the seven mode values in Constants, from
	 * VAL_SFULL to VAL_MULTIMTX.
	 */
	public static String filterName;
	public static String filterSlaveBothName;
	public static String filterSlaveTransmitName;
	public static String filterSlaveReceiveName;
	public static String filterMasterBothName;
	public static String filterMasterTransmitName;
	public static String filterMultiMasterBothName;
	public static String filterMultiMasterTransmitName;
	
	public static String textlblActual;
	public static String errInputInvalid;
	public static String errInputNotDouble;
	public static String errInvalidSetting;
	public static String errOutOfRange;
	public static String errAddDmaConfig;
	
	public static String textgrpDataHdl;
	public static String textgrpInt;
	/**
	 * Sixteen labels, one for each VAL_LEVEL0 to VAL_LEVEL15 priority id.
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
	
	public static String textgrpCallback;
	public static String textchkCbTx;
	public static String textchkCbRx;
	public static String textgrpBuffer;
	public static String textlblBufWid;
	public static String textgrpDataFormat;
	
	public static String textlblSwap;
	public static String textrdoSwDis;
	public static String textrdoSwEn;
	
	public static String textlblParity;
	public static String parityEvenFx;
	public static String parityOddFx;
	public static String parityEvenTx;
	public static String parityOddTx;
	
	public static String textgrpSpeed;
	public static String textlblBitrateBase;
	public static String textlblUnitKbps;
	public static String textgrpOutTime;
	
	public static String textlblCKdelay;
	public static String textlblSLNdelay;
	public static String textlblNAdelay;
	public static String textgrpAutoStp;
	public static String textchkAutoStp;
	public static String textgrpPinCtrl;
	public static String textlblMosiIdle;
	public static String textlblSSLA0;
	public static String textchkSSLA0;
	public static String textchkSSLA1;
	public static String textchkSSLA2;
	public static String textchkSSLA3;
	
	public static String textlblOutMode;
	public static String textlblLoop;
	public static String textlblDataFx;
	public static String textlblConfigFx;
	public static String textgrpModeFalt;
	public static String textchkModeFalt;
	public static String textlblPriTxSpi;
	public static String textlblPriRxSpi;
	public static String textchkEriSpi;
	public static String textlblPriExSpi;
	
	public static String textlblPriExSpii;
	public static String textlblPriExSpei;
	public static String textchkCbErSpi;
	
	public static String textgrpCommand;
	/**
	 * Also read by Constants.ALIGN_KID and COMBO_LEN to size aligned labels and combo boxes.
	 */
	public static String textlblCmdNum;
	public static String textItemAlign;
	public static String longestItemParity;
	public static String textDataInvert;
	public static String textRCPKDelay;
	public static String texttabCMD;
	public static String textlblDataLen;
	public static String textlblFormat;
	public static String textlblCPha;
	public static String textlblCPol;
	public static String textlblBRDiv;
	public static String textlblSLAssert;
	public static String textlblSLNegate;
	public static String textlblClkDelay;
	public static String textlblNegateDelay;
	public static String textlblNextDelay;
	
	public static String textSpiPriMFull;
	public static String textSpiPriSFull;
	public static String textSpiPriMTx;
	public static String textSpiPriTx;
	public static String textSpiPriMutiTX;
	
	public static String DMACDTC_Config;
		
	static {
		// Runs once, on first use of the class, and fills the fields above by reflection, which is
		// why they are public and not final.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * Kept private because NLS fills static fields and never needs an instance.
	 */
	private Messages() {
		
	}
}
