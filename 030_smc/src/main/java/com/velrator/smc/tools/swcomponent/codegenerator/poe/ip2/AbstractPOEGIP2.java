/*
 * Fixed identity for the POEG variant of the IP2 POE/POEG base: id, type and name all return
 * "POEG", and getSettingId returns the POEG IP2 setting key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2;

public abstract class AbstractPOEGIP2 extends AbstractPOEPOEG {

	protected String getSettingId() {
		String id = "com.velrator.smc.tools.swcomponent.codegenerator.poeg.ip2"; //$NON-NLS-1$
		return id;
	}

	@Override
	public String getId() {
		return "POEG"; //$NON-NLS-1$
	}

	@Override
	public String getType() {
		return "POEG"; //$NON-NLS-1$
	}

	public String getName() {
		return "POEG"; //$NON-NLS-1$
	}

}
