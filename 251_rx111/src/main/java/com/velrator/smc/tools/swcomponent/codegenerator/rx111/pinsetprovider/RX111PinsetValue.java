/*
 * Holds one register name and its value text exactly as given at construction, for the pin setting
 * code to read back.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx111.pinsetprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;

/**
 *
 * RX111 pinset value.
 * <p/>
 */
public class RX111PinsetValue implements IPinSetValue {

	private String regName = ""; //$NON-NLS-1$
	private String value = ""; //$NON-NLS-1$

	public RX111PinsetValue(String regName, String value) {
		this.regName = regName;
		this.value = value;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see ISMCProject
	 */
	@Override
	public boolean isSupport(ISMCProject project) {
		// Always false, whatever project is passed.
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
