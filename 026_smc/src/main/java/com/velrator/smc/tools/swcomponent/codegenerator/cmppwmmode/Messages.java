/*
 * Holds the localized display strings for the compare PWM mode editor. Each public static String
 * field is filled once, at class load, by the Eclipse NLS mechanism from the messages bundle named
 * by BUNDLE_NAME, with field names matched to property keys. Other classes read the fields
 * directly; for example, AbstractCmp builds its priority label array from prioLevel0 to
 * prioLevel15. No setup call is needed before the fields are used.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS only to use its static initializeMessages helper; the private constructor keeps the
 * class from being instantiated, so it carries no instance state.
 */
public class Messages extends NLS {
	/**
	 * Base name of the bundle, resolved through the class loader as messages.properties in this
	 * package, with locale-specific variants picked by NLS for the current locale; moving the
	 * package or renaming the file means changing this string.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.messages"; //$NON-NLS-1$
	/**
	 * Field names act as property keys, so renaming a field without renaming its key in the
	 * properties file leaves the field without its text; every field here must stay public, static
	 * and non-final so NLS can assign it by reflection.
	 */
	public static String filterName;
	public static String filterItem1Name;
	public static String filterItem2Name;
	public static String filterItem3Name;
	public static String ActualvalueLabel;
	public static String AdvanceSection;
	public static String textgrpCter;
	public static String textHotTrackSync;
	public static String textlblClrSrc;
	public static String textlblCntClk;
	public static String textgrpExtClk;
	public static String textchkExtNoiseA;
	public static String textchkExtNoiseB;
	public static String textchkDdTm;
	public static String textlblExtNoiseClk;
	public static String align_lengthtext;
	public static String BasicSection;
	public static String textgrpPwmOut;
	public static String textlblPeriod;
	public static String textActualValue;
	public static String textgrpInt;
	public static String textgrpSynM;
	public static String textchkCmpSynM;
	public static String textgrpADset;
	public static String textgrpSynClr;
	public static String txtlblDtrfTm;
	public static String textgrpBufSynset;
	public static String outset;
	public static String cntClkExtA;
	public static String cntClkExtB;
	public static String textgrpDCMset;
	/**
	 * Validation texts shown for rejected input; this class does no formatting, so any placeholder
	 * such a text contains must be filled by the code that displays it.
	 */
	public static String errOutOfRange;
	/**
	 * A key missing from the bundle does not make class loading fail: NLS logs it and puts a
	 * placeholder text into the field, so a mistyped key shows up as odd text in the editor rather
	 * than as an exception.
	 */
	public static String errInputInvalid;
	public static String errNotvalidClock;
	/**
	 * error msg for inputing no integer number to a integer textbox
	 */
	public static String errInputNotInt;
	/**
	 * error msg for inputing no double type number to a double textbox
	 */
	public static String errInputNotDouble;
	/**
	 * error msg for inputing invalid setting
	 */
	public static String errInvalidSetting;

	/**
	 * CMP3D Normal act H
	 */
	public static String itemCmp3DNactH;
	/**
	 * Sych CMP3B Trig.
	 */
	public static String txtlblCmpBufTr;
	/**
	 * CMP3D Normal act L
	 */
	public static String itemCmp3DNactL;
	/**
	 * Item captions for compare choices; the order in which they appear in a selection control is
	 * set by the code that uses them, not by their order here.
	 */
	public static String itemCmpbth;
	public static String itemCmplow;
	public static String itemCmptop;
	public static String itemCmpDisTr;
	/**
	 * CMP4A normal act L
	 */
	public static String itemCmp4APactL;
	/**
	 * Priority level 0
	 */
	public static String prioLevel0;
	/**
	 * Priority level 1
	 */
	public static String prioLevel1;
	/**
	 * Priority level 2
	 */
	public static String prioLevel2;
	/**
	 * Priority level 3
	 */
	public static String prioLevel3;
	/**
	 * Priority level 4
	 */
	public static String prioLevel4;
	/**
	 * Priority level 5
	 */
	public static String prioLevel5;
	/**
	 * Priority level 6
	 */
	public static String prioLevel6;
	/**
	 * Priority level 7
	 */
	public static String prioLevel7;
	/**
	 * Priority level 8
	 */
	public static String prioLevel8;
	/**
	 * Priority level 9
	 */
	public static String prioLevel9;
	/**
	 * Priority level 10
	 */
	public static String prioLevel10;
	/**
	 * Priority level 11
	 */
	public static String prioLevel11;
	/**
	 * Priority level 12
	 */
	public static String prioLevel12;
	/**
	 * Priority level 13
	 */
	public static String prioLevel13;
	/**
	 * Priority level 14
	 */
	public static String prioLevel14;
	/**
	 * Priority level 15
	 */
	public static String prioLevel15;
	/**
	 * Interrupt level
	 */
	public static String itemExIn;
	/**
	 * Non-maskable interupt
	 */
	public static String itemSft;
	public static String PeriodCombox;
	public static String PriorityLabel;
	/**
	 * CMP4B positive nact h
	 */
	public static String itemCmp4BPactH;
	public static String itemIntFun1;
	public static String itemIntFun2;
	/**
	 * CMP3 automatic phase complementary toggle
	 */
	public static String textchkCmp3Atog;
	/**
	 * Disabled
	 */
	public static String itemClrSrcDisabled;
	/**
	 * Synchronous clearing by Master
	 */
	public static String itemClrSrcsync;
	public static String itemClkEdgRise; //Rising Edge
	public static String itemClkEdgFall; //Falling Edge
	public static String itemClkEdgBoth; // Both Edge

	public static String itemUnitcnt;
	/**
	 * Millisecond
	 */
	public static String itemUnitms; //Millisecond
	/**
	 * Nanosecond
	 */
	public static String itemUnitns; //Nanosecond
	/**
	 * Microsecond
	 */
	public static String itemUnitus; //Microsecond
	/**
	 * Disable
	 */

	public static String itemDisskp;

	/**
	 * 1 time
	 */

	public static String itemSkp1; //1 Time
	/**
	 * 2 times
	 */
	public static String itemSkp2; // 2 Times
	/**
	 * 3 times
	 */
	public static String itemSkp3; // 3 Times
	/**
	 * 4 times
	 */
	public static String itemSkp4; // 4 Times
	/**
	 * 5 times
	 */
	public static String itemSkp5; // 5 Times
	/**
	 * 6 times
	 */
	public static String itemSkp6; // 6 Times
	/**
	 * 7 times
	 */
	public static String itemSkp7; // 7 Times

	/**
	 * PWM Output
	 */
	public static String itemPwmOt;
	/**
	 * Level Output
	 */
	public static String itemLevOt;
	/**
	 * No LNK output
	 */
	public static String itemNoLnK;
	/**
	 * LNK output
	 */
	public static String itemLnK;
	/**
	 * Invalid Settings
	 */
	public static String Invalid;
	/**
	 * Crest of Pulse
	 */
	public static String itemCTu;
	/**
	 * Bottem of Pulse
	 */
	public static String itemCTd;
	/**
	 * Both Crest and Bottem
	 */
	public static String itemCTb;

	/**
	 * Keys with the CmppwmLayout_ and AbstractCMPPWMLayout_ prefixes each caption one widget;
	 * entries that differ only by a _1 suffix, such as CmppwmLayout_btnEnableAdConversion_text and
	 * CmppwmLayout_btnEnableAdConversion_text_1, are distinct keys and each needs its own line in
	 * the bundle.
	 */
	public static String CmppwmLayout_chkDSHAN000_text;
	public static String textlblCmpCtrlO;
	public static String CmppwmLayout_lblPositivephaseOutputControl_text;
	public static String CmppwmLayout_lblNegativephaseOutputControl_text;
	public static String CmppwmLayout_btnEnableSynchronousCounter_text;
	public static String CmppwmLayout_chkWfOt_text;
	public static String CmppwmLayout_btnEnableDoubleBuffer_text;
	public static String CmppwmLayout_lblCmpU3B_text;
	public static String CmppwmLayout_lblCmpU3D_text;
	public static String CmppwmLayout_lblCmpV4A_text;
	public static String CmppwmLayout_lblCmpV4C_text;
	public static String CmppwmLayout_lblCmpW4B_text;
	public static String CmppwmLayout_lblCmpW4D_text;
	public static String CmppwmLayout_lblIntSkpM_text;
	public static String CmppwmLayout_chkCmpIntA3_text;
	public static String CmppwmLayout_chkCmpIntB3_text;
	public static String CmppwmLayout_lblCmpIntSkp_text;
	public static String CmppwmLayout_btnEnableMtuxtgrbCompare_text;
	public static String CmppwmLayout_btnEnableMtuxtgrbCompare_1_text;
	public static String CmppwmLayout_btnEnableMtuxUnderflow_text;
	public static String CmppwmLayout_btnEnableAdConversion_text;
	public static String CmppwmLayout_chkCmpAD4N_text;
	public static String CmppwmLayout_btnEnableAdConversion_text_1;
	public static String CmppwmLayout_chkCmpADAVa_text;
	public static String CmppwmLayout_lblAdTriggerRequest_text;
	public static String CmppwmLayout_lblCmpADregA_text;
	public static String CmppwmLayout_lblCmpADregAv_text;
	public static String CmppwmLayout_chkCmpADBVa_text;
	public static String CmppwmLayout_lblCmpADregB_text;
	public static String CmppwmLayout_lblCmpADregBv_text;
	public static String CmppwmLayout_chkCmpTrDat_text;
	public static String CmppwmLayout_btnEnableCounterSynchronous_text;
	public static String CmppwmLayout_chkSyn0B_text;
	public static String CmppwmLayout_chkSyn0C_text;
	public static String CmppwmLayout_chkSyn0D_text;
	public static String CmppwmLayout_chkSyn1A_text;
	public static String CmppwmLayout_chkSyn1B_text;
	public static String CmppwmLayout_chkSyn2A_text;
	public static String CmppwmLayout_chkSyn2B_text;
	public static String CmppwmLayout_txtTgrb_text;
	public static String CmppwmLayout_txtDeadTime_text;
	public static String CmppwmLayout_txtTgra_text;
	public static String CmppwmLayout_txtCmpADregA_text;
	public static String CmppwmLayout_lblTgraReg_text;
	public static String CmppwmLayout_lblTgrbReg_text;
	public static String CmppwmLayout_lblTGRAValue4_text;
	public static String CmppwmLayout_lblTGRBValue4_text;
	public static String CmppwmLayout_chkCmp3ski_text;
	public static String CmppwmLayout_lblCmpIntB4_text;
	public static String AbstractCMPPWMLayout_label_text;
	public static String Text_grpADSM;
	public static String Text_lblAdSrc;
	public static String Text_itmTRG4AorBN;
	public static String Text_lblAdSrc0;
	public static String Text_lblAdSrc1;
	public static String Text_htkAdSrc;
	/**
	 * Last field before the static initializer, where the bundle is loaded: static initializers
	 * run in source order, so a field added after that block with its own initializer would be
	 * assigned after loading and overwrite the bundle text.
	 */
	public static String textgrpMultiInt;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the holder is never instantiated; all access goes through the static fields.
	 */
	private Messages() {
	}
}
