/*
 * Holds the component's binding ID and the two cutoff-source async binding IDs that
 * PWMOPAAllocatableProblemChecker treats specially. It also provides a helper that fetches a
 * project's pin information entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.g24;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class G24PWMOPAConstants {

    public final static String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.g24";

    public final static String ASYN_BINDING_CUTOFF_SOURCE_INTP0 = "CutoffSourceINTP0Asyn";
    
    public final static String ASYN_BINDING_CUTOFF_SOURCE_ELC = "CutoffSourceELCAsyn";

    private G24PWMOPAConstants()
    {

    }
    
    /**
     * Wraps the lookup in a one-off ServiceReader whose operation asks the pin information service
     * for this project's entry, and run returns that result. A new reader is built on every call,
     * and getPortofPin calls this once per pin ID it tries.
     */
    public static IPinInformationServiceEntry getPinInfoEntry(ISMCProject project){
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {
            @Override
            protected IPinInformationServiceEntry operation(IPinInformationService service) {
                return service.getServiceEntry(project);
            }
        };
        return getPinInfoService.run();
    }
}
