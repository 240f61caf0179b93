/*
 * Holds option and item id strings for the F1KM clock settings. Names that begin with OPT_ hold
 * option ids passed to getOptionItem, as FoutSwitcherService does with OPT_FOUT_SOURCE. Each ITM_
 * value contains the id of its option, e.g. main_frequency_24 within main_frequency. The private
 * constructor keeps the class from being instantiated.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common;

public class F1KMConstants {
  public static final String OPT_SUBOSC_FREQUENCY = "sub_frequency";

  public static final String OPT_CLK_RTCA_SOURCE = "rtcaswitcher";
  public static final String ITM_CLK_RTCA_SOURCE_SUBOSC = "sub_rtcaswitcher";

  public static final String OPT_CLK_RTCA_DIVIDER = "rtca_divider";

  public static final String ITM_CLK_RTCA_DIVIDER_DISABLE = "rtca_divider_disable";

  public static final String OPT_FOUT_SOURCE = "foutswitcher";
  public static final String ITM_FOUT_SOURCE_SUBOSC = "sub_foutswitcher";

  public static final String OPT_MAINOSC_FREQUENCY = "main_frequency";
  public static final String ITM_MAINOSC_24 = "main_frequency_24";
  public static final String ITM_MAINOSC_20 = "main_frequency_20";
  public static final String ITM_MAINOSC_16 = "main_frequency_16";
  public static final String ITM_MAINOSC_8 = "main_frequency_8";

  private F1KMConstants() {
    /* dummy */
  }
}
