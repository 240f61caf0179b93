/*
 * Holds the localized texts for the PWM settings pages as public static strings that Eclipse NLS
 * fills in once, when the class is first initialized. The static block binds each field to the key
 * of the same name in the bundle named by BUNDLE_NAME, so field names and property keys must match
 * exactly. Renaming either side alone leaves that field without its text. The class itself assigns
 * nothing after loading, and callers only read the fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm;

import org.eclipse.osgi.util.NLS;

public class PWMMessages extends NLS {
	/**
	 * Base name of the resource bundle. NLS resolves it to messages.properties in this package,
	 * and uses a locale-suffixed variant of that file when one exists for the current locale.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm.messages";
	
	/**
	 * Each public static String below is a message slot whose name is its lookup key. NLS assigns
	 * the matching text, or its missing-message placeholder when the bundle lacks the key.
	 */
	public static String textgrpPres;
	public static String textlblClkActual;
	public static String textgrpMasterSelect;
	public static String textgrpInterrupt;
	public static String textlblActualvalue;
	public static String textlblActualvalueslave;
	public static String textgrpSlaveSelect;
	public static String textgrpmastercycle;
	public static String textgrpslaveduty;
	public static String textgrpslaveout;
	public static String messagesSlave;
	public static String textgrpPwmSetting;
	public static String tabmaster;
	public static String tabslave;
	public static String slaveDutyUnit;
	public static String textlblslavechannel;
	public static String lblmessagestext;
	public static String pleasecyclevalue;
	public static String lblSlwMdPin;
	
	public static String filterName;
	public static String MultiPWMName;
	public static String PWMName;
	
	/**
	 * Keys in this group carry a TRDPWMModeComposite_ prefix and a _text suffix. The bundle must
	 * use the identical spelling, numbered suffixes included, since NLS matches by exact name.
	 */
	public static String TRDPWMModeComposite_lblCkClockSource_text;
	public static String TRDPWMModeComposite_lblcv_text;
	public static String TRDPWMModeComposite_grpRe_text;
	public static String TRDPWMModeComposite_lblTrdgrc_text;
	public static String TRDPWMModeComposite_lblTrdgrc_1_text;
	public static String TRDPWMModeComposite_lblTrdgrc_2_text;
	public static String TRDPWMModeComposite_lblTrdgrc_3_text;
	public static String TRDPWMModeComposite_grpPwmOutputSetting_text;
	public static String TRDPWMModeComposite_text_text;
	public static String TRDPWMModeComposite_lblClockSource_1_text;
	public static String TRDPWMModeComposite_btnTrdgrb_text;
	public static String TRDPWMModeComposite_lblDuty_text;
	public static String TRDPWMModeComposite_label_text;
	public static String TRDPWMModeComposite_lblOutputDelayTime_text;
	public static String TRDPWMModeComposite_btnTrdgrb_1_text;
	public static String TRDPWMModeComposite_btnTrdgrb_2_text;
	public static String TRDPWMModeComposite_btnTrdgrb_3_text;
	public static String TRDPWMModeComposite_btnTrdgrb_4_text;
	public static String TRDPWMModeComposite_btnTrdgrb_5_text;
	public static String TRDPWMModeComposite_grpOutputSetting_text;
	public static String TRDPWMModeComposite_lblTrdiobPin_text;
	public static String TRDPWMModeComposite_lblIntialOutput_text;
	public static String TRDPWMModeComposite_lblTrdiocPin_text;
	public static String TRDPWMModeComposite_lblTrdiodPin_text;
	public static String TRDPWMModeComposite_lblTrdiobPin_1_text;
	public static String TRDPWMModeComposite_lblTrdiocPin_1_text;
	public static String TRDPWMModeComposite_lblTrdiodPin_1_text;
	public static String TRDPWMModeComposite_lblOutputLevel_text;
	public static String TRDPWMModeComposite_grpP_text;
	public static String TRDPWMModeComposite_btnEnableForcedCutoff_text;
	public static String TRDPWMModeComposite_btnEnableForcedCutoff_1_text;
	public static String TRDPWMModeComposite_lblpleaseSetIntp_text;
	public static String TRDPWMModeComposite_lblpleaseSetElc_text;
	public static String TRDPWMModeComposite_lblTrdiodPin_2_text;
	public static String TRDPWMModeComposite_lblTrdiodPin_3_text;
	public static String TRDPWMModeComposite_lblTrdiodPin_4_text;
	public static String TRDPWMModeComposite_lblTrdiodPin_5_text;
	public static String TRDPWMModeComposite_lblTrdiodPin_6_text;
	public static String TRDPWMModeComposite_lblTrdiodPin_7_text;
	public static String TRDPWMModeComposite_chkint_text;
	public static String TRDPWMModeComposite_btnEnableTrdgraCompare_text;
	public static String TRDPWMModeComposite_btnEnableTrdgrbCompare_text;
	public static String TRDPWMModeComposite_btnEnableTrdgrcCompare_text;
	public static String TRDPWMModeComposite_btnEnableTrdgrdCompare_text;
	public static String TRDPWMModeComposite_btnEnableTrdOverflow_text;
	public static String TRDPWMModeComposite_btnEnableTrdgrbCompare_1_text;
	public static String TRDPWMModeComposite_btnEnableTrdgrcCompare_1_text;
	public static String TRDPWMModeComposite_btnEnableTrdgrdCompare_1_text;
	public static String TRDPWMModeComposite_btnEnableTrdOverflow_1_text;
	public static String TRDPWMModeComposite_lblpriority_text;
	public static String TRDPWMModeComposite_lblInttrdPriority_text;
	
	/**
	 * Same rule for the PWMModeComposite_ group: a key added to the bundle without a matching
	 * field here is never loaded.
	 */
	public static String PWMModeComposite_btnCheckButton_text;
	public static String PWMModeComposite_btnTrdiocPinSlow_text;
	public static String PWMModeComposite_btnTrdiodPinSlow_text;
	public static String PWMModeComposite_lblc0_text;
	public static String PWMModeComposite_lbld0_text;
	public static String PWMModeComposite_lbld1_text;
	
	public static String PWMModeComposite_lblNewLabel_text;
	public static String PWMModeComposite_lblNewLabel_text01;
	public static String PWMModeComposite_lblNewLabel_1_text;
	
	public static String count0Operationstop;
	public static String count0Operationcontinue;
	public static String tmrd;
	
	/**
	 * These widths, like the height and count strings further down, are loaded as text like the
	 * labels. Any numeric use has to parse them, and a translated bundle can change them per
	 * locale.
	 */
	public static String firstColWidthStr;
	public static String secondColWidthStr;
	public static String thirdColWidthStr;
	public static String cmbColWidthStr;
	
	public static String intpheight;
	public static String countStr;
	public static String cmbosdstr;
	
	static {
		// Runs once at class load, so any access to a field sees the loaded text. NLS sets the
		// fields by reflection, which requires them to stay public, static and non-final.
		NLS.initializeMessages(BUNDLE_NAME, PWMMessages.class);
	}

	/**
	 * Private, so the class is never instantiated and only serves as a holder of static texts.
	 */
	private PWMMessages() {
	}
}
