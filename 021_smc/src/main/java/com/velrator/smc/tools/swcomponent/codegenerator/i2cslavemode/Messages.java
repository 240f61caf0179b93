/*
 * Holds the localized display strings for the slave-mode settings, one public static String per
 * message key. The static initializer hands the class to NLS.initializeMessages, which reads the
 * properties bundle named by BUNDLE_NAME and assigns each key's text to the field of the same
 * name. Every field is therefore filled once, when the class is first initialized, and is read
 * directly after that with no lookup call.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, which NLS resolves as messages.properties in this
	 * package plus any locale-specific variants of it. It must stay in step with the package name
	 * and with where the properties file lives.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.messages"; //$NON-NLS-1$

	/**
	 * Each field name doubles as a properties key, so renaming a field without renaming its key in
	 * the bundle leaves the field without its text. The fields must stay public, static and
	 * non-final for NLS to assign them.
	 */
	public static String riic_grpTransferRate;
	public static String riic_Baudrate;
	public static String riic_grpSlaveAddress;
	public static String riic_setSlaveAddre0;
	public static String riic_setSlaveAddre1;
	public static String riic_setSlaveAddre2;
	public static String riic_addressFomat;
	public static String riic_address;
	public static String riic_addressEnable;
	public static String riic_addressDeteEnable;
	public static String riic_noiseFilterSetting;
	public static String riic_enableNoiseFilter;
	public static String riic_noiseFilterStage;
	public static String riic_SDASetting;
	public static String riic_enableSDAOutput;
	public static String riic_SDACountClock;
	public static String riic_SDACountValue;
	public static String riic_timeOutSetting;
	public static String riic_enableTimeOutFunc;
	public static String riic_detectionCon;
	public static String riic_detectionTime;
	public static String riic_otherFuncSetting;
	public static String riic_enableSlave;
	public static String riic_enableNACK;
	public static String riic_enableTransfer;
	public static String riic_InterruptSetting;
	public static String riic_InterTranEmptyData;
	public static String riic_InterTranEnd;
	public static String riic_InterTranFullData;
	public static String riic_groupBL1;
	public static String riic_TMOI;
	public static String riic_ALI;
	public static String riic_STI;
	public static String riic_SPI;
	public static String riic_NAKI;
	public static String riic_hotAddress;
	public static String riic_callbackFun;
	public static String riic_TranEnd;
	public static String riic_ReceiveEnd;
	public static String riic_ReceiveError;
	/**
	 * Sixteen consecutive labels numbered 0 through 15, the same numbering used by ITEM_INTLEVEL0
	 * to ITEM_INTLEVEL15 and TAG_LEVEL0 to TAG_LEVEL15 in IP1Constants.
	 */
	public static String riic_staticLevel0;
	public static String riic_staticLevel1;
	public static String riic_staticLevel2;
	public static String riic_staticLevel3;
	public static String riic_staticLevel4;
	public static String riic_staticLevel5;
	public static String riic_staticLevel6;
	public static String riic_staticLevel7;
	public static String riic_staticLevel8;
	public static String riic_staticLevel9;
	public static String riic_staticLevel10;
	public static String riic_staticLevel11;
	public static String riic_staticLevel12;
	public static String riic_staticLevel13;
	public static String riic_staticLevel14;
	public static String riic_staticLevel15;
	public static String riic_7bits;
	public static String riic_10bits;
	public static String riic_sigleFilter;
	public static String riic_2Filter;
	public static String riic_3Filter;
	public static String riic_4Filter;
	public static String riic_referenceClock;
	public static String riic_rereferenceClock2;
	public static String riic_IICCycle1;
	public static String riic_IICCycle2;
	public static String riic_IICCycle3;
	public static String riic_IICCycle4;
	public static String riic_IICCycle5;
	public static String riic_IICCycle6;
	public static String riic_IICCycle7;
	public static String riic_IICCycle21;
	public static String riic_IICCycle22;
	public static String riic_IICCycle23;
	public static String riic_IICCycle24;
	public static String riic_IICCycle25;
	public static String riic_IICCycle26;
	public static String riic_IICCycle27;
	public static String riic_SCLLowLevel;
	public static String riic_SCLHighLevel;
	public static String riic_SCLBothLevel;
	public static String riic_SCLLongMode;
	public static String riic_SCLShortMode;
	public static String riic_InputErrTip;
	public static String riic_RangeInfo;
	public static String riic_RangeMark;
	public static String riic_DelayCounterError;
	public static String riic_FilterName;
	public static String riic_ModeSMBus;
	public static String riic_ModeI2C;
	public static String riic_lblMHz_text;
	public static String riic_lblkbps_text;
	public static String riic_ValidRange;
	public static String riic_ACTUALVAL;
	public static String riic_INVALIDVAL;
	/**
	 * The entries ending in for130 are separate keys from riic_InterTranEnd and the other
	 * interrupt labels, so each one carries its own text in the bundle.
	 */
	public static String riic_InterTranEndfor130;
	public static String riic_EEIfor130;
	public static String riic_InputErrTipforBaudrate;
	public static String riic_errNotvalidClock;
	public static String riic_MultiInterrupt;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class serves only as a holder for the static fields filled by the
	 * initializer.
	 */
	private Messages() {
	}
}
