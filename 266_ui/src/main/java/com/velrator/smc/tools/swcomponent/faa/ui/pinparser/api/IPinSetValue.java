package com.velrator.smc.tools.swcomponent.faa.ui.pinparser.api;

import com.velrator.smc.service.project.ISMCProject;

/**
 * The interface is used to store the PinSet value of each register.
 *
 */
public interface IPinSetValue
{
    boolean isSupport(ISMCProject project);
    String getRegister();
    /**
     * Null or "-" leaves the register out. "0" and "1" are single-bit writes.
     */
    String getValue();
}
