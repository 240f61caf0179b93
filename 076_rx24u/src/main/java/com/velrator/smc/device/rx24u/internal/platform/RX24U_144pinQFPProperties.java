package com.velrator.smc.device.rx24u.internal.platform;

/**
 * Class which provide a map of required properties.
 */
public class RX24U_144pinQFPProperties extends RX24U_Properties {
	private static final long serialVersionUID = -1400520841741526L;

	/**
	 * Inherits the shared RX24U entries and adds the 144-pin package keys.
	 */
	public RX24U_144pinQFPProperties() {
		put("PinCount", "144");
		put("PackageName", "PLQP0144KA-B");
		put("PackageType", "QFP");
	}
}
