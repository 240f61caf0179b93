/*
 * Holds one register name and its setting text as produced by F25PinsetProvider. Both fields are
 * set only in the constructor, and isSupport returns false for every project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.f25.pinsetprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;

/**
 * @ingroup SWComponentF25CodeGenerator 
 *
 */
public class F25PinsetValue implements IPinSetValue {

	
	private String regName = "";
	private String value = "";
	public F25PinsetValue(String regName,String value){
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
