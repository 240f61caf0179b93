package com.velrator.smc.tools.system.rx;

/**
 * System Constants
 * 
 */
public class Constants
{
  /** Plug-in ID */
  public static final String PLUGIN = "com.velrator.smc.tools.system.rx"; //$NON-NLS-1$
  
  /** String used in system definition */
  public static final String SYSTEM = "System"; //$NON-NLS-1$
  /**
   * Section, option and item identifiers for the debug interface setting in the system definition.
   */
  public static final String SEC_OCD = "ocd"; //$NON-NLS-1$
  public static final String OPT_DEBUGIF = "debugIF"; //$NON-NLS-1$
  public static final String ITEM_UNUSE = "unused"; //$NON-NLS-1$
  public static final String ITEM_FINE = "fine"; //$NON-NLS-1$
  public static final String ITEM_JTAG = "jtag"; //$NON-NLS-1$
  public static final String ITEM_JTAGTRACE = "jtagTrace"; //$NON-NLS-1$
  
  /**
   * Element and attribute names read from the serialized memento, for example by
   * SystemDeserializeTracker for sections, options and their enabled state.
   */
  public static final String OPTION = "option"; //$NON-NLS-1$
  public static final String SECTION = "section"; //$NON-NLS-1$
  public static final String ITEM = "item"; //$NON-NLS-1$
  public static final String TOOL = "tool"; //$NON-NLS-1$
  public static final String ERROR = "error"; //$NON-NLS-1$
  public static final String SELECTION = "selection"; //$NON-NLS-1$
  public static final String ENABLED = "enabled"; //$NON-NLS-1$
  public static final String INPUT = "input"; //$NON-NLS-1$
  public static final String VALUE = "value"; //$NON-NLS-1$
  public static final String DYNAMIC = "dynamic"; //$NON-NLS-1$
  public static final String DISABLE = "disable"; //$NON-NLS-1$
  public static final String NAME = "name"; //$NON-NLS-1$
  public static final String PINBIND = "pin"; //$NON-NLS-1$
  
  /**
   * Emulator option and its selectable item ids. The item ids are compared as whole strings, dot
   * included.
   */
  public static final String OPT_EMULATOR = "emulator"; //$NON-NLS-1$
  public static final String ITEM_E1 = "velrator.e1"; //$NON-NLS-1$
  public static final String ITEM_E2 = "velrator.e2"; //$NON-NLS-1$
  public static final String ITEM_E2LITE = "velrator.e2lite"; //$NON-NLS-1$
  public static final String ITEM_E20 = "velrator.e20"; //$NON-NLS-1$
  public static final String ITEM_EZ = "velrator.ez"; //$NON-NLS-1$
  public static final String ITEM_IECUBE = "velrator.iecube"; //$NON-NLS-1$
  public static final String ITEM_JLINK = "segger.jlink"; //$NON-NLS-1$

  /**
   * Target power option, whose items are ITEM_YES and ITEM_NO.
   */
  public static final String OPT_POWER = "powerTarget"; //$NON-NLS-1$
  
  public static final String ITEM_YES = "yes"; //$NON-NLS-1$
  public static final String ITEM_NO = "no"; //$NON-NLS-1$
  
  
  /**
   * Private constructor, to prevent instantiation. Does nothing.
   */
  private Constants()
  {
  }
  
}
