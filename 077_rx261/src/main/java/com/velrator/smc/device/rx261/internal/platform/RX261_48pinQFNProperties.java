/*
 * Adds the 48-pin QFN package's pin count, name and type to the shared RX261 properties set by the
 * superclass constructor.
 */
package com.velrator.smc.device.rx261.internal.platform;

public class RX261_48pinQFNProperties extends RX261_Properties {

	private static final long serialVersionUID = -5262329229262295807L;

	public RX261_48pinQFNProperties() {
		put("PinCount", "48");
		put("PackageName", "PWQN0048KC-A"); //$NON-NLS-1$
		put("PackageType", "QFN");
	}

}
