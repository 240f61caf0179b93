package com.velrator.smc.tools.pins.e2studio.bigdata;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class PinsExtendE2Info {

    // This is utility class, can't be instanced.
    private PinsExtendE2Info() {
        super();
    }

    /**
     * Get Package Type
     *
     * @param project
     *            the SMC project
     * @return package type of the project's platform
     */
    public static String getPackageType(final ISMCProject project) {
        // The platform comes from the project's service entry in IPlatformService, read through a
        // ServiceReader.
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {

            @Override
            protected IPlatform operation(IPlatformService service) {
                return service.getServiceEntry(project).getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        // The package type is whatever string the project's platform reports.
        return platform.getPackage();
    }
}
