/*
 * Holds a register name and its setting text, set at construction, as produced by the pin set
 * provider; isSupport reports false for every project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2a.pinsetprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;

public class U2APinsetValue implements IPinSetValue {

	private String regName = "";
	private String value = "";

	public U2APinsetValue(String regName, String value) {
		this.regName = regName;
		this.value = value;
	}

	@Override
	public boolean isSupport(ISMCProject project) {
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
