/*
 * Contract for line providers: a string-to-string line map and always-output lines.
 */
package com.velrator.smc.tools.clocks.service;

import java.util.Map;

public abstract class AbstractLineService {
	abstract public Map<String, String> getLineMap();

	abstract public String[] outputAlwaysLines();
}
