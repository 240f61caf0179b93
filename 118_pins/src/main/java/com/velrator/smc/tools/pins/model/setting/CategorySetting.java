/*
 * Defines eight public string constants naming pin categories, from SYSTEM through AUDIO; the
 * class carries no state or behaviour beyond these values.
 */
package com.velrator.smc.tools.pins.model.setting;

public class CategorySetting {
	public static final String SYSTEM_PIN = "SYSTEM"; //$NON-NLS-1$
	public static final String TIMER_PIN = "TIMER"; //$NON-NLS-1$
	public static final String CONNECTIVITY_PIN = "CONNECTIVITY"; //$NON-NLS-1$
	public static final String ANALOG_PIN = "ANALOG"; //$NON-NLS-1$
	public static final String PORT_PIN = "PORT"; //$NON-NLS-1$
	public static final String OTHERS_PIN = "OTHERS"; //$NON-NLS-1$
	public static final String GRAPHICS_PIN = "GRAPHICS"; //$NON-NLS-1$
	public static final String AUDIO_PIN = "AUDIO"; //$NON-NLS-1$
}
