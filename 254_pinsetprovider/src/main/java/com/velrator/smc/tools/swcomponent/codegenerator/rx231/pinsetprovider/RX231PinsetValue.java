package com.velrator.smc.tools.swcomponent.codegenerator.rx231.pinsetprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;

/**
 * @brief A register name and value pair of a pin setting
 */
public class RX231PinsetValue implements IPinSetValue
{
   	/**
	 * @brief method constructor
	 * @param regName name register
	 * @param value value register
	 */
	public RX231PinsetValue(String regName, String value)
	{
		// Both values are kept as given, null included, and the getters return them unchanged.
		this.regName = regName;
		this.value = value;
	}

	@Override
	public boolean isSupport(ISMCProject project)
    {
		// Always returns false, whatever the project.
		return false;
    }

    /**
     * @brief get Register
     * @return register name
     */
    public String getRegister()
    {
    	return regName;
    }

    /**
     * @brief get value
     * @return value register
     */
    public String getValue()
    {
    	return value;
    }

    /** name register*/
    private String regName = "";

    /** value register*/
    private String value = "";
}
