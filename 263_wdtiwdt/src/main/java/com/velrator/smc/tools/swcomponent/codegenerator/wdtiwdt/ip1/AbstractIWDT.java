/*
 * Fixes the identity of the IWDT variant: id, name and type all read "IWDT", and getSettingId
 * returns the same id as IP1Constants.IP1IWDT.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1;

public abstract class AbstractIWDT extends AbstractWDTIWDT {
	@Override
	public String getId() {
		return "IWDT";
	}

	public String getName() {
		return "IWDT";
	}

	public String getType() {
		return "IWDT";
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.iwdt";
	}
}
