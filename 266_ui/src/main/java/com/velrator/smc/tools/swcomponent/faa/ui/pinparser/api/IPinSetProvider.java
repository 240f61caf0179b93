package com.velrator.smc.tools.swcomponent.faa.ui.pinparser.api;

import com.velrator.smc.service.project.ISMCProject;

import java.util.List;

/**
 * The interface is used to get the PinSet value split by each register.
 *
 */
public interface IPinSetProvider
{
    /**
     * Returns one value per register for the pin. Callers accept null and then write no registers.
     */
    List<IPinSetValue> getPinSetValues(String name, String portName, ISMCProject proj);
    boolean isSupport(ISMCProject proj);
}
