/*
 * Binds each public static String field to the entry of the same name in the messages bundle when
 * the class loads. These strings are the LCD generator's localized labels, such as the Enable and
 * Disable item names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.lcd.messages"; //$NON-NLS-1$

    public static String LCD_ClockSetting;
    public static String LCD_DataAreaSetting;
    public static String LCD_Disable;
    public static String LCD_DisplayModeSetting;
    public static String LCD_Enable;
    public static String LCD_ExtResistance;
    public static String LCD_InvalidClockSource;
    public static String LCD_RefVolSetting;
    public static String LCD_SegPinSetting;
    public static String LCD_VolGeneratorSetting;
    public static String LCD_WaveformSetting;
    public static String LCD_PrdRtcHottrack;
    public static String LCD_VolGeneratorNewSetting;

    /**
     * Private because the class only holds static strings.
     */
    private Messages() {
    }

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }    
	

}
