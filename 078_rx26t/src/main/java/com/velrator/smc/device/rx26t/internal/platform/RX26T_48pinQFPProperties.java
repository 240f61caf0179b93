/*
 * Adds 48-pin QFP pin count, package name and package type to the base property map.
 */
package com.velrator.smc.device.rx26t.internal.platform;

public class RX26T_48pinQFPProperties extends RX26T_Properties {

	private static final long serialVersionUID = 3506006372099811550L;

	public RX26T_48pinQFPProperties() {
		// The base constructor runs first, so the shared keys stay.
		super();

        put("PinCount", "48");
        put("PackageName", "PLQP0048KB-B");
        put("PackageType", "QFP");
    }
}
