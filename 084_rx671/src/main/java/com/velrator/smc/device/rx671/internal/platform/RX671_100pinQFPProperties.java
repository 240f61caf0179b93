/*
 * Describes the 100-pin QFP package as a string map; the base constructor supplies shared entries
 * first.
 */
package com.velrator.smc.device.rx671.internal.platform;

import com.velrator.smc.device.rx671.platform.RX671Constants;

public class RX671_100pinQFPProperties extends RX671_Properties {
	private static final long serialVersionUID = -1699815694824846634L;
	public RX671_100pinQFPProperties(){
		super();
		// Same pin count as the LGA variant; only package name and type tell them apart.
		put(RX671Constants.propertyPinCount,"100");
		put(RX671Constants.propertyPackageName,"PLQP0100KB-B");
		put(RX671Constants.propertyPackageType,"QFP");
	}
}
