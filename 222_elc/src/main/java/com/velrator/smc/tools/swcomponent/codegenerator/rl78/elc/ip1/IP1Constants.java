package com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc.ip1;

/**
 * Holds only string IDs and paths. ELCINF_XML contains the tokens DEVICE and PINCOUNT, which equal
 * the constants of those names.
 */
public final class IP1Constants {

  /**
   * Throwing here also stops instantiation through reflection.
   */
  private IP1Constants() {
    throw new IllegalAccessError("Constants class can't be instantiated.");
  }
  
  /** ELSELR link setting ID */
  public static final String IP1_LINK_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.elselr.ip1";

  /** Plugin ID */
  public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.elc";
  
  /** Event Link Info XML */
  public static final String ELCINF_XML = "resource/EventLinkInfo/DEVICE/ElcInfo_PINCOUNT.xml";
  
  /** Event Link Info XML - DEVICE */
  public static final String DEVICE = "DEVICE";
  
  /** Event Link Info XML - PINCOUNT */
  public static final String PINCOUNT = "PINCOUNT";
  
  /** ELC */
  public static final String ELC = "ELC";
 
  /** ELSELR */
  public static final String ELSELR = "ELSELR";
  
  /** Used option */
  public static final String OPT_USED = "Used";
  
  /** Event source option */
  public static final String OPT_EVENT = "SrcEvt";
  
  /** Enable item */
  public static final String ITM_EN = "enable";
  

  
}
