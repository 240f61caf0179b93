/*
 * Holds a configuration register name and the value to write into it; the provider creates one for
 * each matching pin setting.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850u2b.pinsetprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;

/**
 * pin set of U2B
 */
public class U2BPinsetValue implements IPinSetValue
{
    
    private String regName = "";
    private String value = "";
    
    /**
     * 
     * @param regName Register Name.
     * @param value Register value.
     */
    public U2BPinsetValue(String regName, String value)
    {
        this.regName = regName;
        this.value = value;
    }
    /**
     * Returns false for any project.
     */
    @Override
    public boolean isSupport(ISMCProject project)
    {
        return false;
    }

    @Override
    public String getRegister()
    {
        return this.regName;
    }

    @Override
    public String getValue()
    {
        return this.value;
    }
}
