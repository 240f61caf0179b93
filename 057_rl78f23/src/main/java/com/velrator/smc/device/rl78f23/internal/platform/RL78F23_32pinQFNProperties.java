/*
 * Builds a fixed string map describing the 32-pin QFN package, filled once in the constructor
 * under the same key strings as the property-name constants in RL78F23Constants.
 */
package com.velrator.smc.device.rl78f23.internal.platform;

import java.util.HashMap;

public class RL78F23_32pinQFNProperties extends HashMap<String, String> {

	private static final long serialVersionUID = -442146023177651363L;

	public RL78F23_32pinQFNProperties() {
		this.put("PinCount", "32"); //$NON-NLS-1$ //$NON-NLS-2$
		// The value lists two toolchain identifiers separated by a semicolon, so a reader must
		// split it to get each one.
		this.put("Toolchain",
				"com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl"); //$NON-NLS-1$ //$NON-NLS-2$
		this.put("PackageName", "QFN32pin"); //$NON-NLS-1$ //$NON-NLS-2$
		this.put("PackagePath", "resources/devices/RL78F23/"); //$NON-NLS-1$ //$NON-NLS-2$
		this.put("PackageType", "QFN"); //$NON-NLS-1$ //$NON-NLS-2$

	}
}
