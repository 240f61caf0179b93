package com.velrator.smc.tools.system.rx.debug;

import java.util.Map;

/**
 * Provides debugger-dependent attributes (such as the connection type) that are
 * configured inside the tool. Each instance collects the needed information
 * by reading the settings and returns it as a map of parameter-value pairs.
 */

public interface IDebugSetting {
  /**
   * Key for the connection type. SystemDebugSetting maps it to either fine or jtag.
   */
  public static final String ATTRIB_CONNECTION_TYPE = "connection.type";
  public static final String CONNECTION_TYPE_FINE = "fine";
  public static final String CONNECTION_TYPE_JTAG = "jtag";

  /**
   * To retrieve all debugger settings as parameter-value pairs
   */
  public Map<String, String> getDebuggerSettings();
}
