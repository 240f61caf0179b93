/*
 * Fixes the identity of the WDT variant: id, name and type all read "WDT", and getSettingId
 * returns the same id as IP1Constants.IP1WDT.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1;

public abstract class AbstractWDT extends AbstractWDTIWDT {
	@Override
	public String getId() {
		return "WDT";
	}

	public String getName() {
		return "WDT";
	}

	public String getType() {
		return "WDT";
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.wdt";
	}

}
