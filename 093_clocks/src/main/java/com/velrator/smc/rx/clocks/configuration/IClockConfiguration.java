package com.velrator.smc.rx.clocks.configuration;

import java.util.Map;

/**
 * implementing this interface is allowed to provide wider range of clock
 * information.
 */
public interface IClockConfiguration {

	/**
	 * Returns the clock values keyed by QE info name.
	 */
	Map<String, Double> getQEClockConfigurations();

}
