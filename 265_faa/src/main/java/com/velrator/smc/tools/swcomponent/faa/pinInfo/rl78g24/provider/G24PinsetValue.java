/*
 * Holds one register name with its value text, as G24PinsetProvider builds them from a setting
 * item; both are fixed at construction.
 */
package com.velrator.smc.tools.swcomponent.faa.pinInfo.rl78g24.provider;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.faa.ui.pinparser.api.IPinSetValue;

public class G24PinsetValue implements IPinSetValue {

    private String regName = ""; //$NON-NLS-1$

    private String value = ""; //$NON-NLS-1$

    public G24PinsetValue(String regName, String value) {
        this.regName = regName;
        this.value = value;
    }

    /**
     * Returns false for every project.
     */
    public boolean isSupport(final ISMCProject project) {
        return false;
    }

    public String getRegister() {
        return regName;
    }

    public String getValue() {
        return value;
    }
}
