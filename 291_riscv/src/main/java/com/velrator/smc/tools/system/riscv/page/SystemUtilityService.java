/*
 * Static helpers that query platform services for a project. Each wraps one service call in a
 * ServiceReader subclass whose operation receives the service and whose run result is returned.
 * getDeviceGroup supplies the group name that SystemPageProjectService turns into a model class
 * name.
 */
package com.velrator.smc.tools.system.riscv.page;

import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

public class SystemUtilityService {

    private SystemUtilityService() {
    }

    public static String getDeviceGroup(ISMCProject smcProject) {
        ServiceReader<IPlatformService, String> service =
            new ServiceReader<IPlatformService, String>(IPlatformService.class) {

                @Override
                protected String operation(IPlatformService service) {
                    // Only the group of the project's platform is returned, and it feeds the model
                    // class lookup.
                    IPlatformServiceEntry entry = service.getServiceEntry(smcProject);
                    return entry.getPlatform().getGroup();
                }
            };

        return service.run();
    }

    public static IDependenceServiceEntry getDependenceServiceEntry(ISMCProject project) {
        ServiceReader<IDependenceService, IDependenceServiceEntry> getService =
            new ServiceReader<IDependenceService, IDependenceServiceEntry>(IDependenceService.class) {

                @Override
                protected IDependenceServiceEntry operation(IDependenceService service) {
                    // Returns the project's entry from the dependence service as given.
                    return service.getServiceEntry(project);
                }

            };

        return getService.run();

    }

    public static IPlatform getPlatform(ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> service =
            new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

                @Override
                protected IPlatform operation(IPlatformService service) {
                    // Returns the whole platform, while getDeviceGroup returns only its group.
                    IPlatformServiceEntry entry = service.getServiceEntry(project);
                    return entry.getPlatform();
                }
            };

        return service.run();
    }

}
