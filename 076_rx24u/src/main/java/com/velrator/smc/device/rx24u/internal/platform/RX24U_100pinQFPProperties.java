package com.velrator.smc.device.rx24u.internal.platform;

/**
 * Class which provide a map of required properties.
 */
public class RX24U_100pinQFPProperties extends RX24U_Properties {
	private static final long serialVersionUID = -10379272402524300L;

	/**
	 * The superclass constructor runs first, so the shared RX24U entries are present before these
	 * package keys are added.
	 */
	public RX24U_100pinQFPProperties() {
		put("PinCount", "100");
		put("PackageName", "PLQP0100KB-B");
		put("PackageType", "QFP");
	}
}
