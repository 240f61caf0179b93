/*
 * Exposes localized UI strings for the continuous scan mode settings as public static String
 * fields. Loading the class runs NLS.initializeMessages, which reads the properties bundle named
 * by BUNDLE_NAME and assigns each field the value of the key with the same name. Callers then
 * simply read fields such as Messages.TriggerHotTraclabel. Some values are templates that callers
 * edit before display: TriggerNoteBindingToOptionItem, for example, replaces "xxx" in
 * TriggerHotTraclabel with a timer name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  /**
   * Base name of the properties bundle, resolved on this class's class loader; NLS finds
   * locale-specific variants by adding a locale suffix to this base name.
   */
  private static final String BUNDLE_NAME =
    "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.messages"; //$NON-NLS-1$

  /**
   * Each field name must equal a key in the bundle, so renaming a field without renaming its key
   * leaves that field unmatched. NLS then fills it with a missing-message placeholder rather than
   * leaving it null. The fields stay non-final because NLS assigns them reflectively.
   */
  public static String ActualvalueLabel;
  public static String AddCountGroup;
  public static String AddCountGroupRX11x;
  public static String AdvanceSection;
  public static String ANinputGroup;
  public static String ANmodeGroup;
  public static String ANx00Selfdiagnosis;
  public static String AutomatiCombox;
  public static String align_lengthtext;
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
  public static String optAN00xDSH;
  public static String GainGroup;
  public static String alignLengthAmpText;
  public static String alignLengthAmpTextRX200;
  public static String EnableRadio;
  public static String ExtendCheckbox;
  public static String GroupBL1Label;
  public static String InternalCheckbox;
  public static String InterruptGroup;
  /**
   * Several names differ only slightly, such as itemTRG4AN, itemTRG4BN and itemTRG4ANorTRG4BN, so
   * each must match its bundle key exactly, case included.
   */
  public static String itemADTRG;
  public static String itemComparelevel10;
  public static String itemELC;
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
  public static String itemSoftware;
  public static String itemTMTRG0AN_0;
  public static String itemTMTRG0AN_1;
  public static String itemTPTRG0AN;
  public static String itemTPTRGAN;
  public static String itemTRG0N;
  public static String itemTRG0FN;
  public static String itemTRGAN;
  public static String itemTRG4ABN;
  public static String itemTRG4AN;
  public static String itemTRG4ANorTRG4BN;
  public static String itemTRG4BN;
  public static String itemTRG7ABN;
  public static String itemTRG7AN;
  public static String itemTRG7ANorTRG7BN;
  public static String itemTRG7BN;
  public static String itemTRGA0N;
  public static String itemTRGB0N;
  public static String itemTRGA1N;
  public static String itemTRGA2N;
  public static String itemTRGA3N;
  public static String itemTRGA4N;
  public static String itemTRGA6N;
  public static String itemTRGA7N;
  public static String itemTRGAN1;
  public static String itemTRG4ABN1;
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
  public static String PeriodCombox;
  public static String PriorityLabel;
  public static String Ref0ATextbox;
  public static String Ref1ATextbox;
  public static String ResolutionCombox;
  public static String S12ADICheckbox;
  public static String S12CMPIACheckbox;
  public static String S12CMPIBCheckbox;
  public static String SamplingtimeGroup;
  public static String DSHSamplingtime;
  public static String SDFGroup;
  public static String SDFmodeCombox;
  public static String SDFvoltageCombox;
  public static String TempCheckbox;
  public static String TotalConvertTimeLabel;
  public static String TriggerGroup;
  /**
   * The bundle text must contain the literal "xxx" for TriggerNoteBindingToOptionItem's
   * String.replace to insert a timer name; without it the text is shown unchanged.
   */
  public static String TriggerHotTraclabel;
  public static String TriggersourceCombox;
  public static String ValuecountCombox;
  public static String ValuecountmodeCombox;
  public static String WFABComplexcombox;
  public static String WFABGroup;
  public static String WFAcheckbox;
  public static String WFBcheckbox;
  public static String WFGroup;
  public static String Invalid;
  public static String ADSpeedGRP ;
  public static String HiPotential ;
  public static String LowPotential;
  public static String ConvCycleGRP;
  public static String DataBufGRP ;
  public static String ELCGRP ;
  public static String ADSTGRP ;
  public static String SDFVoltHalf;
  public static String SDFVolt;
  public static String errNotsingleChan;
  public static String textus;
  public static String hintANxpin;
  public static String hintPGAVSSpin;
  public static String hintDisCon;
  public static String errorVolsr;
  public static String errorVolsrPseudo;
  public static String errorVolsrPseudoRX66T;
  public static String Note;
  public static String labelNote04;
  public static String labelNote09DE;
  public static String labelNoteRX671ch0;
  public static String labelNoteRX671ch1;
  public static String labelNote09DE_9093;
  public static String labelNoteP09DE_RX71M;
  public static String labelNoteP09DE_RX72M;
  public static String labelNote4;
  public static String labelNote49;
  public static String RefVolSetGRP;
static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * Private so no instances are made. The static initializer fills every field the first time the
   * class is loaded, so the first read of any field loads the bundle.
   */
  private Messages() {
  }
}
