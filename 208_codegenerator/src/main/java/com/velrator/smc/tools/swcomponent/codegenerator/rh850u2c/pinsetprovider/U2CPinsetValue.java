/*
 * Holds one register name, such as PCR, JPCR or APCR, and its setting text for a pin. Both are
 * fixed at construction, there are no setters, and isSupport always returns false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2c.pinsetprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;

public class U2CPinsetValue implements IPinSetValue {

	private String regName = "";
    private String value = "";

    public U2CPinsetValue(String regName,String value){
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
