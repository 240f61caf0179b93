/*
 * Records the 176-pin QFP package; only PackageName and PackageType differ from the 176-pin BGA
 * map.
 */
package com.velrator.smc.device.rx72m.internal.platform;

public class RX72M_176pinQFPProperties extends RX72M_Properties {

	private static final long serialVersionUID = 4920420230154699578L;

	public RX72M_176pinQFPProperties() {
		put("PinCount", "176");
		put("PackageName", "PLQP0176KB-C");
		put("PackageType", "QFP");
	}
}
