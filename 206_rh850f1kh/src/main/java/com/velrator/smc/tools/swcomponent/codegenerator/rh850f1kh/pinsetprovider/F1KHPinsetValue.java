/*
 * Holds one register name and the value to write to it, both fixed at construction, as an entry of
 * the list the provider builds; isSupport always answers false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kh.pinsetprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;

public class F1KHPinsetValue implements IPinSetValue {

	private String regName = "";
	private String value = "";

	public F1KHPinsetValue(String regName, String value) {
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
