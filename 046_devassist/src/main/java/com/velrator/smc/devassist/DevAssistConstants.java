package com.velrator.smc.devassist;

/**
 * This class provides common constants for the devassist plugin.
 */
public class DevAssistConstants
{

  /**
   * Private constructor.
   */
  private DevAssistConstants()
  {
  }

  /** The resource folder of the plugin. */
  public static final String RESOURCE_FOLDER = "resources/";
  /** The suffix of the folder containing all component's manual files. */
  public static final String SUFFIX_MANUAL_PATH = "_API_ManualFiles/";
  /** The component API data file. */
  public static final String COMPONENT_API_DATA_FILE = "dev_assist_component_api_{0}.xml";

  /** The RX family. */
  public static final String RX_FAMILY = "RX";
  /** The RL78 family. */
  public static final String RL78_FAMILY = "RL78";
  /** The RISC-V family. */
  public static final String RISCV_FAMILY = "RISC-V";

  /** The ID of the code generator source. */
  public static final String CG_SOURCE_ID = "com.velrator.smc.tools.swcomponent.codegenerator.source";
  /** The ID of the SMS source. */
  public static final String SMS_SOURCE_ID = "com.velrator.smc.tools.swcomponent.sms.source";
}
