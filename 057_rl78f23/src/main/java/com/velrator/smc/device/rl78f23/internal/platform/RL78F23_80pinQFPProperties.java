/*
 * Builds a fixed string map describing the 80-pin QFP package, filled once in the constructor
 * under the same key strings as the property-name constants in RL78F23Constants.
 */
package com.velrator.smc.device.rl78f23.internal.platform;

import java.util.HashMap;

public class RL78F23_80pinQFPProperties extends HashMap<String, String> {

	private static final long serialVersionUID = -442146023177651363L;

	public RL78F23_80pinQFPProperties() {
		this.put("PinCount", "80"); //$NON-NLS-1$ //$NON-NLS-2$
		// Two toolchain identifiers are joined by a semicolon in one value, the same pair set for
		// the other packages.
		this.put("Toolchain",
				"com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78;com.velrator.smc.toolchain.ccrl.toolchain.ccrl"); //$NON-NLS-1$ //$NON-NLS-2$
		this.put("PackageName", "QFP80pin"); //$NON-NLS-1$ //$NON-NLS-2$
		this.put("PackagePath", "resources/devices/RL78F23/"); //$NON-NLS-1$ //$NON-NLS-2$
		this.put("PackageType", "QFP"); //$NON-NLS-1$ //$NON-NLS-2$

	}
}
