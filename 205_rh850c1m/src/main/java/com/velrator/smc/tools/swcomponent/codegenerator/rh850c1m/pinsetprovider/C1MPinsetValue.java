/*
 * Holds one register name and the value to write to it, as produced by C1MPinsetProvider; both are
 * fixed at construction.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850c1m.pinsetprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;

public class C1MPinsetValue implements IPinSetValue {
	private String regName = "";
	private String value = "";

	public C1MPinsetValue(String regName, String value) {
		this.regName = regName;
		this.value = value;
	}

	@Override
	public boolean isSupport(ISMCProject project) {
		// Answers false for every project, regardless of platform.
		return false;
	}

	@Override
	public String getRegister() {
		return regName;
	}

	@Override
	public String getValue() {
		return value;
	}

}
