/*
 * Holds one immutable register name and value pair, as queued by F1KMPinsetProvider for a pin's
 * configuration. isSupport returns false for every project. The "" field defaults are always
 * overwritten by the constructor, so a null argument stays null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850f1kms1s4.pinsetprovider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset.IPinSetValue;

/**
 * The default {@link IPinSetValue} implementation.
 * 
 *
 */
public class F1KMPinsetValue implements IPinSetValue {
    private String regName = "";
    private String value = "";

    public F1KMPinsetValue(String regName, String value) {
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
