/*
 * Holds the localized strings used by the clock page as public static fields. NLS fills these
 * fields from a properties bundle when the class is initialized, matching each key to the field
 * with the same name. Callers read the fields directly, for example the page name and description
 * that ClockPage copies into its static fields, and the change message it formats with the
 * platform id.
 */
package com.velrator.smc.rl78.clocks.page;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  /**
   * NLS resolves this base name to messages.properties in the page package, along with
   * locale-specific variants of that file.
   */
  private static final String BUNDLE_NAME = "com.velrator.smc.rl78.clocks.page.messages"; 
                                                                                        
  /**
   * Fields must stay public, static and non-final String so that NLS can assign them by
   * reflection; renaming a field without renaming its key breaks that match.
   */
  public static String ClockPage_ClockSettings;
  public static String ClockPage_ClockSource;
  public static String ClockPage_FitToHeight;
  public static String ClockPage_FitToWidth;
  public static String ClockPage_MacroDefine;
  public static String ClockPage_Message;
  public static String ClockPage_Message1;
  public static String ClockPage_Message3;
  public static String ClockPage_OriginalSize;
  public static String ClockPage_PageDesc;
  public static String ClockPage_PageName;
  public static String ClockPage_ResetToDefault;
  public static String ClockPage_SourceFrequency;
  public static String ClockPage_Value;
  /**
   * This value serves as a String.format pattern that receives the platform id in
   * ClockPage.refreshContent.
   */
  public static String ClockPage_Change_Message;
  public static String ClockPage_Frequency_empty;
  public static String ClockPage_Code_Generation;
  public static String ClockPage_Input_empty;
  public static String ClockPage_empty;
  public static String ClockPage_VCC_empty;
  public static String ClockPage_Value_Message;
  public static String ClockPage_Output_Range;
  public static String ClockPage_Invalid_Value;
  public static String ClockPage_Value_Range;
  public static String GenerateBSPConfigCode_FileNotFound;
  public static String ClockPage_Code_Modified;
  public static String ClockPage_ClockValueSettings;
  public static String GenerateBSPConfigCode_IncFileNotFound;
  public static String ClockBoardSource_HSocoClockMsg;
  public static String ClockBoardSource_SubClockMsg;
  public static String ClockMigration_Message;
  public static String ClockMigration_TableHeader1;
  public static String ClockMigration_TableHeader2;
  public static String ClockMigration_TableHeader3;
  public static String ClockMigration_AfterDeviceValue;
  public static String ClockMigration_BeforeDeviceValue;
  public static String ClockMigration_Fails;
  public static String ClockMigration_MigrationStatus;
  public static String ClockMigration_SettingMigrationStatus;
  public static String ClockMigration_Settings;
  public static String ClockMigration_Succeed;
  public static String ClockMigration_Option_NotExist;
  public static String ClockMigration_Item_NotExist;
  public static String ClockMigration_Fully;
  public static String ClockMigration_Partly;
  public static String High_SpeedOCO;
  public static String Clock_ErrNotIntStr;
  
  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * The private constructor prevents instances; the class is used only through its static fields.
   */
  private Messages() {}
}
