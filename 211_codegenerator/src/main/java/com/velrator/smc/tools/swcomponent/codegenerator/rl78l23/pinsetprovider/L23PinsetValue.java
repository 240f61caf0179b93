/*
 * Holds one register name and its value text, set once in the constructor by L23PinsetProvider.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78l23.pinsetprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;

public class L23PinsetValue implements IPinSetValue {
	/**
	 * Register Name
	 */
	private String regName = "";
	
	/**
	 * the value of Register
	 */
	private String value = "";
	
	public L23PinsetValue(String regName,String value)
	{
		this.regName = regName;
		this.value = value;
	}
	
	@Override
	public boolean isSupport(ISMCProject project) {
		
		// Always returns false, whatever the project.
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
