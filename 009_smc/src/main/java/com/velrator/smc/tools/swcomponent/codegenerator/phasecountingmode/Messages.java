/*
 * Holds the localized strings for the phase counting mode settings UI as public static fields that
 * NLS fills in when the class loads. The static block passes BUNDLE_NAME, the package name plus
 * .messages, so values come from a messages properties file in this same package, with locale
 * variants chosen by the platform. Each field takes the value of the key with exactly its name.
 * Callers read the fields directly, for example infoMTIOC1Apin, whose xxx token is replaced with
 * configuration names by MTIOC1AComboxInfoBinding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode;

import org.eclipse.osgi.util.NLS;

/**
 * Message.
 */
public class Messages extends NLS {

	/** Bundle Name. */
	private static final String BUNDLE_NAME = Messages.class.getPackage().getName() + ".messages";

	/**
	 * Fields must stay public, static and non-final so NLS can assign them by reflection. Renaming
	 * one means renaming its key in every properties file.
	 */
	public static String Peripheral_MTU;
	public static String Peripheral_TPU;
	/**
	 * One field per channel number, each needing its own key.
	 */
	public static String Channel_MTU0;
	public static String Channel_MTU1;
	/** MTU2 */
	public static String Channel_MTU2;
	public static String Channel_TPU0;
	public static String Channel_TPU1;
	public static String Channel_TPU2;
	public static String Channel_TPU3;
	/** TPU4-5 */
	public static String Channel_TPU4;
	public static String Channel_TPU5;
	/**
	 * Four letters, A to D, in each of the MTCLK and TCLK series.
	 */
	public static String MTCLKA;
	public static String MTCLKB;
	public static String MTCLKC;
	public static String MTCLKD;
	public static String TCLKA;
	public static String TCLKB;
	public static String TCLKC;
	public static String TCLKD;

	/**
	 * Caption strings named Text_ followed by a control name. Declaration order does not matter to
	 * NLS, so new keys may go anywhere.
	 */
	public static String Text_chkExtNoiseA;
	public static String Text_chkExtNoiseB;
	public static String Text_chkNoise;
	public static String Text_chkSync;
	public static String Text_chkTciu;
	public static String Text_chkTciv;
	public static String Text_chkTgia;
	public static String Text_chkTgib;
	public static String Text_grpADset;
	public static String Text_grpCntCond;
	public static String Text_grpExtClk;
	public static String Text_grpInt;
	public static String Text_grpIO;
	public static String Text_grpNoiseClk;
	public static String Text_grpSync;
	public static String Text_grpTcntCount;
	public static String Text_grpTgr;
	public static String Text_lblApin;
	public static String Text_lblBpin;
	public static String Text_lblClrSrc;
	public static String Text_lblCntClk;
	public static String Text_lblDownCnt;
	public static String Text_lblExtNoiseClk;
	public static String Text_lblNoiseFilterClock;
	public static String Text_lblPrio;
	public static String Text_lblTgra;
	public static String Text_lblTgrb;
	public static String Text_lblUpCnt;
	public static String Text_grpADSM;
	public static String Text_lblAdSrc;

	/**
	 * Combo item texts named Item_, then the combo name, then the item.
	 */
	public static String Item_cmbExtNoiseClk_Div1;
	public static String Item_cmbExtNoiseClk_Div2;
	public static String Item_cmbExtNoiseClk_Div8;
	public static String Item_cmbExtNoiseClk_Div32;
	public static String Item_cmbNoiseClk_Div1;
	public static String Item_cmbNoiseClk_Div32;
	public static String Item_cmbNoiseClk_Div8;
	public static String Item_cmbNoiseClk_CntSrc;
	/**
	 * The suffixes Input_both, Input_falling and Input_rising match the item ids that
	 * MTIOC1AComboxInfoBinding checks.
	 */
	public static String Item_cmbPin_Input_both;
	public static String Item_cmbPin_Input_falling;
	public static String Item_cmbPin_Input_rising;
	public static String Item_cmbPin_Input_TGRA0;
	public static String Item_cmbPin_Input_TGRC0;
	public static String Item_cmbPin_Input_TGRC8;

	public static String Item_cmbPin_Output_00;
	public static String Item_cmbPin_Output_01;
	public static String Item_cmbPin_Output_0t;
	public static String Item_cmbPin_Output_10;
	public static String Item_cmbPin_Output_11;
	public static String Item_cmbPin_Output_1t;
	public static String Item_cmbPin_OutputDisabled;
	/**
	 * Sixteen entries, Level0 to Level15, each needing its own key.
	 */
	public static String Item_cmbPrio_Level0;
	public static String Item_cmbPrio_Level1;
	public static String Item_cmbPrio_Level2;
	public static String Item_cmbPrio_Level3;
	public static String Item_cmbPrio_Level4;
	public static String Item_cmbPrio_Level5;
	public static String Item_cmbPrio_Level6;
	public static String Item_cmbPrio_Level7;
	public static String Item_cmbPrio_Level8;
	public static String Item_cmbPrio_Level9;
	public static String Item_cmbPrio_Level10;
	public static String Item_cmbPrio_Level11;
	public static String Item_cmbPrio_Level12;
	public static String Item_cmbPrio_Level13;
	public static String Item_cmbPrio_Level14;
	public static String Item_cmbPrio_Level15;
	public static String Item_cmbTgr_Input;
	public static String Item_cmbTgr_Output;
	public static String Item_cmbTgrScale_count;
	public static String Item_cmbUpCnt_PCM1;
	public static String Item_cmbUpCnt_PCM2_0;
	public static String Item_cmbUpCnt_PCM2_1;
	public static String Item_cmbUpCnt_PCM2_2;
	public static String Item_cmbUpCnt_PCM4;
	public static String Item_cmbUpCnt_PCM5_0;
	public static String Item_cmbUpCnt_PCM5_1;
	public static String Item_cmbDownCnt_PCM1;
	public static String Item_cmbDownCnt_PCM2_0;
	public static String Item_cmbDownCnt_PCM2_1;
	public static String Item_cmbDownCnt_PCM2_2;
	public static String Item_cmbDownCnt_PCM3_0;
	public static String Item_cmbDownCnt_PCM3_1;
	public static String Item_cmbDownCnt_PCM3_2;
	public static String Item_cmbDownCnt_PCM4;
	public static String Item_cmbDownCnt_PCM5;
	public static String Item_cmbClrSrc_sync;
	public static String Item_cmbClrSrc_Disabled;
	public static String Item_cmbClrSrc_TGRA;
	public static String Item_cmbClrSrc_TGRB;
	/**
	 * More captions follow the Item_ block. They are grouped only by declaration order, which NLS
	 * ignores.
	 */
	public static String Text_itmTRG4AorBN;
	public static String Text_lblAdSrc0;
	public static String Text_lblAdSrc1;
	public static String Text_htkAdSrc;
	public static String Text_grpCntStartStopSet;
	public static String Text_chkStartStopSml;
	public static String Text_itmDis;
	public static String Text_itmEnb;
	public static String text_Input;
	public static String text_Output;

	public static String textHotTrackSync;
	public static String textPCM1;
	public static String textPCM2;
	public static String textPCM3;
	public static String textPCM4;
	public static String textPCM5;
	public static String textExtClk;
	public static String textCntClk;
	public static String tpuCntClk;
	public static String textPhaseA;
	public static String textPhaseB;
	public static String filterName;
	public static String filterItem16;
	public static String filterItem32;
	public static String Text_chkTRGAN;

	public static String Text_grpTcntLWCount;

	/**
	 * The properties value must keep the literal token xxx, which MTIOC1AComboxInfoBinding
	 * replaces with a comma-separated list of configuration names.
	 */
	public static String infoMTIOC1Apin;

    public static String textPCM32Link;
    public static String textConfig;
    public static String textResource;
    public static String textTimerCnt;
    public static String addLink;
    public static String removeLink;
    public static String invalidConfig;
    public static String textLinkNum;
    public static String textgrpMultiInt;

	/**
	 * Constructor.
	 */
	private Messages() {
	}

	/**
	 * Bundle initialize.
	 */
	static {
		// Runs once when the class loads, so the first read of any field loads the bundle. A field
		// without a matching key receives the NLS missing-message text instead of a value.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
