/*
 * Holds a register name such as "PMR" or "MPC" together with its value text, as built by
 * RX24UPinsetProvider; its isSupport always returns false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx24u.pinsetprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;

public class RX24UPinsetValue implements IPinSetValue {
	private String regName = "";
	private String value = "";
	
	public RX24UPinsetValue(String regName, String value) {
		this.regName = regName;
		this.value = value;
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean isSupport(ISMCProject project) {
		
		return false;
	}

	/** {@inheritDoc} */
	@Override
	public String getRegister() {
		return regName;
	}

	/** {@inheritDoc} */
	@Override
	public String getValue() {
		return value;
	}

}
