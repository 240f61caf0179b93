package com.velrator.smc.rx.clocks.debug;

import java.util.Map;

/**
 * The debugger setting class should implement this interface in order to
 * provide clock specific debugger settings.
 */
public interface IDebugSetting {

	/**
	 * These are the keys of the map from getDebuggerSettings. The MAIN_CLOCK_SOURCE values are the
	 * possible values of mainclock.source.
	 */
	static final String ATTRIB_MAIN_CLOCK_FREQUENCY = "mainclock.speed";

	static final String ATTRIB_MAIN_CLOCK_SOURCE = "mainclock.source";

	static final String MAIN_CLOCK_SOURCE_EXTAL = "extal";

	static final String MAIN_CLOCK_SOURCE_HOCO = "hoco";

	static final String ATTRIB_OPERATING_FREQUENCY = "operating.frequency";

	/**
	 * Returns the clock defined debugger settings.
	 */
	Map<String, String> getDebuggerSettings();

}
