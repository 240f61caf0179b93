/*
 * Holds localized UI strings for this package. The static initializer has Eclipse NLS load the
 * properties bundle named by BUNDLE_NAME, and each value goes to the public static String field
 * whose name equals its key. The fields are usable only after class loading has run that
 * initializer. A field may be renamed only together with its key in the bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * The base name is resolved through the class loader, so a properties file named messages,
	 * with any locale variants, must sit in this package.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.messages"; //$NON-NLS-1$

	/**
	 * Prevents instances; all access goes through the static fields.
	 */
	private Messages() {
	}

	static {
		// Fills every field below by reflection, so the fields must stay public, static and
		// non-final for the assignment to succeed.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	
	/**
	 * Each field name is its bundle key; the order of declaration has no effect on loading.
	 */
	public static String textgrpPres;
	public static String textlblCK1;
	public static String textlblCK2;
	public static String textlblCK3;
	public static String textlblbaud;
	public static String textlblActual;	
	public static String textgrpInputint;
	public static String textlblOperation;	
	public static String textlblIntervaltime;
	public static String textchkGINT;
	public static String textgrpInterrupt;
	public static String textchkEnable;
	public static String textlblPriority;
	/**
	 * Sixteen combo entries, textcmbCk0 through textcmbCk15, each bound to the key of the same
	 * name.
	 */
	public static String textcmbCk0;
	public static String textcmbCk1;
	public static String textcmbCk2;
	public static String textcmbCk3;
	public static String textcmbCk4;
	public static String textcmbCk5;
	public static String textcmbCk6;
	public static String textcmbCk7;
	public static String textcmbCk8;
	public static String textcmbCk9;
	public static String textcmbCk10;
	public static String textcmbCk11;
	public static String textcmbCk12;
	public static String textcmbCk13;
	public static String textcmbCk14;
	public static String textcmbCk15;	
	public static String textcmbClock0;
	public static String textcmbClock1;
	public static String textcmbClock2;
	public static String textcmbClock3;
	public static String textcmbITms;
	public static String textcmbITus;
	public static String textcmbITns;
	public static String textcmbIefe;
	public static String textcmbIere;
	public static String textcmbIebe;
	/**
	 * Sixteen priority labels, numbered 0 to 15 like their keys.
	 */
	public static String textlblPriority0;
	public static String textlblPriority1;
	public static String textlblPriority2;
	public static String textlblPriority3;
	public static String textlblPriority4;
	public static String textlblPriority5;
	public static String textlblPriority6;
	public static String textlblPriority7;
	public static String textlblPriority8;
	public static String textlblPriority9;
	public static String textlblPriority10;
	public static String textlblPriority11;
	public static String textlblPriority12;
	public static String textlblPriority13;
	public static String textlblPriority14;
	public static String textlblPriority15;
	public static String textlblActualvalue;
	
	public static String texttabCH;
	public static String textgrpPwmSlave;
	public static String textgrpmastercyc;
	public static String textgrpslavedu;
	public static String textgrpslaveout;
	
	public static String messagesSlave;
	public static String grpPwmSetting;
	
	public static String MasterComposite_EnableInt;
	public static String MasterComposite_Priority;
	public static String MasterComposite_ReplaceInput;
	public static String tabmaster;
	public static String tabslave;
	
	public static String textgrpTabsetting;
	public static String textMasterCompositegroup;
	public static String textMasterCompositebtnCheckButtont;
	public static String textMasterCompositelblNewLabel;	
	public static String textMasterCompositelblpc;
	
	public static String textSlaveCompositetext;
	public static String textOneShotPulseOutputCompositelblNewLabel;
	public static String textOneShotPulseOutputgroup;
	public static String textOneShotPulseOutputbtnCheckButton;
	public static String textOneShotPulseOutputlblNewLabel;


	/**
	 * These fields follow the same one-field-per-key rule. A key missing from the bundle gives its
	 * field the NLS missing-message text rather than null.
	 */
	public static String textgroupnoise;
	public static String textckedne;
	public static String textlblscf;
	public static String textlblnumos;
	public static String textlblInputType;
	public static String textlblInputSource;
	public static String textlblInterruptNumber;
	public static String textlblInputSourceGrp1;
	public static String textlblInputSourceGrp2;
	public static String textlblInputSourceGrp3;
	public static String textlblInputSourceGrp4;
	public static String textlblInputSourceGrp5;
	public static String textlblActualinput;
	public static String textlbTaudFixed;


}
