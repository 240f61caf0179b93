/*
 * Holds one register name and its value for a pin; the analyzer skips null and "-" values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.parser.pinset;

import com.velrator.smc.service.project.ISMCProject;

public interface IPinSetValue {

    boolean isSupport(ISMCProject project);
    String getRegister();
    String getValue();

}
