package com.velrator.smc.tools.swcomponent.codegenerator.rx140.pinsetprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;

/**
 * Holds a register name and its value for a pin setting.
 */
public class RX140PinsetValue implements IPinSetValue {
    
    /**
     * These defaults are always overwritten by the constructor, which stores its arguments as
     * given.
     */
    private String regName = ""; 
    private String value = ""; 
    /**
     * @see RX140PinsetValue
     * @param String regName
     * @param String value
     */
    public RX140PinsetValue(String regName, String value) {
        this.regName = regName;
        this.value = value;
    }
    /**
     * @brief isSupport
     * @return false
     * @see IPinSetValue#isSupport(ISMCProject)
     */
    @Override
    public boolean isSupport(ISMCProject project) 
    {
        
        // Always false, so a value never claims support for any project.
        return false;
    }
    /**
     * @see getRegister
     */
    @Override
    public String getRegister() 
    {  
        return regName;
    }            
    /**
     * @see getValue
     */
    @Override
    public String getValue() {
        return value;
    }
}
