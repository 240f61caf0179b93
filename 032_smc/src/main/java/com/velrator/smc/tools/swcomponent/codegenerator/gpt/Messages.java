/*
 * Holds the localized UI strings for the GPT panels. The static initializer has NLS fill each
 * public static String field from the messages bundle by matching the field name to a property
 * key. Because of that, a field's name must stay equal to its key, and renaming either one alone
 * breaks the lookup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt;

import org.eclipse.osgi.util.NLS;

/**
 * The Class Messages.
 */
public class Messages extends NLS {

	/** The Constant BUNDLE_NAME. */
	public static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.gpt.messages";

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	/**
	 * Every field from here down is assigned by NLS when the class is first loaded and none is set
	 * in code; they are not final because NLS writes them reflectively.
	 */
	public static String BasicSection;
	public static String GeneralSection;
	public static String AdvanceSection;
	public static String GrpExtTrg;
	public static String GrpCnt;
	public static String GrpHWOpt;
	public static String GrpCmpRegPin;
	public static String GrpAutoDT;
	public static String GrpGTCCRce;
	public static String GrpADStr;
	public static String GrpGTCCRCtoF;
	public static String GrpOutNeg;
	public static String GrpInt;
	public static String GrpIntSkp;
	public static String GrpNoiseFlt;
	public static String NoiseFlt;
	public static String Priority;
	public static String ActVal;
	public static String FreqUnit;
	public static String BufOpt;
	public static String SetNote;
	public static String OutSrt;
	public static String OutCmp;
	public static String OutCylEd;
	public static String BufTransTm;
	public static String WORKMODE;
	public static String SawPWMMode;
	public static String SawOneShotMode;
	public static String TrianglePWM1Mode;
	public static String TrianglePWM2Mode;
	public static String TrianglePWM3Mode;
	public static String sawPwm1;
	public static String sawPwm2;
	public static String compPwm1;
	public static String compPwm2;
	public static String compPwm3;
	public static String compPwm4;
	public static String GPTSyncHotTraclabel;
	public static String GPTHotTraclabel;
	/**
	 * RX72MSawOneShotComposite expects this text to contain the "[#n0]" token, which it replaces
	 * with the channel id.
	 */
	public static String PrdRegVal;
	public static String GrpCnOpSrc;
	public static String TabCnStrSrc;
	public static String TabCnStpSrc;
	public static String TabCnClrSrc;
	public static String TabCnUpSrc;
	public static String TabCnDnSrc;
	public static String GrpOtStp;
	public static String TabInCapSrcA;
	public static String TabInCapSrcB;
	public static String GrpExtIntSkp;
	public static String GrpExtBufSkip;
	public static String GrpADSrt;
	public static String GrpExtClkPin;
	public static String GrpADsignl;
	public static String ADNote;
	public static String HRPWMSection;
	public static String GrpHRPWM;
	public static String HRPWMClkNote;
	public static String HRPWMPclkc;
	public static String grpPeriodCount;
	public static String lblGTIOC;
	public static String low;
	public static String high;
	public static String cntSrcExLvl;
	public static String lblPins;
	public static String negValue;
	public static String srtStpOut;
	public static String enable;
	public static String disable;
	public static String inputCap;
	public static String optICxFA;
	public static String optICxFB;
	public static String optICxFC;
	public static String optICxFD;
	public static String optICxFE;
	public static String optICxFF;
	public static String optICxFPO;
	public static String optICxFPU;
	public static String optICxCLK;
	public static String tabICAB;
	public static String grpAdCmSkp;
	public static String grpOPS;
	public static String GTCIVIntNew;
	public static String lblCouterClSource;
	public static String lblDynamicIntError;
	public static String url;

	/**
	 * Private so the class is never instantiated; it serves only as a holder for the static
	 * fields.
	 */
	private Messages() {
	}
}
