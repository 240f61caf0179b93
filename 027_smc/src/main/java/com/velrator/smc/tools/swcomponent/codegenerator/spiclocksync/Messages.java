/*
 * Declares the localized texts for the SPI/clock-sync settings screens as public static String
 * fields. The static initializer calls NLS.initializeMessages, which loads the properties bundle
 * named by BUNDLE_NAME and assigns each value to the field whose name matches its key. Code reads
 * the fields directly, for example Messages.texttabCMD. Class initialization runs before the first
 * field read, so the values are already loaded when any caller sees them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the bundle resolved on the class path: messages.properties in this package,
	 * plus locale-specific variants that NLS picks for the current locale.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.messages";

	/**
	 * Each field name must equal a key in the bundle, so renaming a field without renaming its key
	 * leaves that field without its bundle text.
	 */
	public static String filterName;
	public static String filterItem1Name;
	public static String filterItem2Name;
	public static String filterItem3Name;
	public static String filterItem4Name;
	public static String filterSlaveReceiveName;

	public static String textlblActual;
	public static String errInputInvalid;
	public static String errInputNotDouble;
	public static String errInvalidSetting;
	public static String errOutOfRange;
	public static String errAddDmaConfig;
    public static String hotrackConfig;
	public static String textgrpDirection;
	public static String textrdoLSB;
	public static String textrdoMSB;
	public static String textgrpInvert;
	public static String textrdoNormal;
	public static String textrdoInvert;
	public static String textlblClock;
	public static String textlblBitrate;
	public static String textchkModulate;
	public static String textgrpClock;
	public static String textchkClkDelay;
	public static String textchkClkPol;
	public static String textgrpDataHdl;
	public static String textlblDataTx;
	public static String textlblConfigTx;
	public static String textlblDataRx;
	public static String textlblConfigRx;
	public static String textgrpInt;
	public static String textlblPriTx;
	public static String textlblPriRx;
	public static String textchkEri;
	public static String textlblPriEx;
	public static String textlblPriTE;
	/**
	 * Sixteen priority labels, prioLevel0 through prioLevel15, each bound to a key of the same
	 * name.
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
	public static String textSciPriFull;
	public static String textSciPriTx;
	public static String textgrpCallback;
	public static String textchkCbTx;
	public static String textchkCbRx;
	public static String textchkCbEr;
	public static String longestcmbItem;
	public static String grpFIFOData;
	public static String grpTimingAdjust;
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
	public static String textlblOutMode;
	public static String textlblLoop;
	public static String textlblDataFx;
	public static String textlblConfigFx;
	public static String textlblPriTxSpi;
	public static String textlblPriRxSpi;
	public static String textchkEriSpi;
	public static String textlblPriExSpi;
	public static String textlblPriExSpii;
	public static String textlblPriExSpei;
	public static String textlblPriSTxUnderrun;
	public static String textchkCbErSpi;
	public static String textSpiPriMFull;
	public static String textSpiPriSFull;
	public static String textSpiPriMTx;
	public static String textgrpCommand;
	public static String textlblCmdNum;
	public static String textItemAlign;
	public static String longestItemParity;
	public static String itemDataIsr;
	public static String textDataInvert;
    public static String textRCPKDelay;
	/**
	 * AbstractRSPICMD.getName replaces the literal "#n" in this text with the command's channel
	 * number. The bundle value therefore needs "#n" wherever the channel should appear.
	 */
	public static String texttabCMD;
	public static String textlblDataLen;
	public static String textlblFormat;
	public static String textlblCPha;
	public static String textlblCPol;
	public static String textlblBRDiv;
	public static String textlblClkDelay;
	public static String textlblNegateDelay;
	public static String textlblNextDelay;

	static {
		// Runs once, when the class is initialized, and fills every field above from the bundle.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is never instantiated; all access goes through the static fields.
	 */
	private Messages() {
	}
}
