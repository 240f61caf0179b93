/*
 * Holds the localised UI strings for this A/D configuration page. Eclipse NLS fills each public
 * static field by name from the properties bundle when the class loads.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties file in this package; locale-specific variants are looked up
	 * from it.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv.ui.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a key in the bundle exactly, so renaming a field means renaming
	 * its key too. The values are assigned by the static initializer and are not meant to be
	 * written elsewhere.
	 */
	public static String grpOperationSetting;
	public static String grpRelolutionSetting;
	public static String grpVREFPositiveSetting;
	public static String grpVREFNegativeSetting;
	public static String grpSHSamplingSetting;
	public static String lblTriggerInfo;
	public static String grpAD0Setting;
	public static String grpAD1Setting;
	public static String grpAD2Setting;
	public static String grpAD3Setting;
	public static String grpOperationMode;
	public static String grpConversionTimeSetting;
	public static String lblActualClock;
	public static String lblConversionTime;
	public static String lblActualConversionTime;
	public static String grpConversionResultSetting;
	public static String grpInterruptSetting;
	public static String lblFirstSHInput;
	public static String lblSecondSHInput;
	public static String lblThirdSHInput;
	public static String lblFreqMaxInfo;
	public static String lblOneShotSelectFixed;
	public static String errMsgSameTriggerNotSuccessive;
	public static String errMsgSameTriggerNotSamePriority;
	public static String errMsgSHLowADSnHighPriority;
	public static String errMsgTEMPPositiveVREF;
	public static String errMsgTEMPAndINREFVOLT;
	public static String errMsgTEMPDifferentTrigger;
	public static String errMsgTEMPSameTriggerADSn;
	public static String errMsgNormal1Low1;
	public static String errMsgNormal2Low2;
	public static String errMsgADULInvalid;
	public static String errMsgVddRange;
	public static String errMsgVrefPositive;
	public static String errMsgfCLK;
	public static String errMsgInputSource;
	public static String errMsgPGAInput;
	public static String errMsgVDD18;
	public static String errMsgVDD27;
	public static String errMsgSHMode;
	/**
	 * These five info texts are chosen by SimultaneousTextBindingOption according to the
	 * simultaneous-sampling selection id.
	 */
	public static String infoSimutaneous2Ch01;
	public static String infoSimutaneous2Ch12;
	public static String infoSimutaneous2Ch23;
	public static String infoSimutaneous3Ch012;
	public static String infoSimutaneous3Ch123;
	public static String lblSHSamplingPriority;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {}
}
