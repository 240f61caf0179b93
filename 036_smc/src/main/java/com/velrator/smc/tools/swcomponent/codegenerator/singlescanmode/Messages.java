/*
 * Holds the localized UI and message strings of this package as public static fields, all filled
 * once by Eclipse NLS from the properties bundle named by BUNDLE_NAME. The static initializer runs
 * when the class is first used. It assigns each field the value of the bundle key with exactly the
 * same name, so a field is already set by the time outside code reads it. Other classes read the
 * fields directly; for example, IntSampleValueCalculator uses Invalid and OptTwoChanUseCondition
 * uses NotsingleChan.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS only to reach initializeMessages. The class keeps no per-instance state.
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties files, resolved through the class loader. Locale variants follow
	 * the usual suffix naming of resource bundles and are picked by the default locale.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.messages"; //$NON-NLS-1$

	/**
	 * Each field name is a bundle key, matched case-sensitively. Renaming a field without renaming
	 * its key leaves NLS's missing-message text in the field instead of the real value.
	 */
	public static String ActualvalueLabel;
	public static String AddCountGroup;

	public static String AdvanceSection;
	public static String ANinputGroup;
	public static String ANmodeGroup;
	public static String ANx00Selfdiagnosis;
	public static String AutomatiCombox;

	public static String align_lengthtext;
	public static String align_lengthAmptext;

	public static String BasicSection;

	public static String ChargeCombox;
	public static String CMPBchanCombox;
	public static String CMPprefixText;
	public static String ComparisonAGroup;
	public static String ComparisonBGroup;
	public static String chkAlign;
	public static String DataplacementCombox;
	public static String DataRegGroup;
	public static String DisableRadio;
	public static String DisconnectGroup;
	public static String DoubleCheckbox;
	public static String DSHGroup;
	/**
	 * Fields stay non-final because NLS assigns them by reflection after the class loads.
	 */
	public static String errInputinvalid;
	public static String errNotvalidClock;
	public static String errInputnotInt;
	public static String errInputnotDOUBLE;
	public static String errNotsingleChan;
	public static String errInvalidSetting;
	/**
	 * Used by OptTwoChanUseCondition as the option name of both its true and false operations.
	 */
	public static String NotsingleChan;
	public static String errNotvalidbcsOthers;
	public static String EnableRadio;
	public static String ExtendCheckbox;
	public static String GroupBL1Label;
	public static String InternalCheckbox;
	public static String InterruptGroup;
	public static String item10bit;
	public static String item12bit;
	public static String item1time;
	public static String item2time;
	public static String item3time;
	public static String item4time;
	public static String item8bit;
	public static String itemAANDB;
	public static String itemAddition;
	public static String itemADTRG;
	public static String itemAEXORB;
	public static String itemAORB;
	public static String itemAverage;

	public static String itemComparelevel00;
	public static String itemComparelevel01;
	public static String itemComparelevel10;
	public static String itemComparelevel11;
	public static String itemDisableAutoclean;
	public static String itemDischarge;
	public static String itemELC;
	public static String itemEnableAutoclean;
	public static String itemFixed;
	public static String itemGTADTRA0N;
	public static String itemGTADTRA0NorGTADTRB0N;

	public static String itemGTADTRA1N;
	public static String itemGTADTRA1NorGTADTRB1N;
	public static String itemGTADTRA2N;
	public static String itemGTADTRA2NorGTADTRB2N;
	public static String itemGTADTRA3N;
	public static String itemGTADTRA3NorGTADTRB3N;
	public static String itemGTADTRB0N;
	public static String itemGTADTRB1N;
	public static String itemGTADTRB2N;
	public static String itemGTADTRB3N;
	public static String itemLeft;
	public static String itemLevel0;
	public static String itemLevel1;
	public static String itemLevel10;
	public static String itemLevel11;
	public static String itemLevel12;
	public static String itemLevel13;
	public static String itemLevel14;
	public static String itemLevel15;
	public static String itemLevel2;
	public static String itemLevel3;
	public static String itemLevel4;
	public static String itemLevel5;
	public static String itemLevel6;
	public static String itemLevel7;
	public static String itemLevel8;
	public static String itemLevel9;
	public static String itemPrecharge;
	public static String itemRight;
	public static String itemRotation;
	public static String itemSoftware;
	public static String itemTMTRG0AN_0;
	public static String itemTMTRG0AN_1;
	public static String itemTPTRG0AN;
	public static String itemTPTRGAN;
	public static String itemTRG0N;
	public static String itemTRG4ABN;
	public static String itemTRG4AN;
	public static String itemTRG4ANorTRG4BN;
	public static String itemTRG4BN;
	public static String itemTRG7ABN;
	public static String itemTRG7AN;
	public static String itemTRG7ANorTRG7BN;
	public static String itemTRG7BN;
	public static String itemTRGA0N;
	public static String itemTRGA1N;
	public static String itemTRGA2N;
	public static String itemTRGA3N;
	public static String itemTRGA4N;
	public static String itemTRGA6N;
	public static String itemTRGA7N;
	public static String itemTRGA9N;
	public static String itemTRG9N;
	public static String itemTRGA0NORTRG0N;
	public static String itemTRGA9NORTRG9N;
	public static String itemTRGA0NORTRGA9N;
	public static String itemTRG0NORTRG9N;

	public static String itemTRG9AEN;
	public static String itemTRG0AEN;
	public static String itemTRGA09N;
	public static String itemTRG09N;

	public static String itemTMTRG0AN_02;
	public static String itemTMTRG0AN_12;
	public static String itemTMTRG0AN_2;
	public static String itemTMTRG0AN_3;

	public static String itemELCTRGX0N;
	public static String itemELCTRGX1N;
	public static String itemELCTRGX01N;
	/**
	 * Field order does not matter for the lookup. Only the names must line up with the keys in the
	 * properties files.
	 */
	public static String itemUnused;
	public static String PeriodCombox;
	public static String PriorityLabel;
	public static String rangeInfor;
	public static String Ref0ATextbox;
	public static String Ref0BTextbox;
	public static String Ref1ATextbox;
	public static String Ref1BTextbox;

	public static String ResolutionCombox;

	public static String S12ADICheckbox;
	public static String S12CMPIACheckbox;
	public static String S12CMPIAHotTraclabel;
	public static String S12CMPIBCheckbox;
	public static String SamplingtimeGroup;
	public static String DSHSamplingtime;
	public static String SDFGroup;
	public static String SDFmodeCombox;
	public static String SDFvoltageCombox;
	public static String TempCheckbox;
	public static String TotalConvertTimeLabel;
	public static String TriggerGroup;
	public static String TriggerHotTraclabel;
	public static String TriggersourceCombox;

	public static String ValuecountCombox;
	public static String ValuecountmodeCombox;
	public static String WFABComplexcombox;
	public static String WFABGroup;
	public static String WFAcheckbox;
	public static String WFBcheckbox;
	public static String WFGroup;

	public static String ANuse;
	public static String ANunuse;
	public static String Add;
	public static String SamplingTimeSUFIX;
	public static String CompareLevel;

	public static String item16time;

	public static String optTempWaitTime;

	public static String GRPRestartSet;
	public static String Item1stChan;
	public static String ItemIncompChan;
	public static String errSameChan;
	public static String optAN00xDSH;
	public static String ERROR_LOWREFDATA1;

	/**
	 * Used by IntSampleValueCalculator for both bounds of an OutRangeIssue when min exceeds max.
	 */
	public static String Invalid;

	public static String S12CMPIACheckbox_SSM2;
	public static String itemTRG0FN;

	public static String  itemTRGB0N;
	public static String  itemTRGAN;

	public static String  ADSpeedGRP;
	public static String  HiSpeed;
	public static String  LowSpeed;
	public static String  ConvCycleGRP;
	public static String  HiPotential;
	public static String  AVCC0;
	public static String  VREFH0;
	public static String  LowPotential;
	public static String  AVSS0;
	public static String  VREFL0;
	public static String  DataBufGRP;
	public static String  ELCGRP;
	public static String  ELCCon;
	public static String  ELCAllcon;

	public static String itemRefVolHalf;
	public static String itemRefVol;

	public static String error_AnchanConflict;
	public static String AnchanConflict;
	public static String item_ELCABOR;
	public static String item_ELCABEXOR;
	public static String item_ELCABAND;
	public static String note_ELCCond;
	public static String Wait_200ns;
	public static String Wait_4800ns;
	public static String AddCountGroup_2;
	public static String textus;

	public static String GainGroup;
	public static String ADSTGRP;

	public static String hintANxpin;
	public static String hintPGAVSSpin;
	public static String hintDisCon;
	public static String errorVolsr;
	public static String errorVolsrPseudo;
	public static String errorVolsrPseudoRX66T;
	public static String Note;
	public static String labelNote04;
	public static String labelNoteRX671ch0;
	public static String labelNoteRX671ch1;

	public static String labelNote09DE;
	public static String labelNote09DE_9093;
	public static String labelNoteP09DE_RX71M;
	public static String labelNoteP09DE_RX72M;
	public static String labelNote4;
	public static String labelNote49;

	/**
	 * New entries need both a field here and a key of the same name in the bundle files.
	 */
	public static String RefVolSetGRP;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is never instantiated; its values are read only through the static
	 * fields.
	 */
	private Messages() {
	}
}
