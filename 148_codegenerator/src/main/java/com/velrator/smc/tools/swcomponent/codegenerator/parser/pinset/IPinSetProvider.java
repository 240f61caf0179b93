/*
 * Supplies the register and value pairs for a pin on a port in a project; AbstractPinsetAnalyzer
 * fetches one through PinSetService.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset;

import com.velrator.smc.service.project.ISMCProject;

import java.util.List;

public interface IPinSetProvider {

    boolean isSupport(ISMCProject project);
    List<IPinSetValue> getPinSetValues(String pinName, String portName,ISMCProject project);

}
