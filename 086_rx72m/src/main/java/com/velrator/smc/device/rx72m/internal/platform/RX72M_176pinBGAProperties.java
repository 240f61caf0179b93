/*
 * Records the 176-pin BGA package; its PinCount equals the 176-pin QFP map's, so PackageType tells
 * them apart.
 */
package com.velrator.smc.device.rx72m.internal.platform;

public class RX72M_176pinBGAProperties extends RX72M_Properties {

	private static final long serialVersionUID = 4855598475536061235L;

	public RX72M_176pinBGAProperties() {
		put("PinCount", "176");
		put("PackageName", "PLBG0176GA-A");
		put("PackageType", "BGA");
	}
}
