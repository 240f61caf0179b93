/*
 * Keeps one service entry per project in a map. The subclass's createServiceEntry builds an entry
 * when loadServiceEntry first sees a project, and releaseServiceEntry removes the entry and
 * releases it. getSMCServiceEntry returns null for a project that was never loaded or has already
 * been released. getDeviceId reads the project's platform id through the platform service.
 */
package com.velrator.smc.internal.service;

import com.velrator.smc.service.ISMCService;
import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import java.util.HashMap;

public abstract class AbstractSMCService implements ISMCService {
    /**
     * Keyed by the project object, so lookups depend on the project's equals and hashCode.
     */
    HashMap<ISMCProject, ISMCServiceEntry> entrys = new HashMap<>();

    @Override
    public void loadServiceEntry(ISMCProject smcProject) {
        // Loading the same project again keeps the existing entry and does not call
        // createServiceEntry a second time.
        if (!entrys.containsKey(smcProject)) {
            entrys.put(smcProject, createServiceEntry(smcProject));
        }
    }

    protected abstract ISMCServiceEntry createServiceEntry(ISMCProject smcProject);

    @Override
    public ISMCServiceEntry getSMCServiceEntry(ISMCProject smcProject) {
        return entrys.get(smcProject);
    }

    @Override
    public void releaseServiceEntry(ISMCProject smcProject) {
        if (!entrys.containsKey(smcProject)) {
            return;
        }
        // The entry leaves the map before release is called, so getSMCServiceEntry no longer
        // returns it once release has begun.
        ISMCServiceEntry serviceEntry = entrys.remove(smcProject);
        serviceEntry.release();
    }

    @Override
    public boolean containsServiceEntry(ISMCProject smcProject) {
        return entrys.containsKey(smcProject);
    }

    protected String getDeviceId(ISMCProject smcProject) {
        final ISMCProject project = smcProject;
        ServiceReader<IPlatformService, String> reader = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform().getId();
            }
        };

        return reader.run();
    }

}
